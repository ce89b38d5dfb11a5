package com.bumptech.glide;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Thin class under the name the first-commit lines use: J = kotlinx.coroutines launch(scope,
 * context, block) with the default start; a null context is the scope's own. The block is a
 * suspend CoroutineScope.() -> Unit (Function2) or a suspend () -> Unit (Function1).
 */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static Job J(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext ctx = context == null ? EmptyCoroutineContext.INSTANCE : context;
        if (block instanceof Function2) {
            return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, (Function2) block);
        }
        // A block of type suspend () -> Unit (a Function1 over its continuation).
        return LaunchSuspendKt.launchSuspend(scope, ctx, (kotlin.jvm.functions.Function1) block);
    }
}
