package app.handlers

import app.tasks.MediaCheckTask
import io.reactivex.rxjava3.functions.Action

/** Runs when the check of [path] ends: the path may be checked again later. */
class UrlResultHandler(private val path: String, private val kind: Int) : Action {
    override fun run() {
        MediaCheckTask.pending.remove(path)
    }
}
