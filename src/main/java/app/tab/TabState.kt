package app.tab

/** State of the detection button of a browser tab. */
sealed class TabState

/** No video on the page. */
class EmptyTabState : TabState()

/** Videos were detected. */
class DetectedTabState : TabState()

/** Detection in progress (animated icon). */
class LoadingTabState : TabState()
