package app.glide;

import androidx.recyclerview.widget.s0_2;

import app.binding.TwoImageBinding;
import app.files.FileUtil;

public final class ItemViewHolder extends s0_2 {
    public final TwoImageBinding binding;

    /**
     * fileUtil is only checked; it is not stored.
     */
    public ItemViewHolder(VideoAdapter adapter, TwoImageBinding twoImageBinding, FileUtil fileUtil) {
        super(twoImageBinding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        this.binding = twoImageBinding;
        // The root gets index 0, which toggles only in selection mode. The left image gets 1,
        // which always toggles.
        twoImageBinding.root.setOnClickListener(new ToggleClickListener(adapter, this, 0));
        twoImageBinding.leftImage.setOnClickListener(new ToggleClickListener(adapter, this, 1));
    }
}
