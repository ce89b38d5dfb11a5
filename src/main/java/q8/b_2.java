package q8;

/** Thin interface under the name the first-commit lines use: kotlin.jvm.functions.Function1. */
public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
