package tab

import entity.DetectedVideoItem

/** State of the video detection for the current page. */
sealed class DetectionState

/** Nothing detected (yet). */
class IdleState : DetectionState()

/** A video was found. */
class InfoState(@JvmField val item: DetectedVideoItem?) : DetectionState()

/** Detection ended. */
class FinishedState : DetectionState()
