/*
 * Backs the media lists with one RecyclerView adapter that switches between list rows and grid
 * cells by a single flag and keeps the selection on the items themselves, in their selected field.
 * Selection changes run through setAllSelected or deleteSelectedItems, which redraw every row and
 * then call refreshSelection to report to the listener; setSelectionMode redraws without
 * reporting. Counts and selected lists are rebuilt by scanning items on each call, so they stay in
 * step with whatever list submitList or a deletion installed.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoImageBinding;
import app.binding.VideoItemBinding;
import app.glide.ItemViewHolder;
import app.glide.VideoActionListener;
import app.glide.VideoViewHolder;
import app.model.VideoTaskItem;
import app.util.FileUtil;

import com.bumptech.glide.Glide;
import com.tallelio.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The media lists (downloaded tab, private list, select screen): rows of item_video, or cells of
 * item_video_grid when isGridLayout is set. In selection mode each row shows its checkbox; after
 * every change of the selection the listener hears onSelectionCleared (none left) or
 * onDeleteRequested (some), then onSelectAll (the count).
 */
public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<VideoTaskItem> items;
    public VideoActionListener listener;
    public final FileUtil fileUtil;
    public boolean isGridLayout;
    public boolean selectionMode;
    public boolean loading;

    public VideoAdapter(Context context, List<VideoTaskItem> items, VideoActionListener listener, FileUtil fileUtil) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.fileUtil = fileUtil;
    }

    public void submitList(List<VideoTaskItem> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter, and
        // a full redraw follows because no diff is computed.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one view type taken from isGridLayout; onCreateViewHolder builds
        // grid cells for 1 and list rows for 0.
        return isGridLayout ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            TwoImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_video_grid, parent, false);
            return new ItemViewHolder(this, binding, fileUtil);
        }
        VideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_video, parent, false);
        return new VideoViewHolder(this, binding, fileUtil);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoTaskItem item = items.get(position);
        // The adapter-wide mode is copied onto each item as it binds, so an item holds the mode
        // that was current when its row was last drawn.
        item.selectionMode = selectionMode;
        if (holder instanceof VideoViewHolder) {
            VideoItemBinding binding = ((VideoViewHolder) holder).binding;
            binding.tvSubtitle.setText(item.fileName);
            binding.tvInfo2.setText(VideoViewHolder.formatFileSize(item.fileSize));
            binding.tvInfo3.setText(DateFormat.getDateFormat(context).format(item.fileDate));
            // fileDuration is divided by 1000 before formatElapsedTime, which takes seconds, so it
            // is held in milliseconds; for example 125000 shows as 2:05.
            binding.tvInfo4.setText(DateUtils.formatElapsedTime(item.fileDuration / 1000));
            Glide.with(context).load(item.filePath).into(binding.thumbnail);
            showCheckbox(binding.image, item);
        } else {
            TwoImageBinding binding = ((ItemViewHolder) holder).binding;
            Glide.with(context).load(item.filePath).into(binding.right);
            showCheckbox(binding.left, item);
        }
    }

    private void showCheckbox(ImageView checkbox, VideoTaskItem item) {
        // Outside selection mode the checkbox is hidden entirely, while its icon still follows
        // item.selected.
        checkbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        checkbox.setImageResource(item.selected ? R.drawable.checkbox_checked_icon : R.drawable.checkbox_unchecked_icon);
    }

    public ArrayList<VideoTaskItem> getSelectedItems() {
        ArrayList<VideoTaskItem> selected = new ArrayList<>();
        for (VideoTaskItem item : items) {
            if (item.selected) selected.add(item);
        }
        return selected;
    }

    public ArrayList<VideoTaskItem> selectedItems() {
        return getSelectedItems();
    }

    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    public int selectedCount() {
        return getSelectedCount();
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void selectAllItems() {
        selectAll();
    }

    public void clearSelection() {
        setAllSelected(false);
    }

    private void setAllSelected(boolean selected) {
        for (VideoTaskItem item : items) item.selected = selected;
        notifyDataSetChanged();
        refreshSelection();
    }

    public void setSelectionMode(boolean on) {
        selectionMode = on;
        if (!on) {
            // Leaving selection mode unmarks every item without calling the listener, unlike
            // clearSelection.
            for (VideoTaskItem item : items) item.selected = false;
        }
        notifyDataSetChanged();
    }

    public void enableSelectionMode() {
        setSelectionMode(true);
    }

    public void disableSelectionMode() {
        setSelectionMode(false);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Deletes the files of the selected items and drops them from the list. */
    public void deleteSelectedItems() {
        ArrayList<VideoTaskItem> selected = getSelectedItems();
        for (VideoTaskItem item : selected) {
            fileUtil.deleteFile(context, item.filePath);
        }
        // A fresh copy is made before removal, so a list handed in by a caller is not changed;
        // removeAll then drops each entry that equals a selected item.
        items = new ArrayList<>(items);
        items.removeAll(selected);
        notifyDataSetChanged();
        refreshSelection();
    }

    public void refreshSelection() {
        // An empty selection reports onSelectionCleared and any other count onDeleteRequested;
        // onSelectAll follows in both cases, so each refresh makes two listener calls.
        if (getSelectedCount() == 0) {
            listener.onSelectionCleared();
        } else {
            listener.onDeleteRequested();
        }
        listener.onSelectAll();
    }
}
