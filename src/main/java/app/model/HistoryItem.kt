package app.model

/**
 * Row of table HistoryItem: a visited page, or a bookmark when isBookmark is set. The default id
 * is the creation time, so ordering by id (the trim statement) orders by age.
 */
class HistoryItem(
    @JvmField var id: String = System.currentTimeMillis().toString(),
    @JvmField var title: String?,
    @JvmField var url: String?,
    @JvmField var datetime: Long = System.currentTimeMillis(),
    isBookmark: Boolean,
    @JvmField var favicon: ByteArray?
) {
    /** The bookmark flag, under the name the star's click sets (WebTabClickListener kind 1). */
    @JvmField var saved: Boolean = isBookmark

    var isBookmark: Boolean
        get() = saved
        set(value) {
            saved = value
        }
}
