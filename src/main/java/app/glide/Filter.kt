package app.glide

/** The three tabs of the downloaded-media page; value is the type the list is filtered by. */
enum class Filter(val value: String) {
    ALL("all"),
    IMAGE("image"),
    VIDEO("video"),
}
