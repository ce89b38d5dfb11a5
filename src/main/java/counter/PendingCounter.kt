package counter

import java.util.concurrent.atomic.AtomicInteger

/** A count of pending tasks. */
class PendingCounter(initial: Int) {
    val count = AtomicInteger(initial)
}
