package download.worker;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces any error with -1. The live check ignores that value because it is not positive.
 */
public final class ErrorToMinusOne implements Function {
    public static final ErrorToMinusOne INSTANCE = new ErrorToMinusOne();
    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return -1L;
    }
}
