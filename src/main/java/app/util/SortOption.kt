package app.util

/** Order of the media lists; TYPE_SORT stores it as 1 NAME, 2 NAME_DESC, 3 DATE_DESC, 4 DATE, 5 SIZE_DESC, 6 SIZE. */
enum class SortOption { NAME, NAME_DESC, DATE, DATE_DESC, SIZE, SIZE_DESC }
