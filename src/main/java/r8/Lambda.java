package r8;

/** Thin class under the second name the first-commit lines use for kotlin.jvm.internal.Lambda (as r8.k_2). */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
