/*
 * Single-argument callback that takes a list of items and rebuilds the history screen's
 * RecyclerView from it. invoke ignores the mode and always calls showItems. showItems toggles the
 * empty view against the list, copies the items into the activity's shared items list, and
 * attaches a new HistoryAdapter over that list. The mode picks the adapter flag and item
 * callbacks: mode 0 passes false with HistoryItemAction ids 0 and 1 plus the no-op
 * HistoryItemCallback, and other modes pass true with ids 2, 3 and 4.
 */
package app.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryBinding;

import com.tallelio.videodownloader.ui.history.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HistoryListCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final HistoryActivity activity;
    /**
     * 0 selects the first variant, which also toggles headerLayout; any other value selects the
     * second.
     */
    public final int mode;

    public HistoryListCallback(HistoryActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final void showItems(List list) {
        final int i = this.mode;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an empty list shows only
                // emptyView, and a non-empty one hides it and shows the header and list.
                if (list.isEmpty()) {
                    int defaultTab = HistoryActivity.DEFAULT_TAB;
                    ((HistoryBinding) historyActivity.getBinding()).emptyView.setVisibility(0);
                    ((HistoryBinding) historyActivity.getBinding()).headerLayout.setVisibility(8);
                    ((HistoryBinding) historyActivity.getBinding()).recyclerView.setVisibility(8);
                } else {
                    int defaultTab = HistoryActivity.DEFAULT_TAB;
                    ((HistoryBinding) historyActivity.getBinding()).emptyView.setVisibility(8);
                    ((HistoryBinding) historyActivity.getBinding()).headerLayout.setVisibility(0);
                    ((HistoryBinding) historyActivity.getBinding()).recyclerView.setVisibility(0);
                }
                // The adapter receives historyActivity.items itself, so that list is cleared and
                // refilled in place; the toList copy keeps it separate from the caller's list
                // object.
                historyActivity.items.clear();
                ArrayList arrayList = historyActivity.items;
                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) list));
                RecyclerView recyclerView = ((HistoryBinding) historyActivity.getBinding()).recyclerView;
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(historyActivity));
                // A new adapter and layout manager are installed on every call, replacing the
                // previous ones rather than notifying the old adapter of changes.
                recyclerView.setAdapter(new HistoryAdapter(historyActivity, false, arrayList, new HistoryItemAction(historyActivity, 0), new HistoryItemAction(historyActivity, 1), HistoryItemCallback.INSTANCE));
                return;
            default:
                // Unlike mode 0, this branch leaves headerLayout untouched.
                if (list.isEmpty()) {
                    int defaultTab = HistoryActivity.DEFAULT_TAB;
                    ((HistoryBinding) historyActivity.getBinding()).emptyView.setVisibility(0);
                    ((HistoryBinding) historyActivity.getBinding()).recyclerView.setVisibility(8);
                } else {
                    int defaultTab = HistoryActivity.DEFAULT_TAB;
                    ((HistoryBinding) historyActivity.getBinding()).emptyView.setVisibility(8);
                    ((HistoryBinding) historyActivity.getBinding()).recyclerView.setVisibility(0);
                }
                historyActivity.items.clear();
                ArrayList arrayList2 = historyActivity.items;
                arrayList2.addAll((Collection) CollectionsKt.toList((Iterable) list));
                RecyclerView recyclerView2 = ((HistoryBinding) historyActivity.getBinding()).recyclerView;
                recyclerView2.setHasFixedSize(true);
                recyclerView2.setLayoutManager(new LinearLayoutManager(historyActivity));
                recyclerView2.setAdapter(new HistoryAdapter(historyActivity, true, arrayList2, new HistoryItemAction(historyActivity, 2), new HistoryItemAction(historyActivity, 3), new HistoryItemAction(historyActivity, 4)));
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                showItems((List) value);
                return unit;
            default:
                showItems((List) value);
                return unit;
        }
    }
}
