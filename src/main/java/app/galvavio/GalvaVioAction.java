/*
 * Routes fragment callbacks by a numeric action code fixed at construction. invoke sends codes 0
 * and 1 to handleTab and every other code to showDownloadSheet. There, code 0 loads a tab's http
 * URL into the fragment's current WebView, and any other code stores the tab as the fragment's
 * current one. Code 2 builds a download sheet or a permission sheet for the first detected video,
 * and any other code shows a toast. All state read and written lives on GalvaVioFragment and its
 * view models, so the fragment's webTab, bottom sheet dialogs and handler must be set before the
 * matching action runs.
 */
package app.galvavio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import ads.AdManager;
import ads.banner.AdController;
import app.binding.CardListBinding;
import app.binding.ListScreenBinding;
import app.browser.webtab.BottomSheetExpandCallback;
import app.browser.webtab.EmptyClickListener;
import app.browser.webtab.FormatLabelUpdater;
import app.browser.webtab.MultiOptionClickListener;
import app.browser.webtab.WebTab;
import app.format.FormatUtils;
import entity.DetectedVideoItem;
import entity.VideoFormat;
import app.task.AutoHideRunnable;
import app.adapter.VideoInfoAdapter;

/**
 * Extends Kotlin's Lambda with arity 1, so one instance can be passed wherever a one-argument
 * Kotlin function is expected; the action value, not a subclass, selects the behaviour.
 */
public final class GalvaVioAction extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * invoke reads this value, and so do the two methods it calls, each switching on it again. For
     * example, action 3 reaches showDownloadSheet through invoke's default branch and then takes
     * that method's default branch, so it only shows a toast. Action 1 reaches handleTab and takes
     * its default branch.
     */
    public final int action;
    /**
     * Owner of every field this class reads or assigns, such as webTab, the two bottom sheet
     * dialogs, the bindings, handler, runnable and the two callbacks; the action keeps no other
     * state.
     */
    public final GalvaVioFragment fragment;

    /**
     * super(1) passes the arity to Kotlin's Lambda. The fragment reference is held, so later
     * changes to its fields are seen by each call.
     */
    public GalvaVioAction(GalvaVioFragment galvaVioFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = galvaVioFragment;
    }

    /**
     * Called only from invoke, for actions 0 and 1. For action 0 the argument supplies only its
     * URL: loading happens in the WebView of the fragment's current webTab, not in the argument's
     * own WebView. Any other action makes the argument the fragment's current webTab, which later
     * action-0 calls then load into.
     */
    public final void handleTab(WebTab webTab) {
        int i = this.action;
        GalvaVioFragment galvaVioFragment = this.fragment;
        switch (i) {
            case 0:
                D7.b_2.X(webTab, "tab");
                if (StringsKt.startsWith(webTab.url, "http", false)) {
                    // The fragment field is read again before each use. If webTab was never
                    // assigned, the branch ends in a throw instead of loading; a tab whose webview
                    // is null is skipped without error.
                    WebTab currentTab = galvaVioFragment.webTab;
                    if (currentTab == null) {
                        D7.b_2.c1("webTab");
                        throw null;
                    }
                    WebView webView = currentTab.webview;
                    if (webView != null) {
                        // Stopping first cancels whatever the current WebView is still loading
                        // before the new URL is requested.
                        webView.stopLoading();
                    }
                    WebTab currentTab2 = galvaVioFragment.webTab;
                    if (currentTab2 == null) {
                        D7.b_2.c1("webTab");
                        throw null;
                    }
                    WebView webView2 = currentTab2.webview;
                    if (webView2 != null) {
                        webView2.loadUrl(webTab.url);
                    }
                }
                return;
            default:
                D7.b_2.X(webTab, "it");
                galvaVioFragment.webTab = webTab;
                return;
        }
    }

    /**
     * Actions 0 and 1 cast the argument to WebTab, so any other argument type throws
     * ClassCastException there. Action 2 and every other code ignore the argument. Each branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                handleTab((WebTab) obj);
                return unit;
            case 1:
                handleTab((WebTab) obj);
                return unit;
            case 2:
                showDownloadSheet();
                return unit;
            default:
                showDownloadSheet();
                return unit;
        }
    }

    /**
     * Runs for action 2 and for every other code that invoke does not send to handleTab. For 2,
     * nothing is shown when the galvaVio set is null or empty. With both storage and notification
     * permission it fills and shows bottomSheetDialog for the first detected video; otherwise it
     * fills and shows bottomSheetPermissionDialog. Each call inflates a new binding and sets it as
     * the dialog's content, so the dialogs themselves are reused across calls.
     */
    public final void showDownloadSheet() {
        GalvaVioFragment galvaVioFragment = this.fragment;
        int i = this.action;
        switch (i) {
            case 2:
                // Only the first element in the set's iteration order drives the header, title,
                // format choice and selected URL; the adapter further down receives the whole set.
                Set set = (Set) galvaVioFragment.getViewModel().galvaVio.b;
                DetectedVideoItem detectedVideoItem = set != null ? (DetectedVideoItem) CollectionsKt.firstOrNull((Iterable) set) : null;
                if (detectedVideoItem != null) {
                    if (galvaVioFragment.hasStoragePermission() && galvaVioFragment.hasNotificationPermission()) {
                        // The binding is stored on the fragment before any view is touched,
                        // because every later step reads it back through downloadBinding, and so
                        // does VideoListSetupCoroutine.
                        CardListBinding binding = CardListBinding.inflate(galvaVioFragment.getLayoutInflater());
                        galvaVioFragment.downloadBinding = binding;
                        BottomSheetDialog sheetDialog = galvaVioFragment.bottomSheetDialog;
                        if (sheetDialog == null) {
                            D7.b_2.c1("bottomSheetDialog");
                            throw null;
                        }
                        sheetDialog.setContentView(binding.root);
                        BottomSheetDialog sheetDialog2 = galvaVioFragment.bottomSheetDialog;
                        if (sheetDialog2 == null) {
                            D7.b_2.c1("bottomSheetDialog");
                            throw null;
                        }
                        sheetDialog2.setCanceledOnTouchOutside(true);
                        BottomSheetDialog sheetDialog3 = galvaVioFragment.bottomSheetDialog;
                        if (sheetDialog3 == null) {
                            D7.b_2.c1("bottomSheetDialog");
                            throw null;
                        }
                        // The sheet is set to expanded before show() at the end, and a
                        // BottomSheetExpandCallback built with this behaviour and code 3 is added
                        // to it.
                        BottomSheetBehavior behavior = sheetDialog3.getBehavior();
                        D7.b_2.W(behavior, "getBehavior(...)");
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        final BottomSheetExpandCallback bottomSheetExpandCallback = new BottomSheetExpandCallback(behavior, 3);
                        BottomSheetDialog sheetDialog4 = galvaVioFragment.bottomSheetDialog;
                        if (sheetDialog4 == null) {
                            D7.b_2.c1("bottomSheetDialog");
                            throw null;
                        }
                        sheetDialog4.getBehavior().addBottomSheetCallback(bottomSheetExpandCallback);
                        CardListBinding cardListBinding = galvaVioFragment.downloadBinding;
                        if (cardListBinding == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        // The thumbnail request uses imageRight both to start Glide and as the
                        // target. The second read of downloadBinding returns the binding assigned
                        // just above.
                        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(cardListBinding.imageRight).load(detectedVideoItem.getThumbnail());
                        CardListBinding cardListBinding2 = galvaVioFragment.downloadBinding;
                        if (cardListBinding2 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        requestBuilder.into(cardListBinding2.imageRight);
                        // Titles are edited on a mutable copy, or on a new map when none exists,
                        // and published back through d. An existing title wins: if the map holds
                        // "v1" -> "My clip", "v1" keeps "My clip", and only a missing id gets the
                        // item's own title.
                        Map map = (Map) galvaVioFragment.getViewModel().videoTitles.b;
                        Map titles = map != null ? MapsKt.toMutableMap(map) : new LinkedHashMap();
                        String videoId = detectedVideoItem.id;
                        String title = (String) titles.get(videoId);
                        if (title == null) {
                            title = detectedVideoItem.getTitle();
                        }
                        titles.put(videoId, title);
                        galvaVioFragment.getViewModel().videoTitles.d(titles);
                        // The chosen format follows the same copy-then-publish pattern. The
                        // default is the name of the last format in the item's list, or "unknown"
                        // when the list is empty or that name is null. It is stored only when the
                        // id has no entry yet, so an earlier choice survives. For example, formats
                        // [360p, 720p] with no entry give "720p", while an existing "360p" is
                        // kept.
                        Map map2 = (Map) galvaVioFragment.getViewModel().selectedFormats.b;
                        Map formats = map2 != null ? MapsKt.toMutableMap(map2) : new LinkedHashMap();
                        Object obj = formats.get(videoId);
                        VideoFormat videoFormat = (VideoFormat) CollectionsKt.lastOrNull(detectedVideoItem.getVideoInfo().formats);
                        String defaultFormat = "unknown";
                        if (videoFormat != null) {
                            String formatName = videoFormat.getFormatName();
                            if (formatName != null) {
                                defaultFormat = formatName;
                            }
                        }
                        if (obj == null) {
                            formats.put(videoId, defaultFormat);
                        }
                        CardListBinding cardListBinding3 = galvaVioFragment.downloadBinding;
                        if (cardListBinding3 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        CharSequence charSequence = (CharSequence) titles.get(videoId);
                        cardListBinding3.titleA.setText(charSequence);
                        galvaVioFragment.getViewModel().selectedFormats.d(formats);
                        // A regular MP4 selects the item's own URL. Otherwise the loop keeps the
                        // last format whose name equals the stored choice, with the last format as
                        // the fallback. With formats [360p, 720p], a choice of "360p" selects the
                        // 360p URL, and a choice matching no name leaves the 720p URL. An empty
                        // format list publishes null.
                        if (detectedVideoItem.isRegularMp4()) {
                            GalvaVioTabViewModel viewModel = galvaVioFragment.getViewModel();
                            viewModel.selectedUrl.d(detectedVideoItem.getUrl());
                        } else {
                            GalvaVioTabViewModel viewModel = galvaVioFragment.getViewModel();
                            VideoFormat firstFormat = (VideoFormat) CollectionsKt.lastOrNull(detectedVideoItem.getVideoInfo().formats);
                            for (VideoFormat chosen : detectedVideoItem.getVideoInfo().formats) if (chosen.getFormatName().equals(formats.get(videoId))) firstFormat = chosen;
                            viewModel.selectedUrl.d(firstFormat != null ? firstFormat.getUrl() : null);
                        }
                        // The label stays empty for an item that is neither a playlist, a master
                        // playlist nor a regular MP4. isPlaylist is tested first, so an item
                        // flagged as both gets a List label. Only the first format's URL decides
                        // between MPD and M3U8: a URL containing ".mpd" (case-sensitive) gives the
                        // MPD text, while a null URL or no formats fall back to the M3U8 text.
                        String typeLabel = "";
                        if (detectedVideoItem.isPlaylist()) {
                            VideoFormat videoFormat2 = (VideoFormat) CollectionsKt.firstOrNull(detectedVideoItem.getVideoInfo().formats);
                            if (videoFormat2 != null) {
                                String url = videoFormat2.getUrl();
                                if (url != null && StringsKt.contains(url, ".mpd", false)) {
                                    typeLabel = "MPD List";
                                } else {
                                    typeLabel = "M3U8 List";
                                }
                            } else {
                                typeLabel = "M3U8 List";
                            }
                        } else if (detectedVideoItem.isMasterPlaylist()) {
                            VideoFormat videoFormat3 = (VideoFormat) CollectionsKt.firstOrNull(detectedVideoItem.getVideoInfo().formats);
                            if (videoFormat3 != null) {
                                String url2 = videoFormat3.getUrl();
                                if (url2 != null && StringsKt.contains(url2, ".mpd", false)) {
                                    typeLabel = "MPD Master List";
                                } else {
                                    typeLabel = "M3U8 Mater List";
                                }
                            } else {
                                typeLabel = "M3U8 Mater List";
                            }
                        } else if (detectedVideoItem.isRegularMp4()) {
                            typeLabel = "Regular MP4 Download";
                        }
                        CardListBinding cardListBinding4 = galvaVioFragment.downloadBinding;
                        if (cardListBinding4 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        cardListBinding4.titleC.setText(typeLabel);
                        // A new FormatLabelUpdater for this item is passed to selectedFormats.a on
                        // every call, in place of the one an earlier call added.
                        galvaVioFragment.getViewModel().selectedFormats.removeOnPropertyChangedCallback(galvaVioFragment.formatLabelCallback);
                        // The assignment inside the argument stores the new updater in
                        // formatLabelCallback, and that field is what the removal on the next call
                        // targets.
                        galvaVioFragment.getViewModel().selectedFormats.a(galvaVioFragment.formatLabelCallback = new FormatLabelUpdater(galvaVioFragment, detectedVideoItem, 2));
                        // The size line is set only for a regular MP4 whose first format reports a
                        // size. In every other case titleB keeps what the freshly inflated layout
                        // gives it.
                        if (detectedVideoItem.isRegularMp4()) {
                            VideoFormat sizeFormat = (VideoFormat) CollectionsKt.firstOrNull(detectedVideoItem.getVideoInfo().formats);
                            Long size = sizeFormat != null ? sizeFormat.getSize() : null;
                            if (size != null) {
                                String formattedSize = FormatUtils.formatSize(size.longValue());
                                CardListBinding cardListBinding5 = galvaVioFragment.downloadBinding;
                                if (cardListBinding5 == null) {
                                    D7.b_2.c1("downloadBinding");
                                    throw null;
                                }
                                cardListBinding5.titleB.setText("Download Size: " + formattedSize);
                            }
                        }
                        // Action 2 makes this callback launch GalvaVioLoader; it is passed to
                        // galvaVio.a on the first call only.
                        if (galvaVioFragment.galvaVioLoaderCallback == null) galvaVioFragment.getViewModel().galvaVio.a(galvaVioFragment.galvaVioLoaderCallback = new GalvaVioBindingCallback(galvaVioFragment, 2));
                        // The adapter receives a list copied now from the whole detected set, so
                        // items added to the set later do not appear until another call builds a
                        // new adapter. It also receives the tab view model and the fragment.
                        Context requireContext = galvaVioFragment.requireContext();
                        D7.b_2.W(requireContext, "requireContext(...)");
                        androidx.databinding.h_2 observable = galvaVioFragment.getViewModel().galvaVio;
                        Set set2;
                        List list = (observable != null && (set2 = (Set) observable.b) != null) ? CollectionsKt.toList((Iterable) set2) : CollectionsKt.emptyList();
                        GalvaVioTabViewModel tabViewModel = galvaVioFragment.getViewModel();
                        galvaVioFragment.videoInfoAdapter = new VideoInfoAdapter(requireContext, list, tabViewModel, galvaVioFragment);
                        CardListBinding cardListBinding6 = galvaVioFragment.downloadBinding;
                        if (cardListBinding6 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        galvaVioFragment.requireContext();
                        // The new binding's list needs its own layout manager; LinearLayoutManager
                        // defaults to vertical.
                        cardListBinding6.list.setLayoutManager(new LinearLayoutManager(galvaVioFragment.requireContext()));
                        CardListBinding cardListBinding7 = galvaVioFragment.downloadBinding;
                        if (cardListBinding7 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        VideoInfoAdapter videoInfoAdapter = galvaVioFragment.videoInfoAdapter;
                        if (videoInfoAdapter == null) {
                            D7.b_2.c1("videoInfoAdapter");
                            throw null;
                        }
                        cardListBinding7.list.setAdapter(videoInfoAdapter);
                        CardListBinding cardListBinding8 = galvaVioFragment.downloadBinding;
                        if (cardListBinding8 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        // imageLeft's listener is built with the item and with the titles map
                        // instance published above. icon and card each get their own listener,
                        // with the codes shown.
                        cardListBinding8.imageLeft.setOnClickListener(new MultiOptionClickListener(4, galvaVioFragment, detectedVideoItem, titles));
                        CardListBinding cardListBinding9 = galvaVioFragment.downloadBinding;
                        if (cardListBinding9 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        cardListBinding9.icon.setOnClickListener(new ActionClickListener(galvaVioFragment, 3));
                        CardListBinding cardListBinding10 = galvaVioFragment.downloadBinding;
                        if (cardListBinding10 == null) {
                            D7.b_2.c1("downloadBinding");
                            throw null;
                        }
                        cardListBinding10.card.setOnClickListener(new EmptyClickListener(1));
                        Dialog dialog = galvaVioFragment.bottomSheetDialog;
                        if (dialog == null) {
                            D7.b_2.c1("bottomSheetDialog");
                            throw null;
                        }
                        // show() comes last, after the content, behaviour, texts, adapter and
                        // listeners are all in place.
                        dialog.show();
                        break;
                    } else {
                        // Permission path: a new ListScreenBinding is stored on the fragment and
                        // set as the content of bottomSheetPermissionDialog. That dialog is then
                        // expanded and given a BottomSheetExpandCallback with code 4.
                        ListScreenBinding permissionBinding = ListScreenBinding.inflate(galvaVioFragment.getLayoutInflater());
                        galvaVioFragment.permissionLayoutBinding = permissionBinding;
                        BottomSheetDialog sheetDialog5 = galvaVioFragment.bottomSheetPermissionDialog;
                        if (sheetDialog5 == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        sheetDialog5.setContentView(permissionBinding.root);
                        BottomSheetDialog sheetDialog6 = galvaVioFragment.bottomSheetPermissionDialog;
                        if (sheetDialog6 == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        sheetDialog6.setCanceledOnTouchOutside(true);
                        BottomSheetDialog sheetDialog7 = galvaVioFragment.bottomSheetPermissionDialog;
                        if (sheetDialog7 == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        BottomSheetBehavior behavior2 = sheetDialog7.getBehavior();
                        D7.b_2.W(behavior2, "getBehavior(...)");
                        behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                        final BottomSheetExpandCallback bottomSheetExpandCallback2 = new BottomSheetExpandCallback(behavior2, 4);
                        Context requireContext2 = galvaVioFragment.requireContext();
                        D7.b_2.W(requireContext2, "requireContext(...)");
                        BottomSheetDialog sheetDialog8 = galvaVioFragment.bottomSheetPermissionDialog;
                        if (sheetDialog8 == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        sheetDialog8.getBehavior().addBottomSheetCallback(bottomSheetExpandCallback2);
                        // The ad controller is looked up by a fixed key. When no controller is
                        // registered under that key, the sheet shows without an ad.
                        AdController adController = (AdController) AdManager.controllers.get("682488045B94D2E0C70E0FD7E3BD92AD");
                        if (adController != null) {
                            ListScreenBinding listScreenBinding = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            FrameLayout frameLayout = (FrameLayout) listScreenBinding.container;
                            D7.b_2.W(frameLayout, "frAds");
                            adController.show(frameLayout);
                        }
                        // A new AutoHideRunnable is stored on the fragment and posted to run after
                        // 5000 ms. Both branches below then remove every pending post of it and
                        // post it again, so exactly one run stays pending, 5 seconds after that
                        // second post.
                        AutoHideRunnable autoHideRunnable = new AutoHideRunnable(galvaVioFragment, 9);
                        galvaVioFragment.runnable = autoHideRunnable;
                        Handler handler = galvaVioFragment.handler;
                        if (handler == null) {
                            D7.b_2.c1("handler");
                            throw null;
                        }
                        handler.postDelayed(autoHideRunnable, 5000L);
                        // Only storage permission is tested here, even though the sheet opened
                        // because storage or notification permission was missing. With storage
                        // granted, subtitle is disabled and greyed and title becomes enabled with
                        // white text; without it the roles swap. The control being disabled also
                        // has its animation cleared, and label and badge get a text and an image
                        // for each case.
                        if (galvaVioFragment.hasStoragePermission()) {
                            ListScreenBinding listScreenBinding2 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding2 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding2.subtitle).clearAnimation();
                            Handler handler2 = galvaVioFragment.handler;
                            if (handler2 == null) {
                                D7.b_2.c1("handler");
                                throw null;
                            }
                            AutoHideRunnable runnable = galvaVioFragment.runnable;
                            if (runnable == null) {
                                D7.b_2.c1("runnable");
                                throw null;
                            }
                            handler2.removeCallbacks(runnable);
                            Handler handler3 = galvaVioFragment.handler;
                            if (handler3 == null) {
                                D7.b_2.c1("handler");
                                throw null;
                            }
                            AutoHideRunnable runnable2 = galvaVioFragment.runnable;
                            if (runnable2 == null) {
                                D7.b_2.c1("runnable");
                                throw null;
                            }
                            handler3.postDelayed(runnable2, 5000L);
                            ListScreenBinding listScreenBinding3 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding3 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding3.subtitle).setEnabled(false);
                            // The disabled and enabled controls swap the same two background
                            // resources. The disabled one gets 2131230944 with grey #808080 text,
                            // and the enabled one gets 2131230945 with white #FFFFFF text.
                            ListScreenBinding listScreenBinding4 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding4 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding4.subtitle).setBackgroundResource(2131230944);
                            ListScreenBinding listScreenBinding5 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding5 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding5.subtitle).setTextColor(Color.parseColor("#808080"));
                            ListScreenBinding listScreenBinding6 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding6 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            String string = galvaVioFragment.getString(2131886517);
                            listScreenBinding6.label.setText(string);
                            ListScreenBinding listScreenBinding7 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding7 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((ImageView) listScreenBinding7.badge).setImageResource(2131231202);
                            ListScreenBinding listScreenBinding8 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding8 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding8.title).setEnabled(true);
                            ListScreenBinding listScreenBinding9 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding9 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding9.title).setBackgroundResource(2131230945);
                            ListScreenBinding listScreenBinding10 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding10 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding10.title).setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            // Storage missing: title is the control turned off and subtitle the
                            // one turned on, the reverse of the branch above.
                            ListScreenBinding listScreenBinding11 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding11 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding11.title).clearAnimation();
                            Handler handler4 = galvaVioFragment.handler;
                            if (handler4 == null) {
                                D7.b_2.c1("handler");
                                throw null;
                            }
                            AutoHideRunnable runnable3 = galvaVioFragment.runnable;
                            if (runnable3 == null) {
                                D7.b_2.c1("runnable");
                                throw null;
                            }
                            handler4.removeCallbacks(runnable3);
                            Handler handler5 = galvaVioFragment.handler;
                            if (handler5 == null) {
                                D7.b_2.c1("handler");
                                throw null;
                            }
                            AutoHideRunnable runnable4 = galvaVioFragment.runnable;
                            if (runnable4 == null) {
                                D7.b_2.c1("runnable");
                                throw null;
                            }
                            handler5.postDelayed(runnable4, 5000L);
                            ListScreenBinding listScreenBinding12 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding12 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding12.subtitle).setEnabled(true);
                            ListScreenBinding listScreenBinding13 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding13 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding13.subtitle).setBackgroundResource(2131230945);
                            ListScreenBinding listScreenBinding14 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding14 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding14.subtitle).setTextColor(Color.parseColor("#FFFFFF"));
                            ListScreenBinding listScreenBinding15 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding15 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            String string2 = galvaVioFragment.getString(2131886561);
                            listScreenBinding15.label.setText(string2);
                            ListScreenBinding listScreenBinding16 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding16 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((ImageView) listScreenBinding16.badge).setImageResource(2131231248);
                            ListScreenBinding listScreenBinding17 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding17 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding17.title).setEnabled(false);
                            ListScreenBinding listScreenBinding18 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding18 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding18.title).setBackgroundResource(2131230944);
                            ListScreenBinding listScreenBinding19 = galvaVioFragment.permissionLayoutBinding;
                            if (listScreenBinding19 == null) {
                                D7.b_2.c1("permissionLayoutBinding");
                                throw null;
                            }
                            ((TextView) listScreenBinding19.title).setTextColor(Color.parseColor("#808080"));
                        }
                        // Listeners go on actionButton, title and subtitle with codes 4, 5 and 6,
                        // after the enabled states are set. Android does not deliver clicks to a
                        // disabled view, so only the enabled one of title and subtitle responds.
                        ListScreenBinding listScreenBinding20 = galvaVioFragment.permissionLayoutBinding;
                        if (listScreenBinding20 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((ImageButton) listScreenBinding20.actionButton).setOnClickListener(new ActionClickListener(galvaVioFragment, 4));
                        ListScreenBinding listScreenBinding21 = galvaVioFragment.permissionLayoutBinding;
                        if (listScreenBinding21 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding21.title).setOnClickListener(new ActionClickListener(galvaVioFragment, 5));
                        ListScreenBinding listScreenBinding22 = galvaVioFragment.permissionLayoutBinding;
                        if (listScreenBinding22 == null) {
                            D7.b_2.c1("permissionLayoutBinding");
                            throw null;
                        }
                        ((TextView) listScreenBinding22.subtitle).setOnClickListener(new ActionClickListener(galvaVioFragment, 6));
                        Dialog dialog2 = galvaVioFragment.bottomSheetPermissionDialog;
                        if (dialog2 == null) {
                            D7.b_2.c1("bottomSheetPermissionDialog");
                            throw null;
                        }
                        dialog2.show();
                        break;
                    }
                }
                // Reached when the set is null or empty: no sheet is built or shown.
                break;
            default:
                // Any action other than 2 shows a short toast (duration 0 is Toast.LENGTH_SHORT)
                // with a fixed string resource and builds no sheet.
                Toast.makeText(galvaVioFragment.requireContext(), galvaVioFragment.getString(2131886575), 0).show();
                break;
        }
    }
}
