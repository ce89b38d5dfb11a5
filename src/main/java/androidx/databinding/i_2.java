package androidx.databinding;

/** ObservableInt under the short name its callers use: b is the value, d sets it, a adds a callback. */
public class i_2 extends ObservableInt {
    public int b;

    public i_2(int value) {
        super(value);
        this.b = value;
    }

    @Override
    public void set(int value) {
        this.b = value;
        super.set(value);
    }

    public void d(int value) {
        set(value);
    }

    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    public int getValue() {
        return get();
    }

    public void setValue(int value) {
        set(value);
    }
}
