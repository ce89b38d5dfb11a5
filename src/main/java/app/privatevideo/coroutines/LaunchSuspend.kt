package app.privatevideo.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts a block of type suspend () -> Unit, which BuildersKt.launch (a suspend CoroutineScope.() -> Unit) does not take. */
fun launchSuspend(scope: CoroutineScope, context: CoroutineContext, block: suspend () -> Unit) =
    scope.launch(context) { block() }
