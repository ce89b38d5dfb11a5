package core;

/** The entry RemoveDetectedItemTask's last (R8-merged) kind selects; nothing builds that kind. */
public final class VideoEntry {
}
