package prefs

/** The name PrivateVideoActivity's first-commit line uses for the app's preferences. */
typealias AppPreferences = app.prefs.PreferenceHelper
