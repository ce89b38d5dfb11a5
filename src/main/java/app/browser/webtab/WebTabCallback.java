/*
 * Handles the web tab screen's one-argument callbacks: loading a page into the current tab,
 * storing a new current tab, refreshing the detected-video count, and either opening the download
 * sheet or showing a toast. For the sheet, it takes the first detected video from the GalvaVio
 * model, fills titleMap and typeMap for that video's id, builds a fresh CardListBinding and
 * adapter, wires listeners and model callbacks, then shows the activity's bottomSheetDialog. Its
 * state lives on the activity: webTab, bottomSheetDialog, downloadBinding, videoInfoAdapter and
 * the two stored callbacks, which must be set up before the kinds that read them run.
 */
package app.browser.webtab;

import android.app.Dialog;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VideoInfoAdapter;
import app.binding.CardListBinding;
import app.binding.WebTabBinding;
import app.format.FormatUtils;
import app.security.StringExtensions;
import entity.DetectedVideoItem;
import entity.VideoFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallelio.videodownloader.ui.browser.SettingsViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * One Function1 class serves several callbacks; kind is fixed per instance and picks the branch in
 * invoke. Kinds 0 and 2 also branch again inside handleTab and showGalvaVio, so every kind
 * used must make sense in both switches.
 */
public final class WebTabCallback extends Lambda implements Function1 {

    /**
     * Holds all the shared state; every branch reads or writes fields on it rather than on this
     * object.
     */
    public final WebTabActivity activity;
    public final int kind;

    public WebTabCallback(WebTabActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reached from invoke for kind 0 and for kinds outside 0 to 3; the latter land in default
     * here.
     */
    public final void handleTab(WebTab tab) {
        switch (kind) {
            case 0:
                // A null tab throws here before the URL is read.
                Intrinsics.checkNotNullParameter(tab, "tab");
                // The prefix test is case-sensitive: a URL starting with https passes, while
                // about:blank or an upper-case HTTP prefix is ignored.
                if (StringsKt.startsWith(tab.url, "http", false)) {
                    WebTab webTab = activity.webTab;
                    // Throws if the activity has not yet set webTab.
                    if (webTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webTab");
                        webTab = null;
                    }
                    // The current load is stopped before the new URL is loaded; with no webview,
                    // both steps are skipped and the call does nothing.
                    if (webTab.webview != null) {
                        webTab.webview.stopLoading();
                    }
                    WebTab currentTab = activity.webTab;
                    if (currentTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webTab");
                        currentTab = null;
                    }
                    if (currentTab.webview != null) {
                        currentTab.webview.loadUrl(tab.url);
                    }
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(tab, "it");
                // Replaces the current tab, so later kind 0 calls load into this tab's webview.
                activity.webTab = tab;
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 1 and 2 both go to showGalvaVio, which opens the sheet for 1 and shows a
        // toast for 2. Kind 3 expects a List. Every other kind expects a WebTab, and any other
        // argument fails the cast.
        switch (kind) {
            case 0:
                handleTab((WebTab) p1);
                return Unit.INSTANCE;

            case 1: {
                // Void has no instances, so only null passes this cast.
                Void unused = (Void) p1;
                showGalvaVio();
                return Unit.INSTANCE;
            }

            case 2: {
                Void unused = (Void) p1;
                showGalvaVio();
                return Unit.INSTANCE;
            }

            case 3: {
                // A null argument throws at size(); an empty list shows "0", and a list of 3 shows
                // "3".
                List it = (List) p1;
                WebTabBinding binding = (WebTabBinding) activity.getBinding();
                StringBuilder countText = new StringBuilder();
                countText.append(it.size());
                binding.detectedCount.setText(countText.toString());
                return Unit.INSTANCE;
            }

            default:
                handleTab((WebTab) p1);
                return Unit.INSTANCE;
        }

    }

    /**
     * The default case catches every kind other than 1, not just 2.
     */
    public final void showGalvaVio() {
        switch (kind) {

            case 1: {
                // A null videos leaves videoInfo null, and the method returns with no effect; an
                // empty set makes first throw. The item used is the first in the set's iteration
                // order.
                Set videos = (Set) activity.getGalvaVioModel().galvaVio.b;
                DetectedVideoItem videoInfo = videos != null ? (DetectedVideoItem) CollectionsKt.first(videos) : null;
                if (videoInfo != null) {
                    // Both permissions are needed; if either is missing, the permission sheet is
                    // shown instead and nothing else is touched.
                    if (activity.hasStoragePermission() && activity.hasNotificationPermission()) {
                        // A new binding is inflated on every opening and replaces the previous one
                        // on the activity, so every later read of downloadBinding below sees this
                        // one.
                        activity.downloadBinding = CardListBinding.inflate(activity.getLayoutInflater());
                        BottomSheetDialog dialog = activity.bottomSheetDialog;
                        // The activity must have created bottomSheetDialog before this runs, or
                        // this throws.
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            dialog = null;
                        }
                        CardListBinding binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        dialog.setContentView(binding.root);
                        dialog = activity.bottomSheetDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            dialog = null;
                        }
                        dialog.setCanceledOnTouchOutside(true);
                        dialog = activity.bottomSheetDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            dialog = null;
                        }
                        BottomSheetBehavior behavior = dialog.getBehavior();
                        Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
                        // The sheet opens fully expanded, and a new BottomSheetExpandCallback is
                        // built around this same behavior object.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        BottomSheetExpandCallback callback = new BottomSheetExpandCallback(behavior, 0);
                        dialog = activity.bottomSheetDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            dialog = null;
                        }
                        dialog.getBehavior().addBottomSheetCallback(callback);
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        RequestBuilder thumbnailRequest = Glide.with(binding.imageRight).load(videoInfo.getThumbnailUrl());
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        thumbnailRequest.into(binding.imageRight);
                        Map current = (Map) activity.getGalvaVioModel().titleMap.b;
                        // The map is copied, or started empty when titleMap.b is null, so the map
                        // read from titleMap.b is not changed in place; entries are keyed by
                        // videoInfo.id.
                        Map updatedTitleMap = current != null ? MapsKt.toMutableMap(current) : new LinkedHashMap();
                        String url = videoInfo.id;
                        Object existing = updatedTitleMap.get(url);
                        // A title already stored for this id wins over the item's own: with {"v1":
                        // "My clip"} and id "v1", "My clip" stays, while an unseen id uses
                        // getTitle().
                        if (existing == null) {
                            existing = videoInfo.getTitle();
                        }
                        updatedTitleMap.put(url, existing);
                        activity.getGalvaVioModel().titleMap.d(updatedTitleMap);
                        current = (Map) activity.getGalvaVioModel().typeMap.b;
                        Map updatedFormat = current != null ? MapsKt.toMutableMap(current) : new LinkedHashMap();
                        String CASE;
                        Object objCaseA = updatedFormat.get(url);
                        // The default type is the first format's type, or "unknown" when there is
                        // no format or its type is null.
                        VideoFormat videoFormat = (VideoFormat) CollectionsKt.firstOrNull(videoInfo.getFormats().formats);
                        Object objCaseB;
                        if (videoFormat != null) {
                            objCaseB = videoFormat.getType();
                        } else {
                            objCaseB = null;
                        }
                        if (objCaseB == null) {
                            objCaseB = "unknown";
                        }
                        // Written only when the id has no entry, so a type picked earlier is kept:
                        // an existing "webm" survives even if the first format is "mp4".
                        if (objCaseA == null) {
                            updatedFormat.put(url, objCaseB);
                        }
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        binding.titleA.setText((CharSequence) updatedTitleMap.get(url));
                        // The callback that an earlier opening stored in formatLabelCallback is
                        // still attached to typeMap at this point; it is swapped out only further
                        // down.
                        activity.getGalvaVioModel().typeMap.d(updatedFormat);
                        // For a regular item, the label comes straight from getLabel(); otherwise
                        // it is the URL of the format whose type matches the id's entry in
                        // updatedFormat.
                        if (videoInfo.isRegular()) {
                            activity.getGalvaVioModel().label.d(videoInfo.getLabel());
                        } else {
                            GalvaVioTabViewModel videosModel = activity.getGalvaVioModel();
                            objCaseA = (VideoFormat) CollectionsKt.firstOrNull(videoInfo.getFormats().formats);
                            // The format chosen earlier for this item, when there is one.
                            for (VideoFormat chosen : videoInfo.getFormats().formats) if (chosen.getType().equals(updatedFormat.get(url))) objCaseA = chosen;
                            if (objCaseA != null) {
                                objCaseB = ((VideoFormat) objCaseA).getUrl();
                            } else {
                                objCaseB = null;
                            }
                            videosModel.label.d(objCaseB);
                        }

                        VideoFormat objCaseC;
                        // hasHls is tested before isMasterList, so an item for which both hold
                        // gets a list heading. In each list case, the last format's URL decides: a
                        // URL containing ".mpd" (case-sensitive) gives the MPD text, while any
                        // other URL, a null URL or no formats gives the M3U8 text.
                        if (videoInfo.hasHls()) {
                            objCaseC = (VideoFormat) CollectionsKt.lastOrNull(videoInfo.getFormats().formats);
                            if (objCaseC != null) {
                                String formatUrl = objCaseC.getUrl();
                                if (formatUrl != null) {
                                    if (StringsKt.contains(formatUrl, ".mpd", false))
                                        CASE = "MPD List";
                                    else
                                        CASE = "M3U8 List";
                                } else {
                                    CASE = "M3U8 List";
                                }
                            } else {
                                CASE = "M3U8 List";
                            }
                        } else {
                            if (videoInfo.isMasterList()) {
                                objCaseC = (VideoFormat) CollectionsKt.lastOrNull(videoInfo.getFormats().formats);
                                if (objCaseC != null) {
                                    String formatUrl = objCaseC.getUrl();
                                    if (formatUrl != null) {
                                        if (StringsKt.contains(formatUrl, ".mpd", false))
                                            CASE = "MPD Master List";
                                        else
                                            CASE = "M3U8 Mater List";
                                    } else {
                                        CASE = "M3U8 Mater List";
                                    }
                                } else {
                                    CASE = "M3U8 Mater List";
                                }
                            } else {
                                // An item that is neither HLS, nor a master list, nor regular gets
                                // an empty heading.
                                if (videoInfo.isRegular()) {
                                    CASE = "Regular MP4 Download";
                                } else {
                                    CASE = "";
                                }
                            }
                        }
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        binding.titleC.setText(CASE);
                        GalvaVioTabViewModel formatModel = activity.getGalvaVioModel();
                        // The updater holds this videoInfo, and storing it in formatLabelCallback
                        // lets the next opening remove it from typeMap.
                        FormatLabelUpdater formatLabelUpdater = new FormatLabelUpdater(activity, videoInfo, 1);
                        // It takes the place of the one an earlier opening added.
                        formatModel.typeMap.removeOnPropertyChangedCallback(activity.formatLabelCallback);
                        formatModel.typeMap.a(activity.formatLabelCallback = formatLabelUpdater);
                        // Only regular items show a size, taken from the last format; a null size
                        // or no formats leaves titleB as inflated.
                        if (videoInfo.isRegular()) {
                            objCaseC = (VideoFormat) CollectionsKt.lastOrNull(videoInfo.getFormats().formats);
                            Long size = objCaseC != null ? objCaseC.getSize() : null;
                            if (size != null) {
                                String label = FormatUtils.formatSize(size.longValue());
                                binding = activity.downloadBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                                    binding = null;
                                }
                                binding.titleB.setText(StringExtensions.concat("Download Size: ", label));
                            }
                        }
                        GalvaVioTabViewModel loaderModel = activity.getGalvaVioModel();
                        // Kind 4 falls to the IO branch of WebTabBindingCallback, launching
                        // UpdateGalvaVio whenever galvaVio notifies; the instance built on any
                        // later opening is discarded.
                        WebTabBindingCallback loaderCallback = new WebTabBindingCallback(activity, 4);
                        // Added on the first opening only.
                        if (activity.galvaVioLoaderCallback == null) loaderModel.galvaVio.a(activity.galvaVioLoaderCallback = loaderCallback);
                        androidx.databinding.h_2 detectedField = activity.getGalvaVioModel().galvaVio;
                        Set detected;
                        List selected;
                        // The adapter gets a list copy of the set as it is now, or an empty list,
                        // so later changes to the set do not alter this list.
                        if (detectedField != null && (detected = (Set) detectedField.b) != null) {
                            selected = CollectionsKt.toList(detected);
                        } else {
                            selected = EmptyList.INSTANCE;
                        }
                        GalvaVioTabViewModel adapterModel = activity.getGalvaVioModel();
                        // A new adapter is made on each opening and stored on the activity before
                        // it is set on the list.
                        activity.videoInfoAdapter = new VideoInfoAdapter(activity, selected, adapterModel, activity);
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        // Each fresh binding needs its own layout manager before the adapter is
                        // attached.
                        binding.list.setLayoutManager(new LinearLayoutManager(activity));
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        VideoInfoAdapter adapter = activity.videoInfoAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoInfoAdapter");
                            adapter = null;
                        }
                        binding.list.setAdapter(adapter);
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        // The listener receives updatedTitleMap itself, the same map object passed
                        // to titleMap.d above.
                        binding.imageLeft.setOnClickListener(new MultiOptionClickListener(2, activity, videoInfo, updatedTitleMap));
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        binding.icon.setOnClickListener(new WebTabClickListener(activity, 11));
                        binding = activity.downloadBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                            binding = null;
                        }
                        binding.card.setOnClickListener(new EmptyClickListener(0));
                        Dialog sheet = activity.bottomSheetDialog;
                        if (sheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            sheet = null;
                        }
                        // The sheet is shown last, once its content, behaviour, list and listeners
                        // are all in place.
                        sheet.show();
                    } else {
                        WebTabActivity.showPermissionSheet(activity);
                    }
                }
                return;
            }

            default: {
                // Toast duration 0 is Toast.LENGTH_SHORT; the text comes from a string resource.
                Toast.makeText(activity, activity.getString(2131886575), 0).show();
                activity.getWebTabViewModel().getClass();
                ((SettingsViewModel) activity.settingsViewModel.getValue()).getClass();
                return;
            }
        }
    }
}
