package app.tab

/** State of the detection button of a browser tab. */
sealed class TabState

/** No video on the page. */
open class EmptyTabState : TabState()

/** Videos were detected. */
open class DetectedTabState : TabState()

/** Detection in progress (animated icon). */
open class LoadingTabState : TabState()

/** The web tab's names for the same three states (FaviconUpdateCoroutine). */
class DefaultTab : EmptyTabState()

class LoadingTab : DetectedTabState()

class ErrorTab : LoadingTabState()
