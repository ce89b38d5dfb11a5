package core;

import androidx.databinding.h_2;

/** The adapter RemoveDetectedItemTask's last (R8-merged) kind selects an entry in; nothing builds that kind. */
public final class VideoAdapter {
    public final h_2 selection = new h_2();
}
