package viewmodel

/** The name the Kotlin code uses for base.BaseViewModel. */
typealias BaseViewModel = base.BaseViewModel
