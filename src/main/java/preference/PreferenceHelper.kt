package preference

/** The name the first-commit PIN lines use for the app's preferences. */
typealias PreferenceHelper = app.prefs.PreferenceHelper
