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
    @JvmField var isBookmark: Boolean,
    @JvmField var favicon: ByteArray?
)
