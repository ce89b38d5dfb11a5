/*
 * Holds the link dialog's views, already found by the caller. getRoot returns rootView as the
 * dialog's root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_link (LinkDialog): the link box, the link and its four action rows. */
public final class LinkDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout linkBox;
    public final AppCompatTextView tvCopyLink;
    public final AppCompatTextView tvDelete;
    public final AppCompatTextView tvDownload;
    public final AppCompatTextView tvLink;
    public final AppCompatTextView tvRename;
    /**
     * Kept apart from rootView; getRoot returns rootView whatever linkDialog holds.
     */
    public final LinearLayout linkDialog;

    /**
     * Five AppCompatTextView arguments run in a row, from tvCopyLink to tvRename, so swapping two
     * of them compiles unnoticed. No lookups happen here, so nulls stay null.
     */
    public LinkDialogBinding(LinearLayout rootView, LinearLayout linkBox, AppCompatTextView tvCopyLink, AppCompatTextView tvDelete,
                             AppCompatTextView tvDownload, AppCompatTextView tvLink, AppCompatTextView tvRename, LinearLayout linkDialog) {
        this.rootView = rootView;
        this.linkBox = linkBox;
        this.tvCopyLink = tvCopyLink;
        this.tvDelete = tvDelete;
        this.tvDownload = tvDownload;
        this.tvLink = tvLink;
        this.tvRename = tvRename;
        this.linkDialog = linkDialog;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
