/*
 * Maps any Throwable to the long -1 through one shared INSTANCE; a null argument fails the
 * not-null check instead.
 */
package download.worker;

import functions.MapFunction;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToMinusOne implements MapFunction {
    public static final ErrorToMinusOne INSTANCE = new ErrorToMinusOne();
    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return -1L;
    }
}
