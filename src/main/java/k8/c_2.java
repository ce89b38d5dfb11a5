package k8;

/** Thin class under the name the first-commit lines use: kotlin.coroutines.jvm.internal.ContinuationImpl. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(i8.e_2 completion) {
        super(completion);
    }
}
