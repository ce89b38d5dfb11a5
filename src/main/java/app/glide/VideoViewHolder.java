/*
 * Row holder for a video list item that keeps the item's binding and wires the row, the more
 * button and the delete button to VideoRowClickListener with codes 0, 1 and 2.
 */
package app.glide;

import app.adapter.VideoAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.binding.VideoItemBinding;
import app.util.FileUtil;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoItemBinding binding;

    public VideoViewHolder(final VideoAdapter adapter, final VideoItemBinding binding, final FileUtil fileUtil) {
        super(binding.rootView);
        this.binding = binding;
        binding.rootView.setOnClickListener(new VideoRowClickListener(adapter, this, 0));
        binding.moreButton.setOnClickListener(new VideoRowClickListener(adapter, this, 1));
        binding.deleteButton.setOnClickListener(new VideoRowClickListener(adapter, this, 2));
    }

    /**
     * Divides by 1024 while the value exceeds 1024 and a larger unit remains, so GB is the cap:
     * 1536 gives "1.50 KB", while exactly 1024 stays "1024.00 B".
     */
    public static String formatFileSize(final long bytes) {
        final String[] units = { "B", "KB", "MB", "GB" };
        double size = bytes;
        int unit;
        for (unit = 0; size > 1024.0 && unit < 3; size /= 1024, ++unit) {}
        return String.format("%.2f %s", Arrays.copyOf(new Object[] { size, units[unit] }, 2));
    }
}
