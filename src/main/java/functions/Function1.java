package functions;

/** Thin interface under the name the first-commit lines use: kotlin.jvm.functions.Function1. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
