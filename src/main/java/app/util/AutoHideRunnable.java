/*
 * Runs one delayed UI step, chosen by kind, on an owner whose expected type depends on that kind.
 * The owner is cast inside each case, so an owner of the wrong type throws ClassCastException when
 * the step runs.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import app.binding.HomeBinding;
import app.binding.ListScreenBinding;
import app.galvavio.BrowserFragment;
import app.tab.TabFragment;

/**
 * Delayed UI steps (also named app.task.AutoHideRunnable, a subclass). Kind 7: the home search field gets the
 * soft keyboard. Kind 9 (BrowserFragment) and 10 (WebTabActivity): the enabled step of the
 * permission sheet starts blinking, to point the user at it.
 */
public class AutoHideRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public AutoHideRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                TabFragment fragment = (TabFragment) owner;
                View input = ((HomeBinding) fragment.getBinding()).searchInput;
                InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null; then no keyboard is requested.
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            case 9:
                blink(((BrowserFragment) owner).permissionLayoutBinding);
                return;
            // default covers kind 10 and any other value, so every such owner must be a
            // WebTabActivity.
            default:
                blink(((WebTabActivity) owner).permissionLayoutBinding);
        }
    }

    private static void blink(ListScreenBinding binding) {
        // The title blinks while it is enabled; otherwise the subtitle does.
        View step = binding.title.isEnabled() ? binding.title : binding.subtitle;
        Animation animation = new AlphaAnimation(1f, 0.3f);
        // Opacity goes from full to 30% over 500 ms and back, and the reverse repeat keeps it
        // going until the view's animation is cleared or replaced.
        animation.setDuration(500L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        step.startAnimation(animation);
    }
}
