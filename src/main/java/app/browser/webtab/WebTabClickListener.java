/*
 * Handles the clicks of WebTabActivity through one listener class whose int action picks one of
 * twelve branches: actions 0 to 10, plus a default for any other value. Every branch works on the
 * activity's own state: its two view models, the webTab holding the WebView, the history item, the
 * dialogs, and the permission prompt with its handler and runnable. Activity fields that may still
 * be unset, such as webTab, the dialogs, the handler or the permission binding, are checked at
 * each use, and a null one ends the click by throwing. The detection branch (5) either stops a
 * page that is still loading, or starts a video lookup for the current page and then reloads or
 * redirects it.
 */
package app.browser.webtab;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;
import com.tallelio.videodownloader.ui.tab.TabsActivity;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import D7.b_2;
import app.binding.ListScreenBinding;
import app.galvavio.ProgressFragment;
import app.model.HistoryItem;

/**
 * Click handlers of WebTabActivity; {@code action} selects which one runs.
 */
public final class WebTabClickListener implements View.OnClickListener {
    public final int action;
    public final WebTabActivity activity;

    public WebTabClickListener(WebTabActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                // Closing the tab clears the GalvaVio view model state before the activity
                // finishes.
                activity.getGalvaVioViewModel().clearGalvaVio();
                activity.finish();
                return;
            }
            case 1: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                HistoryItem historyItem = activity.historyItem;
                if (historyItem != null) {
                    // The saved flag is set on the history item before the launch, so it is
                    // already true when SaveHistoryCoroutine starts on the IO dispatcher. The
                    // lifecycle scope cancels that coroutine if the activity is destroyed. With no
                    // history item, the click does nothing.
                    historyItem.saved = true;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveHistoryCoroutine(activity, null));
                    return;
                }
                return;
            }
            case 2: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                WebTab webTab = activity.webTab;
                // webTab must be set before this click; a null value ends it with an exception.
                if (webTab == null) {
                    b_2.c1("webTab");
                    throw null;
                }
                String url = webTab.url;
                String title = webTab.title;
                // A page with no title is shared with an empty subject, and the URL goes in as the
                // shared text.
                if (title == null) {
                    title = "";
                }
                b_2.X(url, "url");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", title);
                intent.putExtra("android.intent.extra.TEXT", url);
                activity.startActivity(Intent.createChooser(intent, "Chia sẻ qua"));
                return;
            }
            case 3: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                WebTab webTab = activity.webTab;
                if (webTab == null) {
                    b_2.c1("webTab");
                    throw null;
                }
                WebView webView = webTab.webview;
                // Going back happens only when b_2.J accepts the canGoBack result together with
                // Boolean.TRUE; with no WebView, the first argument is null.
                if (b_2.J(webView != null ? webView.canGoBack() : null, Boolean.TRUE)) {
                    WebTabViewModel viewModel = activity.getWebTabViewModel();
                    b_2.X(webView, "webView");
                    // The load state is reset and true is passed to isHomeVisible.d before goBack;
                    // the GalvaVio state is cleared once navigation has started.
                    viewModel.resetLoadState();
                    viewModel.isHomeVisible.d(true);
                    webView.goBack();
                    activity.getGalvaVioViewModel().clearGalvaVio();
                    return;
                }
                return;
            }
            case 4: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                b_2.W(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Reordering is allowed, so the FragmentManager may optimise the operations within
                // this transaction.
                transaction.setReorderingAllowed(true);
                int containerViewId = 2131362175;
                Class fragmentClass = ProgressFragment.class;
                transaction.replace(containerViewId, fragmentClass, null);
                // commitAllowingStateLoss lets the replacement be committed even after the
                // activity state was saved, where commit would throw; the change can then be lost
                // when that state is restored.
                transaction.commitAllowingStateLoss();
                return;
            }
            case 5: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                // While a page is still loading, the click stops the load instead of looking for
                // videos; first the load state is reset and false is passed to isHomeVisible.d.
                if (!activity.pageLoaded) {
                    WebTabViewModel viewModel = activity.getWebTabViewModel();
                    WebTab webTab = activity.webTab;
                    if (webTab == null) {
                        b_2.c1("webTab");
                        throw null;
                    }
                    WebView webView = webTab.webview;
                    viewModel.resetLoadState();
                    viewModel.isHomeVisible.d(false);
                    if (webView != null) {
                        webView.stopLoading();
                        return;
                    }
                    return;
                }
                // The current page URL lives in a Ref.ObjectRef, and that same holder, not a copy
                // of the string, is handed to SelectVideoCoroutine.
                Ref.ObjectRef videoUrl = new Ref.ObjectRef();
                WebTab webTab = activity.webTab;
                if (webTab == null) {
                    b_2.c1("webTab");
                    throw null;
                }
                WebView webView = webTab.webview;
                videoUrl.element = webView != null ? webView.getUrl() : null;
                // Mobile Facebook pages are handled through the desktop host
                boolean isFacebook = false;
                if (videoUrl.element != null && StringsKt.contains((String) videoUrl.element, "m.facebook", false)) {
                    videoUrl.element = StringsKt.replace((String) videoUrl.element, "m.facebook", "www.facebook", false);
                    isFacebook = true;
                }
                // Fallback user agent, used only when neither the WebView settings nor the view
                // model supply one.
                String userAgent = "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36";
                WebTab w = activity.webTab;
                if (w == null) {
                    b_2.c1("webTab");
                    throw null;
                }
                WebView view2 = w.webview;
                String it = null;
                if (view2 != null) {
                    WebSettings settings = view2.getSettings();
                    if (settings != null) {
                        it = settings.getUserAgentString();
                    }
                }
                // The WebView's own user agent wins; the view model's userAgent is consulted only
                // when the WebView or its settings give none.
                it = it != null ? it : (String) activity.getWebTabViewModel().userAgent.b;
                if (it != null) userAgent = it;
                String url2 = (String) videoUrl.element;
                // With no URL, for example when the WebView is null, no lookup is launched and
                // nothing reloads.
                if (url2 != null) {
                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(activity.getGalvaVioViewModel());
                    GalvaVioTabViewModel galvaVioTabViewModel = activity.getGalvaVioViewModel();

                    SelectVideoCoroutine selectVideoCoroutine = new SelectVideoCoroutine(
                            activity, videoUrl, userAgent, null
                    );
                    // The lookup runs in the GalvaVio view model's scope on that view model's
                    // dispatcher, so it lives as long as the view model rather than the activity's
                    // lifecycle.
                    BuildersKt.launch(scope, galvaVioTabViewModel.dispatcher, CoroutineStart.DEFAULT, selectVideoCoroutine);
                    // Only a URL rewritten from the mobile host is loaded as new input at the
                    // desktop address; every other page is simply reloaded below.
                    if (StringsKt.contains((CharSequence) videoUrl.element, "www.facebook", false) && isFacebook) {
                        WebTabViewModel viewModel2 = activity.getWebTabViewModel();
                        String reload = (String) videoUrl.element;
                        b_2.X(reload, "input");
                        if (reload.length() > 0) {
                            viewModel2.resetLoadState();
                        }
                        WebTab webTab2 = activity.webTab;
                        if (webTab2 == null) {
                            b_2.c1("webTab");
                            throw null;
                        }
                        // The desktop page is opened in place of the mobile one.
                        webTab2.url = reload;
                        // submitInput receives the URL just stored on webTab2, so the tab and the
                        // view model hold the same address.
                        viewModel2.submitInput(webTab2.url);
                        return;
                    }
                    WebTabViewModel viewModel3 = activity.getWebTabViewModel();
                    WebTab webTab2 = activity.webTab;
                    if (webTab2 == null) {
                        b_2.c1("webTab");
                        throw null;
                    }
                    WebView webView2 = webTab2.webview;
                    // The reload is preceded by the same reset and isHomeVisible.d(true) call as
                    // the back-navigation branch.
                    viewModel3.resetLoadState();
                    viewModel3.isHomeVisible.d(true);
                    if (webView2 != null) {
                        webView2.reload();
                    }
                }
                return;
            }
            case 6: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                activity.getGalvaVioViewModel().showGalvaVio();
                return;
            }
            case 7: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                activity.startActivity(new Intent(activity, TabsActivity.class));
                return;
            }
            case 8: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                // The permission sheet must have been created before this click; a null one ends
                // it with an exception.
                BottomSheetDialog bottomSheetDialog = activity.bottomSheetPermissionDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    b_2.c1("bottomSheetPermissionDialog");
                    throw null;
                }
            }
            case 9: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                ListScreenBinding listScreenBinding = activity.permissionLayoutBinding;
                // The title's animation is stopped first; permissionLayoutBinding must exist by
                // this point.
                if (listScreenBinding != null) {
                    ((TextView) listScreenBinding.title).clearAnimation();
                } else {
                    b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                Handler handler = activity.handler;
                if (handler == null) {
                    b_2.c1("handler");
                    throw null;
                }
                Runnable runnable = activity.runnable;
                if (runnable == null) {
                    b_2.c1("runnable");
                    throw null;
                }
                // Removing the pending runnable before posting it again restarts its 5000 ms delay
                // instead of queueing a second copy.
                handler.removeCallbacks(runnable);
                Handler delayHandler = activity.handler;
                if (delayHandler == null) {
                    b_2.c1("handler");
                    throw null;
                }
                Runnable delayedRunnable = activity.runnable;
                if (delayedRunnable == null) {
                    b_2.c1("runnable");
                    throw null;
                }
                delayHandler.postDelayed(delayedRunnable, 5000L);
                ListScreenBinding permissionBinding = activity.permissionLayoutBinding;
                if (permissionBinding == null) {
                    b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) permissionBinding.container).setVisibility(8);
                // The container is hidden with GONE (8) before the notification permission name is
                // passed to notificationPermissionLauncher.a.
                activity.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                return;
            }
            case 10: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                ListScreenBinding listScreenBinding = activity.permissionLayoutBinding;
                if (listScreenBinding != null) {
                    ((TextView) listScreenBinding.subtitle).clearAnimation();
                } else {
                    b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                Handler handler = activity.handler;
                if (handler == null) {
                    b_2.c1("handler");
                    throw null;
                }
                Runnable runnable = activity.runnable;
                if (runnable == null) {
                    b_2.c1("runnable");
                    throw null;
                }
                // Same restart of the 5000 ms delay as in branch 9, this time after the subtitle's
                // animation stops.
                handler.removeCallbacks(runnable);
                Handler delayHandler = activity.handler;
                if (delayHandler == null) {
                    b_2.c1("handler");
                    throw null;
                }
                Runnable delayedRunnable = activity.runnable;
                if (delayedRunnable == null) {
                    b_2.c1("runnable");
                    throw null;
                }
                delayHandler.postDelayed(delayedRunnable, 5000L);
                ListScreenBinding permissionBinding = activity.permissionLayoutBinding;
                if (permissionBinding == null) {
                    b_2.c1("permissionLayoutBinding");
                    throw null;
                }
                ((FrameLayout) permissionBinding.container).setVisibility(8);
                // Android 13+ uses the media permission, older versions the storage ones
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.mediaPermissionLauncher.a("android.permission.READ_MEDIA_IMAGES");
                } else {
                    // The older request asks for both storage permissions at once; its result
                    // reaches the activity's onRequestPermissionsResult with request code 99.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"}, 99);
                }
                return;
            }
            default: {
                WebTabActivity activity = this.activity;
                b_2.X(activity, "this$0");
                // Any action above 10 or below 0 lands here and dismisses the main bottom sheet,
                // which must already exist.
                BottomSheetDialog bottomSheetDialog = activity.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    b_2.c1("bottomSheetDialog");
                    throw null;
                }
            }
        }
    }
}
