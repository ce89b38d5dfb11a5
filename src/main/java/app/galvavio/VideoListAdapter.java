/*
 * RecyclerView adapter that shows DownloadItem rows from its items list. Each row has a thumbnail,
 * title, progress bar, status text and a download button whose icon follows the item's status.
 * Holders are created from the item_progress layout bound as ItemVideoBinding, and VideoViewHolder
 * wires each row's buttons back to this adapter's listener. Binding and clicks both read the list
 * by position, so its contents must match what RecyclerView was last told.
 */
package app.galvavio;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemVideoBinding;
import com.bumptech.glide.Glide;
import com.tallelio.videodownloader.R;
import checks.RuntimeChecks;
import entity.DetectedVideoItem;
import app.download.DownloadItem;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public final VideoListener listener;
    public final ArrayList items;

    public VideoListAdapter(VideoListener videoListener) {
        RuntimeChecks.checkNotNullParameter(videoListener, "videoListener");
        this.listener = videoListener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder viewHolder2 = (VideoViewHolder) viewHolder;
        RuntimeChecks.checkNotNullParameter(viewHolder2, "holder");
        Object obj = this.items.get(i);
        RuntimeChecks.checkNotNullExpressionValue(obj, "get(...)");
        DownloadItem downloadItem = (DownloadItem) obj;
        DetectedVideoItem video = downloadItem.videoItem;
        String thumbnailUrl = video.getThumbnail();
        ItemVideoBinding itemVideoBinding = viewHolder2.binding;
        // A null or empty thumbnail URL first clears any Glide load still pending on this recycled
        // image view and only then sets the fixed resource, so a late load from an earlier row
        // cannot replace it.
        if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
            Glide.with(itemVideoBinding.getRoot().getContext()).load(thumbnailUrl).into(itemVideoBinding.thumbnail);
        } else {
            // placeholder thumbnail
            Glide.with(itemVideoBinding.getRoot().getContext()).clear(itemVideoBinding.thumbnail);
            itemVideoBinding.thumbnail.setImageResource(2131231253);
        }
        itemVideoBinding.titleText.setText(video.getTitle());
        float progress = downloadItem.getProgress();
        itemVideoBinding.progressBar.setProgress(progress);
        itemVideoBinding.subtitleText.setText(downloadItem.getStatusText());
        int status = downloadItem.status;
        ImageView imageView = itemVideoBinding.downloadButton;
        // This is the same active range as in the click handler: status 1 to 3 or -1 picks the
        // first icon, so status 3 shows it while status 4 or 0 shows the other.
        if ((1 <= status && status < 4) || status == -1) {
            imageView.setImageResource(2131231211);
        } else {
            imageView.setImageResource(2131231216);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RuntimeChecks.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemVideoBinding inflate = (ItemVideoBinding) DataBindingUtil.inflate(from, R.layout.item_progress, viewGroup, false);
        RuntimeChecks.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new VideoViewHolder(this, inflate);
    }
}
