/*
 * Two-argument callback, with the branch fixed by actionId, used for the list's item actions and
 * for the entry dialog's confirm handler. For ids 0 to 4, invoke expects a HistoryItem and a
 * Number, casts the number and drops it, and passes the item to handleItem, which switches on the
 * same id. There, 0 and 2 pass the url to HistoryActivity.openInBrowser, 1 and 3 show a
 * ConfirmDialog for the item, and 4 shares it. Any other id reads the arguments as name and url
 * strings and launches AddBookmarkTask with them.
 */
package app.history;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Intent;

import app.callback.ItemConfirmCallback;
import app.di.DismissHandler;
import app.dialogs.ConfirmDialog;
import app.model.HistoryItem;

import com.tallelio.videodownloader.ui.history.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemAction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final HistoryActivity activity;
    /**
     * Read by both invoke and handleItem, so one id picks one path through both switches. Ids 0 to
     * 4 must receive HistoryItem and Number arguments and every other id two Strings, or the casts
     * throw ClassCastException.
     */
    public final int actionId;

    public HistoryItemAction(HistoryActivity activity, int actionId) {
        super(2);
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        final int i = this.actionId;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                HistoryItem historyItem = (HistoryItem) first;
                ((Number) second).intValue();
                handleItem(historyItem);
                return unit;

            case 1:
                HistoryItem historyItem2 = (HistoryItem) first;
                ((Number) second).intValue();
                handleItem(historyItem2);
                return unit;

            case 2:
                HistoryItem historyItem3 = (HistoryItem) first;
                ((Number) second).intValue();
                handleItem(historyItem3);
                return unit;

            case 3:
                HistoryItem historyItem4 = (HistoryItem) first;
                ((Number) second).intValue();
                handleItem(historyItem4);
                return unit;

            case 4:
                HistoryItem historyItem5 = (HistoryItem) first;
                ((Number) second).intValue();
                handleItem(historyItem5);
                return unit;

            default:
                String name = (String) first;
                String url = (String) second;
                D7.b_2.X(name, "name");
                D7.b_2.X(url, "url");
                // Runs in the activity's lifecycle scope on the IO dispatcher, so it is cancelled
                // if the activity is destroyed; the task takes url before name, the reverse of
                // invoke's argument order.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddBookmarkTask(historyActivity, url, name, null));
                return unit;
        }
    }

    public final void handleItem(HistoryItem historyItem) {
        int i = this.actionId;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                D7.b_2.X(historyItem, "historyItem");
                HistoryActivity.openInBrowser(historyActivity, historyItem.url);
                return;
            case 1: {
                D7.b_2.X(historyItem, "historyItem");
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                // ItemConfirmCallback gets a fixed mode of 2 plus the activity and item, so ids 1
                // and 3 behave identically.
                Dialog dialog = new ConfirmDialog(historyActivity, new ItemConfirmCallback(2, historyActivity, historyItem), 0);
                dialog.show();
                dialog.setOnDismissListener(new DismissHandler(5));
                return;
            }
            case 2:
                D7.b_2.X(historyItem, "historyItem");
                HistoryActivity.openInBrowser(historyActivity, historyItem.url);
                return;
            case 3: {
                D7.b_2.X(historyItem, "historyItem");
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                Dialog dialog = new ConfirmDialog(historyActivity, new ItemConfirmCallback(2, historyActivity, historyItem), 0);
                dialog.show();
                dialog.setOnDismissListener(new DismissHandler(5));
                return;
            }
            // Through invoke, only id 4 reaches this branch, since all other ids outside 0 to 3 go
            // to invoke's own default and never call handleItem.
            default:
                D7.b_2.X(historyItem, "historyItem");
                String title = historyItem.title;
                D7.b_2.U(title);
                historyActivity.getClass();
                String url = historyItem.url;
                D7.b_2.X(url, "url");
                // Plain-text ACTION_SEND intent with the title as subject and the url as body,
                // wrapped in a chooser so the user picks the receiving app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", title);
                intent.putExtra("android.intent.extra.TEXT", url);
                historyActivity.startActivity(Intent.createChooser(intent, "Chia sẻ qua"));
                return;
        }
    }
}
