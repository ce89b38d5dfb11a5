package suspension;

/** Thin enum under the name the first-commit lines use: kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
