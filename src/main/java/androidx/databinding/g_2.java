package androidx.databinding;

/** ObservableBoolean under the short name its callers use: b is the value, d sets it, a adds a callback. */
public class g_2 extends ObservableBoolean {
    public boolean b;

    public g_2(boolean value) {
        super(value);
        this.b = value;
    }

    @Override
    public void set(boolean value) {
        this.b = value;
        super.set(value);
    }

    public void d(boolean value) {
        set(value);
    }

    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    public boolean getValue() {
        return get();
    }

    public void setValue(boolean value) {
        set(value);
    }
}
