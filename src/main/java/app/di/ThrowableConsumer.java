package app.di;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableConsumer implements Consumer<Object> {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();
    // Only checks the argument; the error itself is ignored.
    @Override
    public void accept(Object it) {
        // A non-Throwable argument fails this cast with ClassCastException before the null check
        // runs.
        Throwable throwable = (Throwable) it;
        Intrinsics.checkNotNullParameter(throwable, "it");
    }
}
