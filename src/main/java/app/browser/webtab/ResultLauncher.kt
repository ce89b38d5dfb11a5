package app.browser.webtab

import androidx.activity.result.ActivityResultLauncher

/** An activity-result launcher under the call the web tab's Java lines make (a = launch). */
class ResultLauncher<I>(private val launcher: ActivityResultLauncher<I>) {
    fun a(input: I) = launcher.launch(input)
}
