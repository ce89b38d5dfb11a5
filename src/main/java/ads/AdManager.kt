package ads

/**
 * The ad controllers by ad-unit key. The screens read it under four names; all are the one map.
 */
object AdManager {
    @JvmField
    val controllers: MutableMap<String, Any> = LinkedHashMap()

    @JvmField
    val adControllers = controllers

    @JvmField
    val ads = controllers

    @JvmField
    val loadedAds = controllers
}
