/*
 * Routes taps on home-screen controls to actions of one TabFragment, chosen by action. Cases 0, 6,
 * 7 and 9 build an Intent with an "open" extra, plus "start" for the history screen, and start it
 * through fragment.screenLauncher; case 5 uses startActivity instead. Case 8 and the site cases
 * pass the search text or a fixed site address to fragment.openInBrowser. Case 10 focuses and
 * empties the search field, with a 500 ms debounce kept in fragment.lastClickTime. Numbers 0 to 16
 * have their own case, and any other number opens the default site.
 */
package app.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.tallelio.videodownloader.ui.MiniGameActivity;
import com.tallelio.videodownloader.ui.guide.GuideActivity;
import com.tallelio.videodownloader.ui.history.HistoryActivity;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import app.binding.HomeBinding;
import app.task.AutoHideRunnable;

public final class NavClickListener implements View.OnClickListener {
    /**
     * The number alone decides what a tap does, so it must match the control the listener is
     * attached to.
     */
    public final int action;
    public final TabFragment fragment;

    public NavClickListener(TabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        TabFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so these taps must arrive while it is attached.
                Context context = fragment.requireContext();
                D7.b_2.W(context, "requireContext(...)");
                Intent intent = new Intent(context, GuideActivity.class);
                intent.putExtra("open", "home");
                fragment.screenLauncher.launch(intent);
                return;
            }
            case 1: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                // Cases 1 to 4 and 11 to 16 each pass one fixed site address to openInBrowser;
                // only the address differs between them.
                fragment.openInBrowser("https://www.sharechat.com/");
                return;
            }
            case 2: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.tumblr.com/explore/video");
                return;
            }
            case 3: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://x.com");
                return;
            }
            case 4: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://rumble.com");
                return;
            }
            case 5: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                // Unlike the guide, history and tabs cases, this one uses startActivity directly
                // and not screenLauncher.
                fragment.startActivity(new Intent(fragment.requireContext(), MiniGameActivity.class));
                return;
            }
            case 6: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                Context context = fragment.requireContext();
                D7.b_2.W(context, "requireContext(...)");
                Intent intent = new Intent(context, HistoryActivity.class);
                // Cases 6 and 7 open the same HistoryActivity and differ only in the "open" extra,
                // bookmark versus history; both set "start" to home.
                intent.putExtra("open", "bookmark");
                intent.putExtra("start", "home");
                fragment.screenLauncher.launch(intent);
                return;
            }
            case 7: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                Context context = fragment.requireContext();
                D7.b_2.W(context, "requireContext(...)");
                Intent intent = new Intent(context, HistoryActivity.class);
                intent.putExtra("open", "history");
                intent.putExtra("start", "home");
                fragment.screenLauncher.launch(intent);
                return;
            }
            case 8: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                CharSequence text = ((HomeBinding) fragment.getBinding()).searchInput.getText();
                D7.b_2.W(text, "getText(...)");
                // An empty field opens nothing and stays as it is. Otherwise the text is opened
                // before it is cleared; clearing first would pass an empty string.
                if (text.length() > 0) {
                    fragment.openInBrowser(((HomeBinding) fragment.getBinding()).searchInput.getText().toString());
                    ((HomeBinding) fragment.getBinding()).searchInput.getText().clear();
                    return;
                }
                return;
            }
            case 9: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), TabsActivity.class);
                intent.putExtra("open", "home");
                fragment.screenLauncher.launch(intent);
                return;
            }
            case 10: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                // ignore taps that come within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 500) {
                    // Example: taps at 1000 ms and 1300 ms elapsed time give a gap of 300 < 500,
                    // so the second is ignored; a tap at 1600 ms gives 600, runs, and stores its
                    // own time.
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                    ((HomeBinding) fragment.getBinding()).searchInput.requestFocus();
                    ((HomeBinding) fragment.getBinding()).searchInput.setText("");
                    // After 300 ms, an AutoHideRunnable with code 7 runs on the main looper, after
                    // the focus and text changes above.
                    new Handler(Looper.getMainLooper()).postDelayed(new AutoHideRunnable(fragment, 7), 300L);
                    return;
                }
                // An ignored tap leaves the switch, and the method ends with nothing changed.
                break;
            }
            case 11: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.google.com");
                return;
            }
            case 12: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.facebook.com/reel");
                return;
            }
            case 13: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.instagram.com/reels");
                return;
            }
            case 14: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.tiktok.com");
                return;
            }
            case 15: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://vimeo.com/watch");
                return;
            }
            case 16: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.imdb.com");
                return;
            }
            // Any action number above 16, or below 0, opens this last fixed site address.
            default: {
                int initialIndex = TabFragment.INITIAL_INDEX;
                D7.b_2.X(fragment, "this$0");
                fragment.openInBrowser("https://www.dailymotion.com");
                return;
            }
        }
    }
}
