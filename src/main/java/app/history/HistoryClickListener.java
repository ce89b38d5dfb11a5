/*
 * Click listener for the history screen's buttons, with the branch fixed by the actionId given at
 * construction. Ids 0 to 4 launch ClearHistoryTask on a background dispatcher, open or close the
 * search bar, clear the search text, or finish the activity. Any other id opens an EditEntryDialog
 * whose confirm callback is a HistoryItemAction with id 5, which hands the entered name and url to
 * AddBookmarkTask through that class's default branch.
 */
package app.history;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import app.binding.HistoryBinding;
import app.di.DismissHandler;
import app.dialogs.EditEntryDialog;
import app.util.FilterUtil;
import app.util.KeyboardUtils;

import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.history.HistoryViewModel;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    /**
     * Selects the branch in onClick; every value outside 0 to 4, negative ones included, falls to
     * the default dialog branch.
     */
    public final int actionId;

    public HistoryClickListener(HistoryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        HistoryActivity historyActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                HistoryViewModel historyViewModel = historyActivity.getHistoryViewModel();
                // ClearHistoryTask runs on the IO dispatcher within the view model's scope, so the
                // click returns at once and the work is cancelled only when that view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearHistoryTask(historyViewModel, null));
                return;
            }
            case 1: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                FilterUtil.showView(true, ((HistoryBinding) historyActivity.getBinding()).searchBar);
                FilterUtil.hideView(true, ((HistoryBinding) historyActivity.getBinding()).toolbar);
                // The keyboard is shown before the search input requests focus; case 2 undoes
                // these steps in reverse order, hiding the keyboard first.
                KeyboardUtils.showKeyboard(historyActivity);
                ((HistoryBinding) historyActivity.getBinding()).searchInput.requestFocus();
                return;
            }
            case 2: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                KeyboardUtils.hideKeyboard(historyActivity);
                FilterUtil.showView(true, ((HistoryBinding) historyActivity.getBinding()).toolbar);
                FilterUtil.hideView(true, ((HistoryBinding) historyActivity.getBinding()).searchBar);
                ((HistoryBinding) historyActivity.getBinding()).searchInput.setText("");
                return;
            }
            case 3: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                ((HistoryBinding) historyActivity.getBinding()).searchInput.setText("");
                return;
            }
            case 4: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                historyActivity.finish();
                return;
            }
            default: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                D7.b_2.X(historyActivity, "this$0");
                HistoryItemAction historyItemAction = new HistoryItemAction(historyActivity, 5);
                EditEntryDialog entryDialog = new EditEntryDialog(historyActivity);
                // The dialog opens with empty name and url fields; on confirm, HistoryItemAction
                // id 5 receives the two strings as name then url.
                entryDialog.name = "";
                entryDialog.url = "";
                entryDialog.onConfirm = historyItemAction;
                entryDialog.show();
                entryDialog.setOnDismissListener(new DismissHandler(4));
                return;
            }
        }
    }
}
