/*
 * Shows a full-screen, dimmed dialog for one link with up to four actions: download, copy link,
 * rename and delete. The constructor stores the link, two visibility flags and four callbacks.
 * onCreate inflates the layout, finds each required view, shows or hides actions from the flags,
 * prints the link and gives every action view an OptionClickListener. That listener holds this
 * dialog and an index; on tap it invokes the matching callback with the stored link and then
 * dismisses the dialog. The callbacks can therefore only fire after onCreate has bound the views.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.LinkDialogBinding;

import com.tallelio.videodownloader.R;

import app.browser.webtab.WebTabMenuAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class LinkDialog extends Dialog {
    /**
     * Assigned once in onCreate. Every later read checks it for null and throws an
     * uninitialized-property error, so nothing may read it before the dialog is created.
     */
    public LinkDialogBinding binding;
    /**
     * When true, the download and rename actions are both shown; when false, both are hidden. The
     * two always share the same visibility.
     */
    public final boolean hasFileTag;
    /**
     * Shown as the dialog's text and passed unchanged to whichever callback is tapped.
     */
    public final String link;
    /**
     * OptionClickListener picks these by index: 0 download, 1 copy link, 2 rename, 3 delete. Each
     * receives the link string as its only argument.
     */
    public final Function1 onCopyLink;
    public final Function1 onDelete;
    public final Function1 onDownload;
    public final Function1 onRename;
    /**
     * Controls only the delete action: true shows it and false hides it. Copy link is never
     * toggled in this class, so it keeps the visibility the layout gives it.
     */
    public final boolean showNote;

    /**
     * Context and link are null-checked and throw if missing. The four WebTabMenuAction arguments
     * are stored as Function1 values and called later with the link.
     */
    public LinkDialog(Context context, String link, boolean showNote, boolean hasFileTag,
                      WebTabMenuAction onDownload,
                      WebTabMenuAction onCopyLink,
                      WebTabMenuAction onRename,
                      WebTabMenuAction onDelete) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.showNote = showNote;
        this.hasFileTag = hasFileTag;
        this.onDownload = onDownload;
        this.onCopyLink = onCopyLink;
        this.onRename = onRename;
        this.onDelete = onDelete;
    }

    /**
     * Builds the binding by hand and fails loudly if the layout lacks any expected view. Window
     * setup, visibility and listeners are applied only after every lookup has succeeded.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Drawable colorDrawable;
        int missingId;
        super.onCreate(bundle);
        // The view is inflated with no parent and without attaching, so the returned root is the
        // layout's own top view. That root becomes both the binding root and the content view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_link, (ViewGroup) null, false);
        // i always holds the ID of the view currently being looked up. When a lookup returns null,
        // control drops out of the nested ifs, and the exception at the end names exactly that
        // view.
        int i = 2131362469;
        LinearLayout linkBox = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362469);
        if (linkBox != null) {
            i = 2131362799;
            AppCompatTextView tvCopyLink = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362799);
            if (tvCopyLink != null) {
                i = 2131362807;
                AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362807);
                if (tvDelete != null) {
                    i = 2131362821;
                    AppCompatTextView tvDownload = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362821);
                    if (tvDownload != null) {
                        i = 2131362831;
                        AppCompatTextView tvLink = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362831);
                        if (tvLink != null) {
                            i = 2131362844;
                            AppCompatTextView tvRename = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362844);
                            if (tvRename != null) {
                                // The root is cast to LinearLayout and passed to the binding
                                // twice, as its first and last argument.
                                LinearLayout linkDialog = (LinearLayout) inflate;
                                this.binding = new LinkDialogBinding(linkDialog, linkBox, tvCopyLink, tvDelete, tvDownload, tvLink, tvRename, linkDialog);
                                // The content view is set only after the binding exists, so later
                                // code can reach every view through this.binding.
                                setContentView(linkDialog);
                                // getWindow() can return null, and in that case the sizing and
                                // dimming are skipped without error.
                                Window window = getWindow();
                                if (window != null) {
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    // -1 is MATCH_PARENT for both width and height, so the dialog
                                    // covers the screen. A dimAmount of 0.8 darkens what lies
                                    // behind it strongly. ColorDrawable(0) is fully transparent,
                                    // which removes the default dialog frame so only the layout
                                    // draws.
                                    window.setLayout(-1, -1);
                                    lp.dimAmount = 0.8f;
                                    window.setAttributes(lp);
                                    colorDrawable = new ColorDrawable(0);
                                    window.setBackgroundDrawable(colorDrawable);
                                }

                                // Example: with showNote false and hasFileTag true, delete is
                                // hidden while download and rename are shown. Copy link stays as
                                // the layout defines it.
                                if (this.showNote) {
                                    LinkDialogBinding linkDialogBinding = this.binding;
                                    if (linkDialogBinding != null) {
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) linkDialogBinding.tvDelete;
                                        // 0 is View.VISIBLE, so the view is shown even if the
                                        // layout had hidden it.
                                        appCompatTextView.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    LinkDialogBinding linkDialogBinding = this.binding;
                                    if (linkDialogBinding != null) {
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) linkDialogBinding.tvDelete;
                                        appCompatTextView.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }

                                // Download and rename are switched together here, so neither can
                                // be shown without the other.
                                if (this.hasFileTag) {
                                    LinkDialogBinding linkDialogBinding = this.binding;
                                    if (linkDialogBinding != null) {
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) linkDialogBinding.tvDownload;
                                        // 0 is View.VISIBLE; the rename view below is set the same
                                        // way.
                                        appCompatTextView2.setVisibility(0);
                                        LinkDialogBinding linkDialogBinding2 = this.binding;
                                        if (linkDialogBinding2 != null) {
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) linkDialogBinding2.tvRename;
                                            appCompatTextView3.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    LinkDialogBinding linkDialogBinding3 = this.binding;
                                    if (linkDialogBinding3 != null) {
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) linkDialogBinding3.tvDownload;
                                        appCompatTextView4.setVisibility(View.GONE);
                                        LinkDialogBinding linkDialogBinding4 = this.binding;
                                        if (linkDialogBinding4 != null) {
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) linkDialogBinding4.tvRename;
                                            appCompatTextView5.setVisibility(View.GONE);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }

                                // The transparent background is set on the window again here. This
                                // step does not depend on the sizing block above, and it is
                                // skipped if the window is null.
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    colorDrawable = new ColorDrawable(0);
                                    window2.setBackgroundDrawable(colorDrawable);
                                }
                                LinkDialogBinding linkDialogBinding = this.binding;
                                if (linkDialogBinding != null) {
                                    ((AppCompatTextView) linkDialogBinding.tvLink).setText(this.link);
                                    LinkDialogBinding linkDialogBinding2 = this.binding;
                                    if (linkDialogBinding2 != null) {
                                        ((AppCompatTextView) linkDialogBinding2.tvDownload).setOnClickListener(new OptionClickListener(this, 0));
                                        LinkDialogBinding linkDialogBinding3 = this.binding;
                                        if (linkDialogBinding3 != null) {
                                            ((AppCompatTextView) linkDialogBinding3.tvCopyLink).setOnClickListener(new OptionClickListener(this, 1));
                                            LinkDialogBinding linkDialogBinding4 = this.binding;
                                            if (linkDialogBinding4 != null) {
                                                ((AppCompatTextView) linkDialogBinding4.tvRename).setOnClickListener(new OptionClickListener(this, 2));
                                                LinkDialogBinding linkDialogBinding5 = this.binding;
                                                if (linkDialogBinding5 != null) {
                                                    ((AppCompatTextView) linkDialogBinding5.tvDelete).setOnClickListener(new OptionClickListener(this, 3));
                                                    LinkDialogBinding linkDialogBinding6 = this.binding;
                                                    if (linkDialogBinding6 != null) {
                                                        ((LinearLayout) linkDialogBinding6.linkBox).setOnClickListener(new OptionClickListener(this, 4));
                                                        // This is the only normal exit from onCreate; every
                                                        // other path ends in a throw.
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // Reached only when the binding read just before setting the link
                                // text is null.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any findChildViewById call returned null. i still holds that view's numeric
        // ID, and getResourceName turns it into a readable resource name for the message.
        missingId = i;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
