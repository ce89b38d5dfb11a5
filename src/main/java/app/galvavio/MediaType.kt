package app.galvavio

/** Kind of a media request seen by the browser. */
enum class MediaType { M3U8, MPD, MP4, OTHER }
