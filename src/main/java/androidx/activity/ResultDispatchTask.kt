/*
 * Defers one of several callback dispatches so it can run later, for example when posted to a
 * handler or executor. The constructor fixes a kind, a target, an int code and a payload. run()
 * casts the target and payload to the types that kind expects and performs the dispatch. A kind
 * paired with the wrong target or payload type fails with ClassCastException only when run()
 * executes. Any kind other than 0 to 7 falls through to q1_2.a.
 */
package androidx.activity

import analytics.DefaultAnalyticsCollector
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Pair
import com.inmobi.media.R9_2
import com.inmobi.media.q1_2
import common.EventForwarder
import common.ValueHolder
import customtabs.EngagementCallback
import dispatch.DispatchOwner
import dispatch.EventSink
import events.EventDispatcher
import events.SessionListener
import listeners.ListenerEvent
import listeners.ListenerHolder
import media.PeriodId
import player.PlayerImpl
import result.CallbackAndContract
import result.ResultCallback
import result.ResultRegistry
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several small tasks, chosen by [a], on [b] and [d] with the code [c].
class o_2 : Runnable {

    /**
     * Branch selector for run(): each of 0 to 7 has its own branch and every other value takes the
     * final else.
     */
    @JvmField
    val a: Int

    /**
     * Object the task acts on; its expected type depends on a.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Int

    /**
     * Second argument whose type also depends on a, such as a ValueHolder, an exception, a Bundle
     * or a Pair.
     */
    @JvmField
    val d: Any?

    constructor(target: Any?, code: Int, payload: Any?, kind: Int) {
        // Takes the code before the payload; the constructor further down takes them in the
        // opposite order.
        a = kind
        b = target
        c = code
        d = payload
    }

    override fun run() {
        val kind = a
        val code = c
        val payload = d
        val target = b
        when (kind) {
            0 -> {
                val registry: ResultRegistry = target as p_2
                val holder = payload as ValueHolder
                val result = holder.value
                // A code with no registered key drops the result silently.
                val key = registry.requestCodeToKey.get(code) as String?
                if (key != null) {
                    val callbackAndContract = registry.keyToCallback.get(key) as CallbackAndContract?
                    if (callbackAndContract?.callback == null) {
                        // With no live callback, the result is parked in parsedPendingResults,
                        // which replaces any earlier value for the same key.
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults.put(key, result)
                    } else {
                        val callback = callbackAndContract.callback as ResultCallback<Any?>
                        // The callback fires only if the key was still marked launched, so a
                        // second result for the same key is ignored.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result)
                        }
                    }
                }
            }

            1 -> {
                val registry: ResultRegistry = target as p_2
                val exception = payload as IntentSender.SendIntentException
                // Turns a failed IntentSender launch into a result with result code 0
                // (Activity.RESULT_CANCELED) that carries the exception as an extra.
                registry.dispatchResult(
                    code, 0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }

            2 -> {
                val callback = target as EngagementCallback
                val extras = payload as Bundle
                callback.onGreatestScrollPercentageIncreased(code, extras)
            }

            3 -> {
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed by a
                // listener during this loop do not disturb it.
                val holders = target as CopyOnWriteArraySet<ListenerHolder>
                val event = payload as ListenerEvent
                for (holder in holders) {
                    if (!holder.released) {
                        // A code of -1 notifies listeners without recording a flag.
                        if (code != -1) {
                            holder.flags.add(code)
                        }
                        // Marks the holder so it is visited on the next iteration pass.
                        holder.needsIteration = true
                        event.invoke(holder.listener)
                    }
                }
            }

            4 -> {
                val forwarder = target as EventForwarder
                val pair = payload as Pair<*, *>
                // The pair holds the window index first and the PeriodId second.
                val collector = (forwarder.owner as PlayerImpl).analyticsCollector
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId
                (collector as DefaultAnalyticsCollector).onSessionAcquired(windowIndex, periodId, code)
            }

            5 -> {
                val dispatcher = target as EventDispatcher
                val listener = payload as SessionListener
                listener.onSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, code)
            }

            6 -> (target as DispatchOwner).sink.deliver(code, payload)
            7 -> (target as EventSink).deliver(code, payload)
            else -> q1_2.a(target as q1_2, payload as R9_2, code)
        }
    }

    /**
     * Same fields as the first constructor; only the parameter order differs.
     */
    constructor(target: Any?, payload: Any?, code: Int, kind: Int) {
        a = kind
        b = target
        d = payload
        c = code
    }
}
