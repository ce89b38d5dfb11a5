package j8;

/** Thin enum under the name the first-commit lines use: kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
