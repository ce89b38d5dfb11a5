/*
 * Interprets activity results for the web-tab screen's permission prompt, choosing its behaviour
 * by the type fixed at construction. Type 0 passes the video-read permission on to
 * videoPermissionLauncher; types 1 and 2 first show the prompt's container, then on a grant ask
 * the activity's hasNotificationPermission or hasStoragePermission whether to close the permission
 * sheet or restyle the prompt. The default branch decides from both checks alone. Every restyle
 * removes any pending run of the activity's shared runnable and posts it again 5000 ms later. Each
 * activity field is null-checked at every read.
 */
package app.browser.webtab;

import android.graphics.Color;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import app.binding.ListScreenBinding;
import app.task.AutoHideRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    /**
     * Type 1 handles a grant confirmed by hasNotificationPermission, type 2 one confirmed by
     * hasStoragePermission, 0 forwards to the video request, and any other value handles a result
     * checked against both.
     */
    public final int type;
    /**
     * Every view, dialog, handler and runnable touched here lives on this activity; the callback
     * holds no state beyond type.
     */
    public final WebTabActivity activity;

    /**
     * type is fixed at construction, so each registered request needs its own instance with the
     * matching type. For types 0 to 2, obj passed to onActivityResult must be a Boolean.
     */
    public PermissionResultCallback(WebTabActivity webTabActivity, int i) {
        this.type = i;
        this.activity = webTabActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Types 0 to 2 unbox obj, so a null or non-Boolean obj throws there; the default branch
        // accepts any non-null obj.
        switch (this.type) {
            case 0:
                ((Boolean) obj).booleanValue();
                D7.b_2.X(this.activity, "this$0");
                // Whatever obj holds, the READ_MEDIA_VIDEO permission string goes to
                // videoPermissionLauncher; no view or dialog changes in this branch.
                this.activity.videoPermissionLauncher.a("android.permission.READ_MEDIA_VIDEO");
                return;
            case 1:
                // obj is the grant flag; unboxing throws NullPointerException on null and
                // ClassCastException on a non-Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                WebTabActivity webTabActivity = this.activity;
                D7.b_2.X(webTabActivity, "this$0");
                // The container is made visible (0 is View.VISIBLE) before the flag is read, so it
                // shows again on grant and on denial alike.
                ListScreenBinding listScreenBinding = webTabActivity.permissionLayoutBinding;
                // If permissionLayoutBinding is unset, c1 receives the field name and throw null
                // raises NullPointerException, so nothing below runs; every later field read
                // repeats this guard.
                if (listScreenBinding == null) {
                    D7.b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) listScreenBinding.container).setVisibility(0);
                if (booleanValue) {
                    // The flag alone does not close the sheet; hasNotificationPermission must also report
                    // access now. Otherwise the layout below is restyled and the sheet stays open.
                    if (this.activity.hasNotificationPermission()) {
                        // Only bottomSheetPermissionDialog is closed here; the default branch
                        // closes bottomSheetDialog, a different field.
                        BottomSheetDialog bottomSheetPermissionDialog = this.activity.bottomSheetPermissionDialog;
                        if (bottomSheetPermissionDialog == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        // The return right after dismissing means none of the restyle steps run
                        // once the permission is confirmed.
                        bottomSheetPermissionDialog.dismiss();
                        return;
                    } else {
                        // Restyle steps: stop the subtitle's animation, restart the auto-hide timer,
                        // then swap which text view looks enabled. The subtitle gets the disabled
                        // grey 2131230944 style and the title the enabled white 2131230945 style.
                        // The storage-only branch of the default case sets the same look and
                        // should stay in step with this one.
                        ListScreenBinding listScreenBinding2 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding2 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding2.subtitle).clearAnimation();
                        // Removing before posting restarts the timer instead of stacking runs: if
                        // an earlier post was made 2000 ms ago it would fire in 3000 ms, but after
                        // removal the only pending run fires 5000 ms from now.
                        Handler handler = this.activity.handler;
                        if (handler == null) {
                            D7.b_2.c1("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable = this.activity.runnable;
                        // handler and runnable are activity fields, so this is the same timer that
                        // every restyle path in this class restarts.
                        if (autoHideRunnable == null) {
                            D7.b_2.c1("runnable");
                            throw null;
                        }
                        handler.removeCallbacks(autoHideRunnable);
                        Handler handler2 = this.activity.handler;
                        if (handler2 == null) {
                            D7.b_2.c1("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable2 = this.activity.runnable;
                        if (autoHideRunnable2 == null) {
                            D7.b_2.c1("runnable");
                            throw null;
                        }
                        // postDelayed takes milliseconds, so 5000L is five seconds from this call.
                        handler2.postDelayed(autoHideRunnable2, 5000L);
                        ListScreenBinding listScreenBinding3 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding3 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding3.subtitle).setEnabled(false);
                        ListScreenBinding listScreenBinding4 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding4 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding4.subtitle).setBackgroundResource(2131230944);
                        ListScreenBinding listScreenBinding5 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding5 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        // Label string 2131886517 and badge drawable 2131231202 are the same pair
                        // the default branch sets on its storage-only path.
                        listScreenBinding5.label.setText(this.activity.getString(2131886517));
                        ListScreenBinding listScreenBinding6 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding6 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((ImageView) listScreenBinding6.badge).setImageResource(2131231202);
                        ListScreenBinding listScreenBinding7 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding7 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding7.subtitle).setTextColor(Color.parseColor("#808080"));
                        // The binding is read fresh from the activity for each step rather than
                        // kept in a local, which is why each read carries its own guard.
                        ListScreenBinding listScreenBinding8 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding8 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding8.title).setEnabled(true);
                        // The title is enabled only after the subtitle is disabled, so the two
                        // views end with opposite states.
                        ListScreenBinding listScreenBinding9 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding9 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding9.title).setBackgroundResource(2131230945);
                        ListScreenBinding listScreenBinding10 = this.activity.permissionLayoutBinding;
                        if (listScreenBinding10 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding10.title).setTextColor(Color.parseColor("#FFFFFF"));
                        // The bottom sheet stays open on this path; only its content changes.
                        return;
                    }
                } else {
                    // A denied flag skips all view changes apart from the container shown above
                    // and hands control to onPermissionDenied.
                    this.activity.onPermissionDenied();

                    return;
                }
            case 2:
                // Same flow as type 1 for storage, with the look swapped the other way: the title
                // ends disabled and the subtitle enabled.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                WebTabActivity webTabActivity2 = this.activity;
                D7.b_2.X(webTabActivity2, "this$0");
                ListScreenBinding listScreenBinding11 = webTabActivity2.permissionLayoutBinding;
                if (listScreenBinding11 == null) {
                    D7.b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) listScreenBinding11.container).setVisibility(0);
                // Denial is tested first here, whereas type 1 tests the grant first; the outcomes
                // take the same shape.
                if (!booleanValue2) {
                    this.activity.onPermissionDenied();

                    return;
                } else if (this.activity.hasStoragePermission()) {
                    BottomSheetDialog bottomSheetPermissionDialog2 = this.activity.bottomSheetPermissionDialog;
                    if (bottomSheetPermissionDialog2 == null) {
                        D7.b_2.c1("bottomSheetPermissionDialog");
                        throw null;
                    }
                    // Reaching this dismiss needs both a true flag and hasStoragePermission true;
                    // a true flag with hasStoragePermission false takes the restyle branch below.
                    bottomSheetPermissionDialog2.dismiss();
                    return;
                } else {
                    // The title is the view disabled in this look, so its animation is the one
                    // cleared.
                    ListScreenBinding listScreenBinding12 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding12 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding12.title).clearAnimation();
                    Handler handler3 = this.activity.handler;
                    if (handler3 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable3 = this.activity.runnable;
                    if (autoHideRunnable3 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    // Same timer restart as in type 1: the pending run is removed and one run
                    // posted 5000 ms later.
                    handler3.removeCallbacks(autoHideRunnable3);
                    Handler handler4 = this.activity.handler;
                    if (handler4 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable4 = this.activity.runnable;
                    if (autoHideRunnable4 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    handler4.postDelayed(autoHideRunnable4, 5000L);
                    ListScreenBinding listScreenBinding13 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding13 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding13.title).setEnabled(false);
                    // The title gets background 2131230944 and grey #808080 text, the subtitle
                    // 2131230945 and white text; the default branch's no-storage path sets this
                    // same look.
                    ListScreenBinding listScreenBinding14 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding14 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding14.title).setBackgroundResource(2131230944);
                    ListScreenBinding listScreenBinding15 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding15 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    // Label string 2131886561 and badge drawable 2131231248 pair with this look
                    // and are also set on the default branch's no-storage path.
                    listScreenBinding15.label.setText(this.activity.getString(2131886561));
                    ListScreenBinding listScreenBinding16 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding16 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((ImageView) listScreenBinding16.badge).setImageResource(2131231248);
                    ListScreenBinding listScreenBinding17 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding17 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding17.title).setTextColor(Color.parseColor("#808080"));
                    ListScreenBinding listScreenBinding18 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding18 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding18.subtitle).setEnabled(true);
                    ListScreenBinding listScreenBinding19 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding19 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding19.subtitle).setBackgroundResource(2131230945);
                    ListScreenBinding listScreenBinding20 = this.activity.permissionLayoutBinding;
                    if (listScreenBinding20 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding20.subtitle).setTextColor(Color.parseColor("#FFFFFF"));
                    // As in type 1, the sheet stays open after the restyle.
                    return;
                }
            // Any other type treats obj as a returned result object. Its content is never read.
            // The branch depends only on what hasStoragePermission and hasNotificationPermission report
            // at this moment.
            default:
                Object activityResult = obj;
                WebTabActivity this$0 = this.activity;
                D7.b_2.X(this$0, "this$0");
                D7.b_2.X(activityResult, "result");
                // Three outcomes, tested in order: both permissions present closes
                // bottomSheetDialog; storage alone gives type 1's look; no storage gives type 2's
                // look whatever the notification state. For example, storage true and notification
                // false fails this test and takes the next.
                if (this$0.hasStoragePermission() && this$0.hasNotificationPermission()) {
                    // bottomSheetDialog is a different field from the bottomSheetPermissionDialog
                    // that types 1 and 2 close.
                    BottomSheetDialog bottomSheetDialog = this$0.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        D7.b_2.c1("bottomSheetDialog");
                        throw null;
                    }
                    // No return follows; control falls to the single return at the end of this
                    // branch.
                    bottomSheetDialog.dismiss();
                } else if (this$0.hasStoragePermission()) {
                    ListScreenBinding listScreenBinding21 = this$0.permissionLayoutBinding;
                    if (listScreenBinding21 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding21.subtitle).clearAnimation();
                    // Same timer restart as in types 1 and 2.
                    Handler handler5 = this$0.handler;
                    if (handler5 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable5 = this$0.runnable;
                    if (autoHideRunnable5 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    handler5.removeCallbacks(autoHideRunnable5);
                    Handler handler6 = this$0.handler;
                    if (handler6 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable6 = this$0.runnable;
                    if (autoHideRunnable6 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    handler6.postDelayed(autoHideRunnable6, 5000L);
                    ListScreenBinding listScreenBinding22 = this$0.permissionLayoutBinding;
                    if (listScreenBinding22 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding22.subtitle).setEnabled(false);
                    ListScreenBinding listScreenBinding23 = this$0.permissionLayoutBinding;
                    if (listScreenBinding23 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding23.subtitle).setBackgroundResource(2131230944);
                    // The subtitle colour is set before the label and badge here, unlike type 1,
                    // yet the final look matches because each call touches a separate view.
                    ListScreenBinding listScreenBinding24 = this$0.permissionLayoutBinding;
                    if (listScreenBinding24 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding24.subtitle).setTextColor(Color.parseColor("#808080"));
                    ListScreenBinding listScreenBinding25 = this$0.permissionLayoutBinding;
                    if (listScreenBinding25 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    // Same label string and badge drawable as type 1's restyle.
                    listScreenBinding25.label.setText(this$0.getString(2131886517));
                    ListScreenBinding listScreenBinding26 = this$0.permissionLayoutBinding;
                    if (listScreenBinding26 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((ImageView) listScreenBinding26.badge).setImageResource(2131231202);
                    ListScreenBinding listScreenBinding27 = this$0.permissionLayoutBinding;
                    if (listScreenBinding27 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding27.title).setEnabled(true);
                    ListScreenBinding listScreenBinding28 = this$0.permissionLayoutBinding;
                    if (listScreenBinding28 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding28.title).setBackgroundResource(2131230945);
                    ListScreenBinding listScreenBinding29 = this$0.permissionLayoutBinding;
                    if (listScreenBinding29 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding29.title).setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // Reached whenever storage access is missing, regardless of notification
                    // access; the steps match type 2's restyle apart from their order.
                    ListScreenBinding listScreenBinding30 = this$0.permissionLayoutBinding;
                    if (listScreenBinding30 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding30.title).clearAnimation();
                    Handler handler7 = this$0.handler;
                    if (handler7 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable7 = this$0.runnable;
                    if (autoHideRunnable7 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    handler7.removeCallbacks(autoHideRunnable7);
                    Handler handler8 = this$0.handler;
                    if (handler8 == null) {
                        D7.b_2.c1("handler");
                        throw null;
                    }
                    AutoHideRunnable autoHideRunnable8 = this$0.runnable;
                    if (autoHideRunnable8 == null) {
                        D7.b_2.c1("runnable");
                        throw null;
                    }
                    handler8.postDelayed(autoHideRunnable8, 5000L);
                    ListScreenBinding listScreenBinding31 = this$0.permissionLayoutBinding;
                    if (listScreenBinding31 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding31.subtitle).setEnabled(true);
                    ListScreenBinding listScreenBinding32 = this$0.permissionLayoutBinding;
                    if (listScreenBinding32 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding32.subtitle).setBackgroundResource(2131230945);
                    ListScreenBinding listScreenBinding33 = this$0.permissionLayoutBinding;
                    if (listScreenBinding33 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding33.subtitle).setTextColor(Color.parseColor("#FFFFFF"));
                    ListScreenBinding listScreenBinding34 = this$0.permissionLayoutBinding;
                    if (listScreenBinding34 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    // Same label string and badge drawable as type 2's restyle.
                    listScreenBinding34.label.setText(this$0.getString(2131886561));
                    ListScreenBinding listScreenBinding35 = this$0.permissionLayoutBinding;
                    if (listScreenBinding35 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((ImageView) listScreenBinding35.badge).setImageResource(2131231248);
                    ListScreenBinding listScreenBinding36 = this$0.permissionLayoutBinding;
                    if (listScreenBinding36 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding36.title).setEnabled(false);
                    ListScreenBinding listScreenBinding37 = this$0.permissionLayoutBinding;
                    if (listScreenBinding37 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding37.title).setBackgroundResource(2131230944);
                    ListScreenBinding listScreenBinding38 = this$0.permissionLayoutBinding;
                    if (listScreenBinding38 == null) {
                        D7.b_2.c1("permissionLayoutBinding");
                        throw null;
                    }
                    ((TextView) listScreenBinding38.title).setTextColor(Color.parseColor("#808080"));
                }

                // All three outcomes end at this return; the callback stores no result.
                return;
        }
    }
}
