/*
 * Dialog dismiss listener whose branch is chosen by a kind fixed at construction. Each of kinds 0
 * to 5 only reads a static value into a local and returns. That value comes from the main screen,
 * the private video fragment or the history screen. No dialog or screen state is changed, and kind
 * 6 or any other value takes an empty branch.
 */
package app.di;

import android.content.DialogInterface;

import app.glide.PrivateVideoFragment;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;

/* Dismiss listener shared by several dialogs; the case is picked by kind. */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Set once by the constructor; any value outside 0 to 5 does nothing on dismiss.
     */
    public final int kind;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                int defaultTab = MainActivity.defaultTab;
                break;
            }
            case 1: {
                int initialSort = PrivateVideoFragment.INITIAL_SORT;
                break;
            }
            case 2: {
                int initialSort = PrivateVideoFragment.INITIAL_SORT;
                break;
            }
            case 3: {
                int initialSort = PrivateVideoFragment.INITIAL_SORT;
                break;
            }
            case 4: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                break;
            }
            case 5: {
                int defaultTab = HistoryActivity.DEFAULT_TAB;
                break;
            }
            case 6: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
