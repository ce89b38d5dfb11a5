package i8;

/** kotlin.coroutines.Continuation under the short name its callers use. */
public interface e_2 extends kotlin.coroutines.Continuation<Object> {
}
