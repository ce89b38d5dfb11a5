package app.galvavio;

import android.view.View;

/** Row actions of the download-progress list (VideoListAdapter), handled by BrowserFragment. */
public interface VideoListener {
    /** active: the download is running (status 1..3 or -1), so the tap pauses it; otherwise it resumes. */
    void onDownloadClicked(View itemView, long id, boolean active);

    void onDeleteClicked(long id);
}
