package com.bumptech.glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts a block of type suspend () -> Unit, for d_2.J. */
fun launchSuspend(scope: CoroutineScope, context: CoroutineContext, block: suspend () -> Unit) =
    scope.launch(context) { block() }
