package androidx.lifecycle;

/** Thin class under the name the first-commit lines use: MutableLiveData. */
public class G_2 extends MutableLiveData<Object> {
    public G_2() {
    }

    public G_2(Object value) {
        super(value);
    }
}
