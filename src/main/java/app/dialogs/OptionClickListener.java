/*
 * Dispatches taps on a LinkDialog's action views. Each listener holds the dialog and an index; it
 * invokes the callback that index selects with the dialog's link, then dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final LinkDialog host;

    public OptionClickListener(LinkDialog dialog, int index) {
        this.index = index;
        this.host = dialog;
    }

    @Override 
    public final void onClick(View view) {
        int index = this.index;
        LinkDialog dialog = this.host;
        // Each callback runs before dismiss, so it sees the dialog still showing. If a callback
        // throws, dismiss is never reached and the dialog stays open.
        switch (index) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Receives the same link string that the dialog displays.
                dialog.onDownload.invoke(dialog.link);
                dialog.dismiss();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCopyLink.invoke(dialog.link);
                dialog.dismiss();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onRename.invoke(dialog.link);
                dialog.dismiss();
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onDelete.invoke(dialog.link);
                dialog.dismiss();
            }
            // Index 4, used for the link box, and any index outside 0 to 3 close the dialog
            // without calling anything.
            default -> {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
            }
        }
    }
}
