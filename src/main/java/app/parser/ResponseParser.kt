package app.parser

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers the detection and download code runs on. */
class ResponseParser {
    @JvmField val io: Scheduler = Schedulers.io()
}
