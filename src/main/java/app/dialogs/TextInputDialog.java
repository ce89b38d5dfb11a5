/*
 * Runs one Dialog class in two modes fixed by the constructor. One mode is a two-option dialog
 * with a slot for a loaded native ad; the other is a text-input dialog prefilled with a current
 * name. onCreate inflates the layout for the mode, builds the matching binding and sizes the
 * window to a dimmed full screen. It then calls setupWindow and bindClickListeners, which both
 * cast the binding to the mode's type. In text-input mode, InputClickListener later reads the
 * EditText and calls onConfirm with the entered text.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.tallelio.videodownloader.MainActivity;
import com.tallelio.videodownloader.R;

import app.di.ExitAction;

import app.binding.InputDialogBinding;
import app.binding.OptionDialogBinding;

import ads.AdManager;
import ads.banner.AdController;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputDialog extends Dialog {
    /**
     * Mode 0 has this named constant; mode 1 is written as a literal in the text-input
     * constructor.
     */
    public static final int MODE_AD = 0;
    /**
     * Holds an OptionDialogBinding in mode 0 and an InputDialogBinding in mode 1. It is assigned
     * in onCreate, so any earlier read trips the null checks and throws an uninitialized-property
     * error.
     */
    public ViewBinding binding;
    // 0: option dialog with a native ad slot, 1: text input dialog
    public final int mode;
    /**
     * Holds the current name String in mode 1 and the MainActivity in mode 0. Only mode 1 reads it
     * here, as a String in setupWindow.
     */
    public final Object payload;
    /**
     * A Function1 that InputClickListener calls with the entered String in mode 1. In mode 0 it
     * holds the ExitAction.
     */
    public final Function onConfirm;

    /**
     * Text-input constructor. mode is fixed to 1 before any method can read it. currentName is
     * stored without a null check and is later cast to String and placed in the EditText.
     */
    public TextInputDialog(Context context, String currentName, Function1 onConfirm) {
        super(context);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.payload = currentName;
        this.onConfirm = onConfirm;
    }

    /**
     * Must run after onCreate has assigned binding, because each branch casts this.binding and
     * throws if it is null.
     */
    public final void bindClickListeners() {
        switch (mode) {
            case MODE_AD -> {
                OptionDialogBinding binding = (OptionDialogBinding) this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.tvOption2).setOnClickListener(new BindingClickListener(this, 0));
                OptionDialogBinding binding2 = (OptionDialogBinding) this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BindingClickListener clickListener = new BindingClickListener(this, 1);
                binding2.tvOption1.setOnClickListener(clickListener);
            }
            default -> {
                InputDialogBinding binding3 = (InputDialogBinding) this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Confirm gets index 0 and cancel gets index 1, matching the two cases in
                // InputClickListener.
                InputClickListener clickListener1 = new InputClickListener(this, 0);
                binding3.confirmButton.setOnClickListener(clickListener1);
                InputDialogBinding binding4 = (InputDialogBinding) this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                InputClickListener clickListener2 = new InputClickListener(this, 1);
                binding4.cancelButton.setOnClickListener(clickListener2);
            }
        }
    }

    /**
     * Both modes make the window background transparent, and the window may be null, in which case
     * that step is skipped. Only text-input mode then puts the payload in the EditText; for
     * example, a currentName of "clip" becomes the field's starting text.
     */
    public final void setupWindow() {
        switch (mode) {
            case MODE_AD -> {
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            default -> {
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Object currentName = this.payload;
                InputDialogBinding binding = (InputDialogBinding) this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatEditText) binding.addInputEt).setText((String) currentName);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The starting value equals the ID checked by the LinearLayout lookup in each branch. A
        // miss on that lookup is therefore reported without reassigning missingId.
        int missingId = 2131362469;
        switch (mode) {
            case MODE_AD -> {
                // super.onCreate runs before inflation in both branches.
                super.onCreate(savedInstanceState);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice, null, false);
                LinearLayout nativeIdView = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362469);
                if (nativeIdView != null) {
                    missingId = 2131362826;
                    TextView tvOption1 = (TextView) ViewBindings.findChildViewById(inflate, 2131362826);
                    if (tvOption1 != null) {
                        missingId = 2131362865;
                        TextView tvOption2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362865);
                        if (tvOption2 != null) {
                            LinearLayout rootView = (LinearLayout) inflate;
                            // The binding is stored before setContentView and before the helper
                            // calls below, all of which read it.
                            this.binding = new OptionDialogBinding(rootView, nativeIdView, tvOption1, tvOption2);
                            setContentView(rootView);
                            Window window = getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams lp = window.getAttributes();
                                // -1 is MATCH_PARENT for width and height, and dimAmount 0.8
                                // strongly darkens what lies behind. The transparent ColorDrawable
                                // drops the default dialog frame; setupWindow then sets it once
                                // more.
                                window.setLayout(-1, -1);
                                lp.dimAmount = 0.8f;
                                window.setAttributes(lp);
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // The helpers are called only after the binding exists; calling them
                            // earlier would throw.
                            setupWindow();
                            bindClickListeners();
                            // Looks up a preloaded ad controller under a fixed key. When none is
                            // stored, the dialog still shows, with nothing attached to the ad
                            // container.
                            AdController adController = (AdController) AdManager.loadedAds.get("BCB5E6A4F7940FE74B276FB611B0A758");
                            if (adController != null) {
                                OptionDialogBinding optionBinding = (OptionDialogBinding) this.binding;
                                if (optionBinding != null) {
                                    LinearLayout nativeAds = optionBinding.nativeAds;
                                    // Throws if the binding's nativeAds field is null, before
                                    // attachTo is called.
                                    Intrinsics.checkNotNullExpressionValue(nativeAds, "nativeAds");
                                    adController.attachTo(nativeAds);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return;
                        }
                    }
                }
                // Reached when any lookup in this branch failed; missingId names the view that was
                // not found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default -> {
                super.onCreate(savedInstanceState);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rename, null, false);
                // The EditText is the first view looked up here; its ID is assigned to missingId
                // only on the failure path below.
                AppCompatEditText addInputEt = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362089);
                if (addInputEt != null) {
                    // This view must be present but is not kept in the binding. If it is missing,
                    // missingId still holds its starting value, which is this same ID.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362469)) != null) {
                        missingId = 2131362789;
                        TextView tvOption12 = (TextView) ViewBindings.findChildViewById(inflate, 2131362789);
                        if (tvOption12 != null) {
                            missingId = 2131362792;
                            TextView tvOption22 = (TextView) ViewBindings.findChildViewById(inflate, 2131362792);
                            if (tvOption22 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // The EditText and the two text views go into the binding;
                                // bindClickListeners later reaches the text views as the confirm
                                // and cancel buttons.
                                this.binding = new InputDialogBinding(linearLayout, addInputEt, tvOption12, tvOption22, 1);
                                setContentView(linearLayout);
                                Window window = getWindow();
                                if (window != null) {
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    // This is the same full-screen, 80 percent dim and
                                    // transparent-frame setup as in mode 0.
                                    window.setLayout(-1, -1);
                                    attributes.dimAmount = 0.8f;
                                    window.setAttributes(attributes);
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                // setupWindow fills the EditText from the payload, and
                                // bindClickListeners attaches the confirm and cancel listeners;
                                // both need the binding assigned above.
                                setupWindow();
                                bindClickListeners();
                                return;
                            }
                        }
                    }
                } else {
                    // Only this path sets missingId to the EditText's ID, since that lookup comes
                    // first in this branch.
                    missingId = 2131362089;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Choice-mode constructor. mode is fixed to MODE_AD; the activity is kept as payload and the
     * ExitAction as onConfirm, neither checked for null here.
     */
    public TextInputDialog(MainActivity context, ExitAction onConfirm) {
        super(context);
        this.mode = MODE_AD;
        this.payload = context;
        this.onConfirm = onConfirm;
    }

}
