/*
 * Hosts the browser page. onViewCreated builds the handler, both bottom sheets, a WebView bound to
 * a fresh tab and the progress list, then links the page's view models and subscribes to their
 * state and events. Detected videos reach the download sheet through the listener methods: a
 * format pick is recorded per video id, and a download request narrows the formats, applies the
 * edited title and queues the item. Row clicks and deletes find their row in the progress adapter
 * by video id.
 */
package app.galvavio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;
import com.tallelio.videodownloader.ui.processing.ProgressViewModel;
import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;

import app.adapter.VideoInfoAdapter;
import app.binding.CardListBinding;
import app.binding.GalvaVioBinding;
import app.binding.ListScreenBinding;
import app.browser.webtab.ActionClickListener;
import app.browser.webtab.BrowserChromeClient;
import app.browser.webtab.CandidateFormatListener;
import app.browser.webtab.DismissListener;
import app.browser.webtab.WebTab;
import app.common.SettingsStore;
import app.download.DownloadItem;
import app.network.OkHttpProxyClient;
import app.task.AutoHideRunnable;
import entity.DetectedVideoItem;
import entity.VideoFormat;
import entity.VideoFormatSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Browser page (pager page 1; the concrete class is BrowserFragment): its own WebView, the detected-video
 * icon, the download sheet / two-step permission sheet for the detected videos, and the list of
 * running downloads.
 */
public abstract class GalvaVioFragment extends HiltInjectedFragment<GalvaVioBinding> implements CandidateFormatListener, VideoListener {
    /**
     * Both constants are 0, and INIT_MARKER is the same value under another name.
     */
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = REQUEST_CODE;

    public OkHttpProxyClient okHttpProxyClient;
    public SettingsStore preferences;

    public WebTab webTab;
    public CardListBinding downloadBinding;
    /**
     * The permission sheet's click actions read its title, its subtitle and the container they
     * hide from this binding.
     */
    public ListScreenBinding permissionLayoutBinding;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog bottomSheetPermissionDialog;
    /**
     * The handler runs on the main looper and is emptied in onDestroyView. The runnable is the
     * delayed task the permission actions repost.
     */
    public Handler handler;
    public AutoHideRunnable runnable;
    public VideoInfoAdapter videoInfoAdapter;
    /**
     * Its items are treated as DownloadItem rows, and findDownload casts each one.
     */
    public VideoListAdapter progressAdapter;
    /** The download sheet's callbacks, registered once (loader) or replaced per opening (format label). */
    public Observable.OnPropertyChangedCallback formatLabelCallback;
    public GalvaVioBindingCallback galvaVioLoaderCallback;

    /**
     * Field initializers register these launchers during construction, before the fragment is
     * created, as the result API requires. Casting this to BrowserFragment means any other
     * subclass throws ClassCastException on construction. PermissionCallback codes 0 to 2 tell
     * which permission answered.
     */
    public final ActivityResultLauncher<String> mediaPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new PermissionCallback((BrowserFragment) this, 0));
    public final ActivityResultLauncher<String> videoPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new PermissionCallback((BrowserFragment) this, 1));
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new PermissionCallback((BrowserFragment) this, 2));
    /**
     * The settings screen's result goes to the same callback class under code 3.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new PermissionCallback((BrowserFragment) this, 3));

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching to the container, because the fragment framework
        // adds the returned root itself.
        return GalvaVioBinding.inflate(inflater, container, false);
    }

    public GalvaVioTabViewModel getViewModel() {
        // A provider keyed by this fragment returns the same instance on every call while its
        // store lives, so these getters are cheap to repeat.
        return new ViewModelProvider(this).get(GalvaVioTabViewModel.class);
    }

    public GalvaVioTabViewModel getGalvaVioViewModel() {
        return getViewModel();
    }

    public ProgressListViewModel getDownloadsViewModel() {
        return new ViewModelProvider(this).get(ProgressListViewModel.class);
    }

    public WebTabViewModel browserViewModel() {
        return new ViewModelProvider(this).get(WebTabViewModel.class);
    }

    public VideoDetectionAlgVModel detectionViewModel() {
        return new ViewModelProvider(this).get(VideoDetectionAlgVModel.class);
    }

    private boolean granted(String permission) {
        // requireContext throws if the fragment is detached, so the permission checks are only
        // valid while attached.
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Media (API 33+) or external storage (below) may be read. */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            // Both image and video media must be granted; one alone gives false.
            return granted("android.permission.READ_MEDIA_IMAGES") && granted("android.permission.READ_MEDIA_VIDEO");
        }
        // Below API 33, read and write external storage are both required.
        return granted("android.permission.READ_EXTERNAL_STORAGE") && granted("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Notifications may be posted (always true below API 33). */
    public boolean hasNotificationPermission() {
        // Before API 33 notifications need no runtime grant, so the check is skipped.
        return Build.VERSION.SDK_INT < 33 || granted("android.permission.POST_NOTIFICATIONS");
    }

    /** A denied permission: offers the app's system settings page. */
    public void onPermissionDenied() {
        // Cancel has a null listener and only closes the dialog. The dismiss listener set below
        // runs however the dialog closes, including after the positive button.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_needed)
                .setMessage(R.string.permission_settings_message)
                .setPositiveButton(R.string.open_settings, new ActionClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DismissListener(this, 2));
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the main looper, so posted runnables always run on the UI thread, whatever
        // thread posts them.
        handler = new Handler(Looper.getMainLooper());
        // Both sheets are made once per view creation and reused for every opening.
        bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetPermissionDialog = new BottomSheetDialog(requireContext());
        GalvaVioBinding binding = getBinding();

        GalvaVioTabViewModel viewModel = getViewModel();
        // The page's detection fills the list this page shows; its web model lends the user agent.
        viewModel.webTab = browserViewModel();
        detectionViewModel().galvaVio = viewModel;
        // The WebView is made in code, so each view creation gets a fresh one with this page's two
        // clients.
        WebView webView = new WebView(requireContext());
        webView.setWebChromeClient(new BrowserChromeClient(this, 1));
        webView.setWebViewClient(new GalvaVioWebViewClient(this));
        binding.webViewContainer.addView(webView);
        // The page keeps its own tab (action 1); each url its web model opens loads in it (action 0).
        WebTab tab = new WebTab("", null, Collections.emptyMap(), UUID.randomUUID().toString());
        // The tab receives its WebView before action 1 is given the tab.
        tab.webview = webView;
        new GalvaVioAction(this, 1).invoke(tab);
        // Observing with the view lifecycle ties this subscription to the current view; a
        // recreated view subscribes anew here.
        browserViewModel().getOpenUrlEvent().observe(getViewLifecycleOwner(), opened -> new GalvaVioAction(this, 0).invoke(opened));
        // A tap only informs the model; this page reacts through the events observed below.
        binding.tabIcon.setOnClickListener(v -> viewModel.showGalvaVio());

        progressAdapter = new VideoListAdapter(this);
        // A RecyclerView lays out nothing without a layout manager.
        binding.progressList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.progressList.setAdapter(progressAdapter);

        // Property callbacks fire only on later changes. Without the two direct calls at the end,
        // the icon and list would stay in their layout state until the first change.
        viewModel.tabState.addOnPropertyChangedCallback(new GalvaVioBindingCallback(this, 0));
        getDownloadsViewModel().progressState.addOnPropertyChangedCallback(new GalvaVioBindingCallback(this, 1));
        viewModel.getShowEvent().observe(getViewLifecycleOwner(), unit -> new GalvaVioAction(this, 2).invoke(unit));
        viewModel.getEmptyEvent().observe(getViewLifecycleOwner(), unit -> new GalvaVioAction(this, 3).invoke(unit));
        // First state: the icon and the (empty) progress list as they stand now.
        new GalvaVioBindingCallback(this, 0).onPropertyChanged(null, 0);
        new GalvaVioBindingCallback(this, 1).onPropertyChanged(null, 0);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message, so the delayed runnable cannot
        // run against a view that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * A linear search in which the first row with a matching videoId wins. It returns null when
     * none matches, so every caller checks before use.
     */
    private DownloadItem findDownload(long id) {
        for (Object item : progressAdapter.items) {
            if (((DownloadItem) item).videoId == id) {
                return (DownloadItem) item;
            }
        }
        return null;
    }

    @Override
    public void onDownloadClicked(View itemView, long id, boolean active) {
        DownloadItem item = findDownload(id);
        // active picks the second handler action and inactive the first; an unknown id does
        // nothing.
        if (item != null) {
            (active ? InfoActionHandler.SECOND_ACTION : InfoActionHandler.FIRST_ACTION).invoke(item);
        }
    }

    /** Cancels the download, removes its stored row and its list row. */
    @Override
    public void onDeleteClicked(long id) {
        DownloadItem item = findDownload(id);
        if (item != null) {
            // The queue cleanup cancels the work, removes the task folder and deletes the stored
            // row off the main thread. Then the same object found above leaves the adapter's list,
            // and the whole list is redrawn.
            app.download.DownloadQueue.delete(requireContext(), item, getDownloadsViewModel().progressRepository);
            progressAdapter.items.remove(item);
            progressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCandidateSelected(DetectedVideoItem info, String candidate) {
        GalvaVioTabViewModel viewModel = getViewModel();
        // A new LinkedHashMap leaves the old map untouched and keeps insertion order. A second
        // pick for one id replaces the first: {a=720} followed by put(a, 1080) gives {a=1080}.
        Map<String, String> formats = new LinkedHashMap<>(viewModel.selectedFormats.get());
        formats.put(info.id, candidate);
        viewModel.selectedFormats.set(formats);
    }

    /** Downloads the chosen format (all formats when none matches) under the title the user set. */
    @Override
    public void onCandidateDownloadRequested(DetectedVideoItem info, String candidate) {
        List<VideoFormat> chosen = new ArrayList<>();
        // Every format whose id equals candidate is kept, so ids [18, 22, 22] with candidate 22
        // keep two.
        for (VideoFormat format : info.getFormats().formats) {
            if (format.getId().equals(candidate)) {
                chosen.add(format);
            }
        }
        // A missing key gives null here, and the detected video's own title is used instead.
        String title = getViewModel().titles.get().get(info.id);
        DetectedVideoItem item = info.copy(title != null ? title : info.getTitle(),
                new VideoFormatSet(chosen.isEmpty() ? info.getFormats().formats : chosen));
        // ProgressViewModel is scoped to this fragment like the other models, and the sheet closes
        // only after queueing.
        new ViewModelProvider(this).get(ProgressViewModel.class).enqueueDownload(item);
        bottomSheetDialog.dismiss();
    }

    @Override
    public void onCandidateConvertRequested(DetectedVideoItem info, String candidate, String format) {
        // Converting reuses the download path in full, so the sheet closes too, and a title the
        // user edited still takes precedence.
        onCandidateDownloadRequested(info.copy(format, info.getFormats()), candidate);
    }

    @Override
    public void onCancel() {
        bottomSheetDialog.dismiss();
    }
}
