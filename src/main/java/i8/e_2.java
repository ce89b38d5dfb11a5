package i8;

/** Thin interface under the name the first-commit lines use: kotlin.coroutines.Continuation. */
public interface e_2 extends kotlin.coroutines.Continuation<Object> {
}
