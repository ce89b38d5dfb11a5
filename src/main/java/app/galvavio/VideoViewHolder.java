/*
 * Row holder that keeps the item binding and attaches two ItemClickListener instances: kind 0 to
 * the download button and kind 1 to the delete button. They are set once at creation and read the
 * position at click time, so rebinding needs no new listeners.
 */
package app.galvavio;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemVideoBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ItemVideoBinding binding;

    public VideoViewHolder(final VideoListAdapter videoListAdapter, final ItemVideoBinding itemVideoBinding) {
        super(itemVideoBinding.getRoot());
        this.binding = itemVideoBinding;
        ItemClickListener onClickListener = new ItemClickListener(videoListAdapter, this, 0);
        itemVideoBinding.downloadButton.setOnClickListener(onClickListener);
        ItemClickListener onClickListener0 = new ItemClickListener(videoListAdapter, this, 1);
        itemVideoBinding.deleteButton.setOnClickListener(onClickListener0);
    }
}
