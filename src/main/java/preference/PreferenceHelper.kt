package preference

/** The name the PIN screens use for the app's preferences. */
typealias PreferenceHelper = app.prefs.PreferenceHelper
