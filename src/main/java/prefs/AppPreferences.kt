package prefs

/** The name PrivateVideoActivity uses for the app's preferences. */
typealias AppPreferences = app.prefs.PreferenceHelper
