package androidx.activity;

/** The activity type the first-commit ActivityExtrasSupplier holds (a ComponentActivity). */
public abstract class s_2 extends ComponentActivity {
}
