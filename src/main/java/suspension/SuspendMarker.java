package suspension;

/** Thin enum under the name the first-commit lines use: kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
