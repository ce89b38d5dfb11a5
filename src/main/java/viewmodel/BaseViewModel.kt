package viewmodel

/** The name the first-commit Kotlin lines use for base.BaseViewModel. */
typealias BaseViewModel = base.BaseViewModel
