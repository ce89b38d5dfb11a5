package androidx.databinding;

/** ObservableField under the short name its callers use: b is the value, d sets it, a adds a callback. */
public class h_2<T> extends ObservableField<T> {
    public T b;

    public h_2() {
    }

    public h_2(T value) {
        super(value);
        this.b = value;
    }

    @Override
    public void set(T value) {
        this.b = value;
        super.set(value);
    }

    public void d(T value) {
        set(value);
    }

    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }
}
