package androidx.databinding;

/** Thin class under the name the first-commit lines use: Observable.OnPropertyChangedCallback (a = onPropertyChanged). */
public abstract class f_2 extends Observable.OnPropertyChangedCallback {
    public abstract void a();

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        a();
    }
}
