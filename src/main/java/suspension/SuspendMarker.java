package suspension;

/** Thin enum under the name the app's code uses: kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
