package ads

/** Start-up state of the ad SDK: whether it was started and what to run once it has started. */
object TradPlusState {
    var initCallback: (() -> Unit)? = null
    var isInitialized = false
}
