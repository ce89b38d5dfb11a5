package callbacks;

/** Thin interface under the name the first-commit lines use: kotlin.jvm.functions.Function2. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
