/*
 * Click handler for VideoAdapter rows, shared by a row and its left image and told apart by the
 * index fixed at construction. Index 0 toggles the item only while it is in selection mode and
 * otherwise reports a long click. Any other index always toggles. Both paths look up the item at
 * the holder's current position.
 */
package app.glide;

import app.adapter.VideoAdapter;
import android.view.View;
import android.widget.ImageView;

import com.tallelio.videodownloader.R;
import app.model.VideoTaskItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final VideoAdapter adapter;
    public final ItemViewHolder holder;

    public ToggleClickListener(VideoAdapter adapter, ItemViewHolder holder, int i) {
        this.index = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ItemViewHolder itemViewHolder = this.holder;
        VideoAdapter adapter = this.adapter;
        switch (index) {
            case 0:
                D7.b_2.X(adapter, "this$0");
                D7.b_2.X(itemViewHolder, "this$1");
                VideoTaskItem item =
                    adapter.items.get(itemViewHolder.getBindingAdapterPosition());
                // Outside selection mode nothing is toggled; the tap is forwarded as
                // onItemLongClick instead.
                if (item.selectionMode) {
                    // The flag is flipped first so the icon and the onItemClick callback both see
                    // the new state; an unselected item becomes selected and shows the checked
                    // icon.
                    item.selected = !item.selected;
                    ImageView imageView = itemViewHolder.binding.left;
                    if (item.selected) {
                        imageView.setImageResource(R.drawable.checkbox_checked_icon);
                    } else {
                        imageView.setImageResource(R.drawable.checkbox_unchecked_icon);
                    }
                    adapter.listener.onItemClick(item);
                    adapter.refreshSelection();
                } else {
                    adapter.listener.onItemLongClick(item);
                }
                return;
            default:
                D7.b_2.X(adapter, "this$0");
                D7.b_2.X(itemViewHolder, "this$1");
                // Any index other than 0 lands here and toggles whether or not the item is in
                // selection mode.
                VideoTaskItem item1 = adapter.items.get(itemViewHolder.getBindingAdapterPosition());
                item1.selected = !item1.selected;
                ImageView imageView1 = itemViewHolder.binding.left;
                if (item1.selected) {
                    imageView1.setImageResource(R.drawable.checkbox_checked_icon);
                } else {
                    imageView1.setImageResource(R.drawable.checkbox_unchecked_icon);
                }
                adapter.listener.onItemClick(item1);
                adapter.refreshSelection();
                return;
        }
    }
}
