package e8;

/** Thin class under the name the first-commit lines use for kotlin.Pair: a first, b second. */
public final class i_2 {
    public final Object a;
    public final Object b;

    public i_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
