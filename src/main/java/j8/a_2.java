package j8;

/** kotlin.coroutines.intrinsics.CoroutineSingletons under the short name its callers use. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
