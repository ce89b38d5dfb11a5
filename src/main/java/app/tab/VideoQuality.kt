package app.tab

/** Download quality setting (SettingsViewModel starts at SD). */
enum class VideoQuality { SD, HD }
