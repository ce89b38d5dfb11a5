/*
 * Receives activity results for a BrowserFragment and updates its permission bottom sheet. One
 * class serves four registrations, told apart by the kind value fixed at construction. Kind 0
 * ignores its result and goes straight on to the fragment's READ_MEDIA_VIDEO request. Kinds 1 and
 * 2 take a Boolean grant result, and any other kind takes an ActivityResult and queries both
 * permissions itself. Each path either dismisses a bottom sheet, hands a denial to the fragment,
 * or swaps which of the binding's e and f views is enabled while restarting a 5000 ms timer on the
 * fragment's shared handler.
 */
package app.galvavio;

import android.graphics.Color;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.binding.ListScreenBinding;
import app.util.AutoHideRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

// Handles the results of the fragment's permission requests; kind selects which request the result belongs to.
public final class PermissionCallback implements ActivityResultCallback<Object> {
    /**
     * Chooses the switch branch in onActivityResult: 0, 1 and 2 have their own branches, and every
     * other value, negatives included, falls to the default branch, which expects an
     * ActivityResult.
     */
    public final int kind;
    /**
     * Not checked when stored; a null fragment fails only later, in the checkNotNullParameter call
     * of whichever branch runs.
     */
    public final BrowserFragment fragment;
    /**
     * Stores both arguments with no other work, so one fragment can own several callbacks that
     * differ only in kind.
     */
    public PermissionCallback(BrowserFragment browserFragment, int i) {
        this.kind = i;
        this.fragment = browserFragment;
    }
    /**
     * The parameter is typed Object because the four registrations deliver different result types.
     * Each branch casts it to the type it expects, so a callback built with the wrong kind for its
     * registration fails with ClassCastException.
     */
    @Override
    public final void onActivityResult(Object o) {
        int i = kind;
        BrowserFragment browserFragment = fragment;
        switch (i) {
            case 0:
                // static field read; the value is not used
                int i2 = BrowserFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                // The incoming result is never read. Whatever came back, this kind always goes on
                // to the READ_MEDIA_VIDEO request through the fragment's videoPermissionLauncher,
                // so it chains one request after another.
                browserFragment.videoPermissionLauncher.launch("android.permission.READ_MEDIA_VIDEO");
                return;
            case 1:
                // A null result throws NullPointerException on unboxing, and a non-Boolean result
                // throws ClassCastException, before any UI work is done.
                boolean booleanValue = ((Boolean) o).booleanValue();
                int i3 = BrowserFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                // If any binding read in this branch is null, control drops out of the nested ifs
                // to the throw after the block. That single UninitializedPropertyAccessException
                // for permissionLayoutBinding covers every read.
                ListScreenBinding listScreenBinding = browserFragment.permissionLayoutBinding;
                // Once the binding exists, the g view is made visible (0 is View.VISIBLE) before
                // the result is looked at. It therefore shows on every outcome of this branch,
                // denial included.
                if (listScreenBinding != null) {
                    ((FrameLayout) listScreenBinding.g).setVisibility(0);
                    // A granted Boolean is not enough on its own. hasNotificationPermission() is
                    // asked again, and only if it also reports true is bottomSheetPermissionDialog
                    // dismissed.
                    if (booleanValue) {
                        if (browserFragment.hasNotificationPermission()) {
                            BottomSheetDialog bottomSheetDialog = browserFragment.bottomSheetPermissionDialog;
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                                return;
                            } else {
                                // Reached only when the dialog field was never set.
                                // throwUninitializedPropertyAccessException always throws, so the
                                // throw null after it never runs and only closes off the path.
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPermissionDialog");
                                throw null;
                            }
                        }
                        // Reached when the Boolean said granted but hasNotificationPermission()
                        // still reports false. The sheet stays open and its enabled view moves
                        // from f to e.
                        ListScreenBinding listScreenBinding2 = browserFragment.permissionLayoutBinding;
                        // clearAnimation on f stops any animation still running on it before it is
                        // disabled below.
                        if (listScreenBinding2 != null) {
                            ((TextView) listScreenBinding2.f).clearAnimation();
                            Handler handler = browserFragment.handler;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            AutoHideRunnable autoHideRunnable = browserFragment.runnable;
                            if (autoHideRunnable == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                throw null;
                            }
                            // Calling removeCallbacks before postDelayed restarts the timer
                            // instead of queuing a second run. If a result arrives 3 s into a
                            // pending 5 s delay, the old post is dropped and the runnable fires
                            // once, 5 s after this call.
                            handler.removeCallbacks(autoHideRunnable);
                            // The handler and runnable fields are read again here instead of
                            // reusing the locals above, so their uninitialized checks repeat.
                            Handler handler2 = browserFragment.handler;
                            if (handler2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            AutoHideRunnable autoHideRunnable2 = browserFragment.runnable;
                            if (autoHideRunnable2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                throw null;
                            }
                            // postDelayed takes milliseconds, so 5000L schedules the runnable five
                            // seconds after this result unless it is removed or posted again
                            // first.
                            handler2.postDelayed(autoHideRunnable2, 5000L);
                            ListScreenBinding listScreenBinding3 = browserFragment.permissionLayoutBinding;
                            // From here f is disabled, with gray #808080 text and the background
                            // resource this file only ever gives a disabled view. e is enabled
                            // with white #FFFFFF text and the other background. i and h get the
                            // text and image that this file always pairs with f being disabled.
                            if (listScreenBinding3 != null) {
                                ((TextView) listScreenBinding3.f).setEnabled(false);
                                ListScreenBinding listScreenBinding4 = browserFragment.permissionLayoutBinding;
                                if (listScreenBinding4 != null) {
                                    ((TextView) listScreenBinding4.f).setBackgroundResource(2131230944);
                                    ListScreenBinding listScreenBinding5 = browserFragment.permissionLayoutBinding;
                                    if (listScreenBinding5 != null) {
                                        // Fragment.getString resolves through the fragment's
                                        // context, so it throws IllegalStateException if the
                                        // fragment is no longer attached when the result arrives.
                                        listScreenBinding5.i.setText(browserFragment.getString(2131886517));
                                        ListScreenBinding listScreenBinding6 = browserFragment.permissionLayoutBinding;
                                        if (listScreenBinding6 != null) {
                                            ((ImageView) listScreenBinding6.h).setImageResource(2131231202);
                                            ListScreenBinding listScreenBinding7 = browserFragment.permissionLayoutBinding;
                                            if (listScreenBinding7 != null) {
                                                ((TextView) listScreenBinding7.f).setTextColor(Color.parseColor("#808080"));
                                                ListScreenBinding listScreenBinding8 = browserFragment.permissionLayoutBinding;
                                                if (listScreenBinding8 != null) {
                                                    ((TextView) listScreenBinding8.e).setEnabled(true);
                                                    ListScreenBinding listScreenBinding9 = browserFragment.permissionLayoutBinding;
                                                    if (listScreenBinding9 != null) {
                                                        ((TextView) listScreenBinding9.e).setBackgroundResource(2131230945);
                                                        ListScreenBinding listScreenBinding10 = browserFragment.permissionLayoutBinding;
                                                        if (listScreenBinding10 != null) {
                                                            ((TextView) listScreenBinding10.e).setTextColor(Color.parseColor("#FFFFFF"));
                                                            // Only a chain where every binding read succeeds
                                                            // returns here. Any null on the way falls through to
                                                            // the shared throw below the block.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A denial does no UI work in this class. Everything after a refusal is
                        // left to onPermissionDenied(), with the g view already made visible
                        // above.
                        browserFragment.onPermissionDenied();
                        return;
                    }
                }
                // Shared exit for every null binding read in kind 1, from the first check down to
                // the deepest nested one.
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayoutBinding");
                throw null;
            case 2:
                // Mirrors kind 1 with the roles swapped. The grant is confirmed with
                // hasStoragePermission(), and when that check still fails, e is cleared and
                // disabled while f becomes enabled.
                boolean booleanValue2 = ((Boolean) o).booleanValue();
                int i4 = BrowserFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                ListScreenBinding listScreenBinding11 = browserFragment.permissionLayoutBinding;
                if (listScreenBinding11 != null) {
                    ((FrameLayout) listScreenBinding11.g).setVisibility(0);
                    if (booleanValue2) {
                        // Dismisses bottomSheetPermissionDialog, the same field kind 1 dismisses,
                        // not the bottomSheetDialog that the default branch closes.
                        if (browserFragment.hasStoragePermission()) {
                            BottomSheetDialog bottomSheetDialog2 = browserFragment.bottomSheetPermissionDialog;
                            if (bottomSheetDialog2 != null) {
                                bottomSheetDialog2.dismiss();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetPermissionDialog");
                                throw null;
                            }
                        }
                        ListScreenBinding listScreenBinding12 = browserFragment.permissionLayoutBinding;
                        if (listScreenBinding12 != null) {
                            ((TextView) listScreenBinding12.e).clearAnimation();
                            Handler handler3 = browserFragment.handler;
                            if (handler3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            AutoHideRunnable autoHideRunnable3 = browserFragment.runnable;
                            if (autoHideRunnable3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                throw null;
                            }
                            // This is the same restart as in kind 1. Both kinds use one handler
                            // field and one runnable field, so a result of either kind resets a
                            // countdown the other started.
                            handler3.removeCallbacks(autoHideRunnable3);
                            Handler handler4 = browserFragment.handler;
                            if (handler4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            AutoHideRunnable autoHideRunnable4 = browserFragment.runnable;
                            if (autoHideRunnable4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                                throw null;
                            }
                            handler4.postDelayed(autoHideRunnable4, 5000L);
                            ListScreenBinding listScreenBinding13 = browserFragment.permissionLayoutBinding;
                            if (listScreenBinding13 != null) {
                                ((TextView) listScreenBinding13.e).setEnabled(false);
                                ListScreenBinding listScreenBinding14 = browserFragment.permissionLayoutBinding;
                                if (listScreenBinding14 != null) {
                                    ((TextView) listScreenBinding14.e).setBackgroundResource(2131230944);
                                    ListScreenBinding listScreenBinding15 = browserFragment.permissionLayoutBinding;
                                    if (listScreenBinding15 != null) {
                                        // This i text and h image are the same pair the default
                                        // branch shows when storage is still missing.
                                        listScreenBinding15.i.setText(browserFragment.getString(2131886561));
                                        ListScreenBinding listScreenBinding16 = browserFragment.permissionLayoutBinding;
                                        if (listScreenBinding16 != null) {
                                            ((ImageView) listScreenBinding16.h).setImageResource(2131231248);
                                            ListScreenBinding listScreenBinding17 = browserFragment.permissionLayoutBinding;
                                            if (listScreenBinding17 != null) {
                                                ((TextView) listScreenBinding17.e).setTextColor(Color.parseColor("#808080"));
                                                ListScreenBinding listScreenBinding18 = browserFragment.permissionLayoutBinding;
                                                if (listScreenBinding18 != null) {
                                                    ((TextView) listScreenBinding18.f).setEnabled(true);
                                                    ListScreenBinding listScreenBinding19 = browserFragment.permissionLayoutBinding;
                                                    if (listScreenBinding19 != null) {
                                                        ((TextView) listScreenBinding19.f).setBackgroundResource(2131230945);
                                                        ListScreenBinding listScreenBinding20 = browserFragment.permissionLayoutBinding;
                                                        if (listScreenBinding20 != null) {
                                                            ((TextView) listScreenBinding20.f).setTextColor(Color.parseColor("#FFFFFF"));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // As in kind 1, a denial is passed straight to onPermissionDenied() with
                        // no view changes here.
                        browserFragment.onPermissionDenied();
                        return;
                    }
                }
                // Shared exit for every null binding read in kind 2.
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayoutBinding");
                throw null;
            default:
                // The default branch casts unchecked to ActivityResult. Its result code and data
                // are never read, because both permissions are queried again once the launch
                // returns.
                ActivityResult result = (ActivityResult) o;
                int i5 = BrowserFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                // A null result still throws here, even though nothing else in this branch reads
                // it.
                Intrinsics.checkNotNullParameter(result, "result");
                // Two queries give three outcomes: both granted dismisses bottomSheetDialog;
                // storage only gives the layout of a kind 1 partial grant; storage missing gives
                // the kind 2 layout whatever the notification state. For example, notification
                // granted and storage denied lands in the last branch.
                if (browserFragment.hasStoragePermission() && browserFragment.hasNotificationPermission()) {
                    // bottomSheetDialog is a different field from the bottomSheetPermissionDialog
                    // that kinds 1 and 2 dismiss, so each must be initialized for the kinds that
                    // use it.
                    BottomSheetDialog bottomSheetDialog3 = browserFragment.bottomSheetDialog;
                    if (bottomSheetDialog3 != null) {
                        bottomSheetDialog3.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                } else if (browserFragment.hasStoragePermission()) {
                    // Unlike kinds 1 and 2, this branch never sets the g view's visibility.
                    ListScreenBinding listScreenBinding22 = browserFragment.permissionLayoutBinding;
                    if (listScreenBinding22 != null) {
                        ((TextView) listScreenBinding22.f).clearAnimation();
                        Handler handler5 = browserFragment.handler;
                        if (handler5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable5 = browserFragment.runnable;
                        if (autoHideRunnable5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("runnable");
                            throw null;
                        }
                        handler5.removeCallbacks(autoHideRunnable5);
                        Handler handler6 = browserFragment.handler;
                        if (handler6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable6 = browserFragment.runnable;
                        if (autoHideRunnable6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("runnable");
                            throw null;
                        }
                        handler6.postDelayed(autoHideRunnable6, 5000L);
                        ListScreenBinding listScreenBinding23 = browserFragment.permissionLayoutBinding;
                        if (listScreenBinding23 != null) {
                            ((TextView) listScreenBinding23.f).setEnabled(false);
                            ListScreenBinding listScreenBinding24 = browserFragment.permissionLayoutBinding;
                            if (listScreenBinding24 != null) {
                                ((TextView) listScreenBinding24.f).setBackgroundResource(2131230944);
                                ListScreenBinding listScreenBinding25 = browserFragment.permissionLayoutBinding;
                                if (listScreenBinding25 != null) {
                                    ((TextView) listScreenBinding25.f).setTextColor(Color.parseColor("#808080"));
                                    ListScreenBinding listScreenBinding26 = browserFragment.permissionLayoutBinding;
                                    if (listScreenBinding26 != null) {
                                        listScreenBinding26.i.setText(browserFragment.getString(2131886517));
                                        ListScreenBinding listScreenBinding27 = browserFragment.permissionLayoutBinding;
                                        if (listScreenBinding27 != null) {
                                            ((ImageView) listScreenBinding27.h).setImageResource(2131231202);
                                            ListScreenBinding listScreenBinding28 = browserFragment.permissionLayoutBinding;
                                            if (listScreenBinding28 != null) {
                                                ((TextView) listScreenBinding28.e).setEnabled(true);
                                                ListScreenBinding listScreenBinding29 = browserFragment.permissionLayoutBinding;
                                                if (listScreenBinding29 != null) {
                                                    ((TextView) listScreenBinding29.e).setBackgroundResource(2131230945);
                                                    ListScreenBinding listScreenBinding30 = browserFragment.permissionLayoutBinding;
                                                    if (listScreenBinding30 != null) {
                                                        ((TextView) listScreenBinding30.e).setTextColor(Color.parseColor("#FFFFFF"));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Covers both cases where storage is denied: e loses its animation and is
                    // disabled, and f is enabled.
                    ListScreenBinding listScreenBinding31 = browserFragment.permissionLayoutBinding;
                    if (listScreenBinding31 != null) {
                        ((TextView) listScreenBinding31.e).clearAnimation();
                        Handler handler7 = browserFragment.handler;
                        if (handler7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable7 = browserFragment.runnable;
                        if (autoHideRunnable7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("runnable");
                            throw null;
                        }
                        handler7.removeCallbacks(autoHideRunnable7);
                        Handler handler8 = browserFragment.handler;
                        if (handler8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        AutoHideRunnable autoHideRunnable8 = browserFragment.runnable;
                        if (autoHideRunnable8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("runnable");
                            throw null;
                        }
                        // The same restart as the other branches: the runnable fires 5000 ms after
                        // this result, replacing any earlier pending post.
                        handler8.postDelayed(autoHideRunnable8, 5000L);
                        ListScreenBinding listScreenBinding32 = browserFragment.permissionLayoutBinding;
                        if (listScreenBinding32 != null) {
                            ((TextView) listScreenBinding32.f).setEnabled(true);
                            ListScreenBinding listScreenBinding33 = browserFragment.permissionLayoutBinding;
                            if (listScreenBinding33 != null) {
                                ((TextView) listScreenBinding33.f).setBackgroundResource(2131230945);
                                ListScreenBinding listScreenBinding34 = browserFragment.permissionLayoutBinding;
                                if (listScreenBinding34 != null) {
                                    ((TextView) listScreenBinding34.f).setTextColor(Color.parseColor("#FFFFFF"));
                                    ListScreenBinding listScreenBinding35 = browserFragment.permissionLayoutBinding;
                                    if (listScreenBinding35 != null) {
                                        listScreenBinding35.i.setText(browserFragment.getString(2131886561));
                                        ListScreenBinding listScreenBinding36 = browserFragment.permissionLayoutBinding;
                                        if (listScreenBinding36 != null) {
                                            ((ImageView) listScreenBinding36.h).setImageResource(2131231248);
                                            ListScreenBinding listScreenBinding37 = browserFragment.permissionLayoutBinding;
                                            if (listScreenBinding37 != null) {
                                                ((TextView) listScreenBinding37.e).setEnabled(false);
                                                ListScreenBinding listScreenBinding38 = browserFragment.permissionLayoutBinding;
                                                if (listScreenBinding38 != null) {
                                                    ((TextView) listScreenBinding38.e).setBackgroundResource(2131230944);
                                                    ListScreenBinding listScreenBinding39 = browserFragment.permissionLayoutBinding;
                                                    if (listScreenBinding39 != null) {
                                                        ((TextView) listScreenBinding39.e).setTextColor(Color.parseColor("#808080"));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared exit for null binding reads in both storage branches of the default case.
                // The both-granted branch never reads the binding and returns or throws by itself.
                Intrinsics.throwUninitializedPropertyAccessException("permissionLayoutBinding");
                throw null;
        }
    }
}
