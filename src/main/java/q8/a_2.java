package q8;

/** Thin interface under the name the first-commit lines use: kotlin.jvm.functions.Function0. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
