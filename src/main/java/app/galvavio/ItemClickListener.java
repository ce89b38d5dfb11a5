/*
 * Click handler for the two buttons of a video list row, with the button chosen by kind: 0 for
 * download and any other value for delete. At click time it looks up the row's current item
 * through the holder's binding adapter position, so one listener per holder stays correct as the
 * row is rebound. It then forwards the item's video id to the adapter's VideoListener.
 */
package app.galvavio;

import android.view.View;

import checks.RuntimeChecks;
import kotlin.collections.CollectionsKt;
import entity.DetectedVideoItem;
import app.download.DownloadItem;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoViewHolder holder;
    public final int kind;

    public ItemClickListener(VideoListAdapter videoListAdapter, VideoViewHolder videoViewHolder, int kind) {
        this.kind = kind;
        this.adapter = videoListAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // download button
                VideoViewHolder videoViewHolder = this.holder;
                VideoListAdapter videoListAdapter = this.adapter;
                RuntimeChecks.checkNotNullParameter(videoListAdapter, "this$0");
                RuntimeChecks.checkNotNullParameter(videoViewHolder, "this$1");
                ArrayList arrayList = videoListAdapter.items;
                DownloadItem downloadItem = (DownloadItem) CollectionsKt.getOrNull(arrayList, videoViewHolder.getBindingAdapterPosition());
                if (downloadItem != null) {
                    int status = downloadItem.status;
                    boolean active = false;
                    // The item counts as active when status is 1, 2, 3 or -1. For example, status
                    // 2 gives active = true, while 0 or 4 give false. VideoListAdapter uses the
                    // same range to pick the button icon, so the two must change together.
                    if ((1 <= status && status < 4) || status == -1) {
                        active = true;
                    }
                    long id = downloadItem.videoId;
                    DetectedVideoItem video = downloadItem.videoItem;
                    // getClass dereferences the video item, so a null videoItem throws
                    // NullPointerException before the listener is called.
                    video.getClass();
                    View itemView = videoViewHolder.itemView;
                    RuntimeChecks.checkNotNullExpressionValue(itemView, "itemView");
                    videoListAdapter.listener.onDownloadClicked(itemView, id, active);
                }
                return;
            }
            default: {
                // delete button
                VideoViewHolder videoViewHolder2 = this.holder;
                VideoListAdapter videoListAdapter2 = this.adapter;
                RuntimeChecks.checkNotNullParameter(videoListAdapter2, "this$0");
                RuntimeChecks.checkNotNullParameter(videoViewHolder2, "this$1");
                // As in the download branch, a position outside the list, such as -1, is a stale
                // click and is ignored.
                Object obj = CollectionsKt.getOrNull(videoListAdapter2.items, videoViewHolder2.getBindingAdapterPosition());
                if (obj == null) return;
                DownloadItem downloadItem2 = (DownloadItem) obj;
                long id = downloadItem2.videoId;
                DetectedVideoItem video2 = downloadItem2.videoItem;
                video2.getClass();
                // Delete passes only the id, without the row view or the active flag that the
                // download path sends.
                videoListAdapter2.listener.onDeleteClicked(id);
                return;
            }
        }
    }
}
