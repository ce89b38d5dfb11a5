/*
 * One callback type serves SelectVideoActivity in two roles, picked by the action code given at
 * construction. With code 0 it receives a tab position: it selects that tab, sets mediaType and
 * isImageTab, and posts mediaType to the view model's messageLiveData. With any other code it
 * receives a list of items: it toggles the empty and content views, replaces videoList and the
 * adapter's items, clears the selection, turns on selection mode, sets the counter text and
 * installs a grid or linear layout. The list branch reads the mediaType and isImageTab that the
 * last tab callback left behind.
 */
package app.privatevideo.coroutines;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VideoAdapter;
import app.binding.SelectVideoBinding;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.privateVideo.SelectVideoActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectVideoObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final int action;
    public final SelectVideoActivity activity;

    public SelectVideoObserver(final SelectVideoActivity selectVideoActivity, final int n) {
        super(1);
        this.action = n;
        this.activity = selectVideoActivity;
    }

    @Override
    public final Object invoke(final Object p1) {
        final Unit instance = Unit.INSTANCE;
        final int action = this.action;
        final SelectVideoActivity selectActivity = this.activity;
        switch (action) {
            case 0: {
                // p1 must be an Integer here, and unboxing would fail on null.
                final Integer position = (Integer) p1;
                final SelectVideoBinding binding = (SelectVideoBinding) selectActivity.getBinding();
                final SelectVideoBinding tabBinding = (SelectVideoBinding) selectActivity.getBinding();
                final int tabIndex = position;
                final com.google.android.material.tabs.TabLayout.Tab tab = tabBinding.tabLayout.getTabAt(tabIndex);
                binding.tabLayout.selectTab(tab, true);
                final int intValue = position;
                // Position 0 means video and 1 means image; any other position still selects the
                // tab and posts the current mediaType, but changes neither field.
                if (intValue != 0) {
                    if (intValue == 1) {
                        selectActivity.mediaType = "image";
                    }
                } else {
                    selectActivity.mediaType = "video";
                }
                // Posted after mediaType is updated, so observers get the new type; LiveData's
                // setValue must run on the main thread.
                selectActivity.getViewModel().messageLiveData.setValue(selectActivity.mediaType);
                if (position.intValue() == 0) {
                    selectActivity.isImageTab = false;
                } else if (position.intValue() == 1) {
                    selectActivity.isImageTab = true;
                }
                return instance;
            }
            default: {
                // p1 must be a List in this branch.
                final List list = (List) p1;
                // An empty list shows only emptyView; a non-empty one hides emptyView and shows
                // contentView and loadingView.
                if (list.isEmpty()) {
                    ((SelectVideoBinding) selectActivity.getBinding()).emptyView.setVisibility(View.VISIBLE);
                    ((SelectVideoBinding) selectActivity.getBinding()).contentView.setVisibility(View.GONE);
                    ((SelectVideoBinding) selectActivity.getBinding()).loadingView.setVisibility(View.GONE);
                } else {
                    ((SelectVideoBinding) selectActivity.getBinding()).emptyView.setVisibility(View.GONE);
                    ((SelectVideoBinding) selectActivity.getBinding()).contentView.setVisibility(View.VISIBLE);
                    ((SelectVideoBinding) selectActivity.getBinding()).loadingView.setVisibility(View.VISIBLE);
                }
                // videoList is cleared and refilled in place, and the adapter's items are pointed
                // at that same list, so the activity and the adapter share one list.
                selectActivity.videoList.clear();
                final ArrayList videoList = selectActivity.videoList;
                videoList.addAll((Collection) list);
                final VideoAdapter videoAdapter = selectActivity.videoAdapter;
                videoAdapter.items = videoList;
                videoAdapter.notifyDataSetChanged();
                // Each new list drops any earlier selection and turns selection mode on.
                selectActivity.videoAdapter.clearSelection();
                ((SelectVideoBinding) selectActivity.getBinding()).footerIcon.setImageResource(R.drawable.ic_history_select);
                selectActivity.videoAdapter.setSelectionMode(true);
                // The counter uses the videos string when this check on mediaType and "video"
                // holds, and the photos string otherwise; both show the adapter's selected count
                // as text.
                if (D7.b_2.J(selectActivity.mediaType, "video")) {
                    final SelectVideoBinding binding = (SelectVideoBinding) selectActivity.getBinding();
                    final Object[] args = new Object[1];
                    args[0] = String.valueOf(selectActivity.videoAdapter.getSelectedCount());
                    final String text = selectActivity.getString(R.string.selected_items_count, args);
                    binding.countText.setText(text);
                } else {
                    final SelectVideoBinding binding = (SelectVideoBinding) selectActivity.getBinding();
                    final Object[] args = new Object[1];
                    args[0] = String.valueOf(selectActivity.videoAdapter.getSelectedCount());
                    final String text = selectActivity.getString(R.string.selected_items_photos_count, args);
                    binding.countText.setText(text);
                }
                // The image tab shows a three-column grid and the other tabs a single-column list;
                // a new layout manager is built on every update and the same adapter is set again.
                if (selectActivity.isImageTab) {
                    final GridLayoutManager layoutManager = new GridLayoutManager(selectActivity, 3);
                    ((SelectVideoBinding) selectActivity.getBinding()).recyclerView.setLayoutManager(layoutManager);
                    ((SelectVideoBinding) selectActivity.getBinding()).recyclerView.setAdapter(selectActivity.videoAdapter);
                } else {
                    final LinearLayoutManager layoutManager2 = new LinearLayoutManager(selectActivity);
                    ((SelectVideoBinding) selectActivity.getBinding()).recyclerView.setLayoutManager(layoutManager2);
                    ((SelectVideoBinding) selectActivity.getBinding()).recyclerView.setAdapter(selectActivity.videoAdapter);
                }
                final VideoAdapter videoAdapter2 = selectActivity.videoAdapter;
                // isGridLayout follows isImageTab, and the second notifyDataSetChanged rebinds
                // every row after the flag changes.
                videoAdapter2.isGridLayout = selectActivity.isImageTab;
                videoAdapter2.notifyDataSetChanged();
                return instance;
            }
        }
    }
}
