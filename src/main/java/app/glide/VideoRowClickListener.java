/*
 * Click handler for VideoAdapter rows that holds one of three actions, chosen by the index it is
 * built with. Index 0 toggles selection while the item is in selection mode and otherwise reports
 * onItemLongClick. Index 1 always toggles. Any other index reports the click through
 * onItemMenuClick along with the clicked view. Toggling flips the item's selected flag, swaps the
 * checkbox icon on binding.image, notifies onItemClick and then calls refreshSelection.
 */
package app.glide;

import app.adapter.VideoAdapter;
import android.view.View;
import android.widget.ImageView;

import com.tallelio.videodownloader.R;
import app.model.VideoTaskItem;
import kotlin.collections.CollectionsKt;

public final class VideoRowClickListener implements View.OnClickListener {
    public final int index;
    public final VideoAdapter adapter;
    public final VideoViewHolder holder;

    public VideoRowClickListener(VideoAdapter adapter, VideoViewHolder holder, int i) {
        this.index = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        VideoViewHolder videoViewHolder = this.holder;
        VideoAdapter adapter = this.adapter;
        switch (index) {
            case 0:
                D7.b_2.X(adapter, "this$0");
                D7.b_2.X(videoViewHolder, "this$1");
                // The item is looked up by the holder's position at click time.
                // A row with no position (being removed or rebound) ignores the click, in every case.
                VideoTaskItem item =
                    CollectionsKt.getOrNull(adapter.items, videoViewHolder.getBindingAdapterPosition());
                if (item == null) return;
                if (item.selectionMode) {
                    // Example: with selected false, the flag becomes true, the checked icon is
                    // shown, and onItemClick receives the item already marked selected.
                    item.selected = !item.selected;
                    ImageView imageView = videoViewHolder.binding.image;
                    if (item.selected) {
                        imageView.setImageResource(R.drawable.checkbox_checked_icon);
                    } else {
                        imageView.setImageResource(R.drawable.checkbox_unchecked_icon);
                    }
                    adapter.listener.onItemClick(item);
                    adapter.refreshSelection();
                } else {
                    // Outside selection mode the tap is forwarded as onItemLongClick, and no flag
                    // or icon changes.
                    adapter.listener.onItemLongClick(item);
                }
                return;
            case 1:
                D7.b_2.X(adapter, "this$0");
                D7.b_2.X(videoViewHolder, "this$1");
                VideoTaskItem item1 =
                    CollectionsKt.getOrNull(adapter.items, videoViewHolder.getBindingAdapterPosition());
                if (item1 == null) return;
                // Unlike index 0, this path ignores selectionMode.
                item1.selected = !item1.selected;
                ImageView imageView1 = videoViewHolder.binding.image;
                if (item1.selected) {
                    imageView1.setImageResource(R.drawable.checkbox_checked_icon);
                } else {
                    imageView1.setImageResource(R.drawable.checkbox_unchecked_icon);
                }
                adapter.listener.onItemClick(item1);
                adapter.refreshSelection();
                return;
            default:
                D7.b_2.X(adapter, "this$0");
                D7.b_2.X(videoViewHolder, "this$1");
                VideoTaskItem item2 =
                    CollectionsKt.getOrNull(adapter.items, videoViewHolder.getBindingAdapterPosition());
                if (item2 == null) return;
                D7.b_2.U(view);
                // The clicked view itself, not the holder's binding, is passed along with the
                // item.
                adapter.listener.onItemMenuClick(view, item2);
                return;
        }
    }
}
