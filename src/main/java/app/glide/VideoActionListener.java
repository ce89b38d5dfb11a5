/*
 * Callback contract for taps, long presses and menu taps on a VideoTaskItem, plus clearing the
 * selection, selecting all and requesting deletion.
 */
package app.glide;

import android.view.View;

import app.model.VideoTaskItem;

public interface VideoActionListener {
    void onItemClick(final VideoTaskItem videoTaskItem);

    void onItemLongClick(final VideoTaskItem videoTaskItem);

    void onItemMenuClick(final View view, final VideoTaskItem videoTaskItem);

    void onSelectionCleared();

    void onDeleteRequested();

    void onSelectAll();
}
