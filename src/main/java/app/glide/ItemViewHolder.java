/*
 * Row holder for the two-image layout that installs two ToggleClickListener instances, index 0 on
 * the whole row and index 1 on the left image, both sharing this holder and adapter.
 */
package app.glide;

import app.adapter.VideoAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoImageBinding;
import app.util.FileUtil;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TwoImageBinding binding;

    public ItemViewHolder(VideoAdapter adapter, TwoImageBinding twoImageBinding, FileUtil fileUtil) {
        super(twoImageBinding.getRoot());
        D7.b_2.X(fileUtil, "fileUtil");
        this.binding = twoImageBinding;
        twoImageBinding.getRoot().setOnClickListener(new ToggleClickListener(adapter, this, 0));
        twoImageBinding.left.setOnClickListener(new ToggleClickListener(adapter, this, 1));
    }
}
