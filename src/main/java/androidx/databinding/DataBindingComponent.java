package androidx.databinding;

/**
 * Generated for each app by a DataBinding build (the runtime does not ship it). It would hand out
 * the app's instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
