/*
 * Hosts one browser tab: initViews takes the WebTab from the "webtab" extra (or a blank one),
 * reuses or creates its WebView and moves it into the container. It then links the web,
 * detected-video and detection view models, so videos found from the page's requests reach the
 * tab's list. LiveData observers, field-change callbacks and click listeners, each an indexed
 * helper object holding this activity, route events back here. Companion helpers record visited
 * pages in History and build the permission sheet. The CandidateFormatListener methods keep the
 * chosen format for each detected item and hand downloads to ProgressViewModel, closing the sheet
 * only when enqueueing succeeds.
 */
package com.tallelio.videodownloader.ui.browser.webTab

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ServiceWorkerController
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.CardListBinding
import app.binding.ListScreenBinding
import app.binding.WebTabBinding
import app.browser.webtab.ActionClickListener
import app.browser.webtab.BottomSheetExpandCallback
import app.browser.webtab.BrowserChromeClient
import app.browser.webtab.CandidateFormatListener
import app.browser.webtab.DismissListener
import app.browser.webtab.DownloadErrorToastJob
import app.browser.webtab.IDownloadImage
import app.browser.webtab.ImageDownloadBridge
import app.browser.webtab.PermissionResultCallback
import app.browser.webtab.WebTab
import app.browser.webtab.WebTabBindingCallback
import app.browser.webtab.WebTabCallback
import app.browser.webtab.WebTabClickListener
import app.browser.webtab.WebTabServiceWorkerClient
import app.browser.webtab.WebTabWebViewClient
import app.adapter.VideoInfoAdapter
import app.common.SettingsStore
import app.di.HiltActivityBase
import media.MediaUtils
import app.model.HistoryItem
import app.history.showBookmarkState
import app.network.OkHttpProxyClient
import app.repository.HistoryRepository
import app.task.AutoHideRunnable
import app.tabstore.TabRepository
import app.tasks.VideoTaskRepository
import app.util.CommonUtil
import app.tab.EditorActionHandler
import app.browser.webtab.ResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallelio.videodownloader.ui.browser.SettingsViewModel
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel
import com.tallelio.videodownloader.ui.history.HistoryViewModel
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel
import com.tallelio.videodownloader.ui.processing.ProgressViewModel
import com.tallelio.videodownloader.ui.tab.TabModelViewModel
import entity.DetectedVideoItem
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * Browser tab screen: one WebView for the tab passed in the "webtab" extra, the address bar, the
 * detected-videos sheet and the permission sheet.
 */
@Suppress("UNCHECKED_CAST")
class WebTabActivity : HiltActivityBase<WebTabBinding>(2), CandidateFormatListener, IDownloadImage {

    companion object {
        /**
         * Request code passed to requestPermissions by requestStoragePermissions, so the result
         * comes back tagged 99.
         */
        const val REQUEST_CODE = 99
        const val INITIAL_INDEX = 0

        /**
         * Stores the visited page in History with its icon, and remembers it as the current item.
         */
        @JvmStatic
        suspend fun saveTabPreview(activity: WebTabActivity, url: String?, bitmap: Bitmap?, title: String?) {
            // A null url records nothing and leaves historyItem, webTab.url and lastHistoryUrl as
            // they were.
            if (url == null) return
            val stream = ByteArrayOutputStream()
            // With a null bitmap nothing is written, so favicon becomes an empty byte array rather
            // than null; PNG is lossless, so Android's compressor ignores the quality value 90.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 90, stream)
            val item = HistoryItem(title = title, url = url, isBookmark = false, favicon = stream.toByteArray())
            // The activity's current item, the tab's url and lastHistoryUrl are all updated before
            // the insert is requested.
            activity.historyItem = item
            activity.webTab.url = url
            activity.lastHistoryUrl = url
            activity.historyViewModel.insert(item)
            // The star shows the bookmark state of the page's item
            showBookmarkState(activity)
        }

        /** Saves a visited page with its PNG icon bytes in History (the suspend member ActivityContinuation resumes). */
        @JvmStatic
        suspend fun saveVisitedPage(activity: WebTabActivity, url: String?, title: String?, icon: ByteArray?) {
            // Same null rule as saveTabPreview, but here webTab.url is left alone and the bookmark
            // star is not refreshed.
            if (url == null) return
            val item = HistoryItem(title = title, url = url, isBookmark = false, favicon = icon)
            activity.historyItem = item
            activity.lastHistoryUrl = url
            activity.historyViewModel.insert(item)
        }

        /** The file path behind a MediaStore uri, or null when the provider has none. */
        @JvmStatic
        fun getRealPathFromUri(activity: WebTabActivity, context: Context, uri: Uri): String? =
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                // No row gives null, and getString(0) can itself return null when the column holds
                // no value.
                if (it.moveToFirst()) it.getString(0) else null
            }

        /** Builds and shows the permission sheet. */
        @JvmStatic
        fun showPermissionSheet(activity: WebTabActivity) {
            // A fresh binding is inflated on every call and replaces any earlier
            // permissionLayoutBinding.
            val sheet = ListScreenBinding.inflate(activity.layoutInflater)
            activity.permissionLayoutBinding = sheet
            activity.bottomSheetPermissionDialog.setContentView(sheet.root)
            val behavior = activity.bottomSheetPermissionDialog.behavior
            // Starts fully expanded instead of at peek height.
            behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(BottomSheetExpandCallback(behavior, 1))
            activity.runnable = AutoHideRunnable(activity, 10)
            // handler must already exist (initViews creates it); each call stores a new runnable
            // in the field before posting it 5 s ahead.
            activity.handler.postDelayed(activity.runnable, 5000L)
            // Indices 8 to 10 continue the numbering after the toolbar's 0 to 7 in initViews.
            sheet.actionButton.setOnClickListener(WebTabClickListener(activity, 8))
            sheet.title.setOnClickListener(WebTabClickListener(activity, 9))
            sheet.subtitle.setOnClickListener(WebTabClickListener(activity, 10))
            activity.bottomSheetPermissionDialog.setOnDismissListener(DismissListener(activity, 0))
            activity.bottomSheetPermissionDialog.show()
        }
    }

    // Injected by HiltActivityBase (id 2)
    lateinit var mRepo: VideoTaskRepository
    /**
     * lateinit fields filled by injection; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabRepository: TabRepository
    lateinit var historyRepository: HistoryRepository
    lateinit var appUtil: CommonUtil
    lateinit var proxyController: SettingsStore
    lateinit var okHttpProxyClient: OkHttpProxyClient

    /**
     * Activity-scoped view models that survive configuration changes.
     */
    val webTabViewModel: WebTabViewModel by viewModels()
    val galvaVioViewModel: GalvaVioTabViewModel by viewModels()

    // The view models under the other names the web tab's lines call them by
    fun webTabViewModel(): WebTabViewModel = webTabViewModel
    fun getTabViewModel(): WebTabViewModel = webTabViewModel
    fun getViewModel(): WebTabViewModel = webTabViewModel
    fun getGalvaVioModel(): GalvaVioTabViewModel = galvaVioViewModel
    fun getGalvaVioTabViewModel(): GalvaVioTabViewModel = galvaVioViewModel
    fun getTabModelViewModel(): TabModelViewModel = tabModelVM
    /**
     * Kept as Lazy rather than delegated, so callers go through .value, and the first .value
     * creates the model.
     */
    @JvmField val videoDetectionViewModel: Lazy<VideoDetectionAlgVModel> = viewModels()
    @JvmField val settingsViewModel: Lazy<SettingsViewModel> = viewModels()
    /**
     * Private, reached from outside only through getTabModelViewModel.
     */
    private val tabModelVM: TabModelViewModel by viewModels()
    val historyViewModel: HistoryViewModel by viewModels()
    val privateVideoViewModel: PrivateVideoViewModel by viewModels()
    val progressViewModel: ProgressViewModel by viewModels()

    /**
     * webTab, both dialogs and handler are assigned in initViews; downloadBinding and
     * videoInfoAdapter are not, which is why onCandidateSelected checks isInitialized first.
     */
    lateinit var webTab: WebTab
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var bottomSheetPermissionDialog: BottomSheetDialog
    lateinit var downloadBinding: CardListBinding
    lateinit var permissionLayoutBinding: ListScreenBinding
    lateinit var videoInfoAdapter: VideoInfoAdapter
    lateinit var handler: Handler
    lateinit var runnable: AutoHideRunnable
    /** The download sheet's callbacks: the format label's, replaced per opening, and the list's, added once. */
    @JvmField var formatLabelCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null
    @JvmField var galvaVioLoaderCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null
    @JvmField var historyItem: HistoryItem? = null
    val historyItemCurrent: HistoryItem?
        get() = historyItem
    @JvmField var lastHistoryUrl: String? = null
    @JvmField var currentPageUrl: String = ""
    /**
     * Insertion-ordered; the list values may contain nulls, which is what observeRequest returns
     * when a request is not checked.
     */
    @JvmField val pageRequests = LinkedHashMap<String, List<Disposable?>>()
    @JvmField var pageLoaded = false
    @JvmField var toggleState = false

    /**
     * These launchers are registered in field initializers, during construction, which is before
     * the activity starts, as the Activity Result API requires; indices 0 to 3 tell the shared
     * callback class which result it handles.
     */
    @JvmField val mediaPermissionLauncher = ResultLauncher(
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0) as ActivityResultCallback<Boolean>))
    @JvmField val videoPermissionLauncher = ResultLauncher(
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1) as ActivityResultCallback<Boolean>))
    @JvmField val notificationPermissionLauncher = ResultLauncher(
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2) as ActivityResultCallback<Boolean>))
    @JvmField val settingsLauncher = ResultLauncher(
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 3) as ActivityResultCallback<ActivityResult>))

    fun getDetectionViewModel(): VideoDetectionAlgVModel = videoDetectionViewModel.value

    /**
     * DataBindingUtil.setContentView both sets the layout and returns its binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): WebTabBinding =
        DataBindingUtil.setContentView(this, com.tallelio.videodownloader.R.layout.activity_web_tab)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // Bound to the main looper so posted runnables run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetPermissionDialog = BottomSheetDialog(this)
        // A missing or wrong-typed extra yields a blank tab, whose empty url keeps the last step
        // of initViews from loading anything.
        webTab = (intent.getSerializableExtra("webtab") as? WebTab) ?: WebTab("", null)
        // A WebView carried by the tab is reused; otherwise a new one is created and stored back
        // on the tab.
        val webView = webTab.webview ?: WebView(this)
        webTab.webview = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // With multiple windows enabled, pages that open new windows reach the chrome client
        // instead of loading in place.
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = WebTabWebViewClient(this)
        webView.webChromeClient = BrowserChromeClient(this, 0)
        // Page scripts see this bridge as window.Android.
        webView.addJavascriptInterface(ImageDownloadBridge(this), "Android")
        (webView.parent as? ViewGroup)?.removeView(webView)
        // -1 is MATCH_PARENT for both width and height.
        binding.webViewContainer.addView(webView, FrameLayout.LayoutParams(-1, -1))
        // getInstance throws where service workers are unsupported (below API 24), which the catch
        // absorbs.
        try {
            ServiceWorkerController.getInstance().setServiceWorkerClient(WebTabServiceWorkerClient(this))
        } catch (e: Throwable) {
            // No service worker support on this device
        }
        // Linked before any page loads; while galvaVio is null, setInfo on the detection model
        // does not add items to the tab's list.
        galvaVioViewModel.webTab = webTabViewModel
        videoDetectionViewModel.value.galvaVio = galvaVioViewModel

        // LiveData observers tied to this activity's lifecycle; the WebTabCallback index selects
        // the handling for each event.
        webTabViewModel.openUrlEvent.observe(this, Observer { WebTabCallback(this, 0).invoke(it) })
        galvaVioViewModel.showEvent.observe(this, Observer { WebTabCallback(this, 1).invoke(it) })
        galvaVioViewModel.emptyEvent.observe(this, Observer { WebTabCallback(this, 2).invoke(it) })
        galvaVioViewModel.detectedList.observe(this, Observer { WebTabCallback(this, 3).invoke(it) })
        // Observable-field callbacks, indexed 0 to 3 per watched field.
        galvaVioViewModel.tabState.addOnPropertyChangedCallback(WebTabBindingCallback(this, 0))
        webTabViewModel.pageTitle.addOnPropertyChangedCallback(WebTabBindingCallback(this, 1))
        webTabViewModel.progress.addOnPropertyChangedCallback(WebTabBindingCallback(this, 2))
        webTabViewModel.isFavorite.addOnPropertyChangedCallback(WebTabBindingCallback(this, 3))

        // All toolbar buttons share one listener class, told apart by index 0 to 7.
        binding.closeButton.setOnClickListener(WebTabClickListener(this, 0))
        binding.favoriteIcon.setOnClickListener(WebTabClickListener(this, 1))
        binding.shareButton.setOnClickListener(WebTabClickListener(this, 2))
        binding.backButton.setOnClickListener(WebTabClickListener(this, 3))
        binding.downloadsButton.setOnClickListener(WebTabClickListener(this, 4))
        binding.reloadButton.setOnClickListener(WebTabClickListener(this, 5))
        binding.favicon.setOnClickListener(WebTabClickListener(this, 6))
        binding.tabsButton.setOnClickListener(WebTabClickListener(this, 7))
        binding.addressInput.setOnEditorActionListener(EditorActionHandler(this, 1))

        // Only a non-empty url is submitted.
        if (webTab.url.isNotEmpty()) webTabViewModel.submitInput(webTab.url)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        webTab.webview?.destroy()
        super.onDestroy()
    }

    /**
     * From API 33 both media permissions are required; below, read and write. On API 30, for
     * example, hasWritePermission is already true, so only READ_EXTERNAL_STORAGE decides.
     */
    fun hasStoragePermission(): Boolean = if (Build.VERSION.SDK_INT >= 33) {
        granted(Manifest.permission.READ_MEDIA_IMAGES) && granted(Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        hasReadPermission() && hasWritePermission()
    }

    /** Notifications granted, or not needed before Android 13. */
    fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < 33 || granted(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * From API 33 this checks image access only.
     */
    fun hasReadPermission(): Boolean =
        granted(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * From API 29 write access is counted as granted without a check.
     */
    fun hasWritePermission(): Boolean =
        Build.VERSION.SDK_INT >= 29 || granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for what hasReadPermission / hasWritePermission check; the user saves again once granted. */
    fun requestStoragePermissions() {
        // From API 33 only READ_MEDIA_IMAGES is requested; below, both legacy storage permissions.
        ActivityCompat.requestPermissions(
            this,
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            REQUEST_CODE
        )
    }

    /** Offers the app settings page when a permission was refused. */
    fun onPermissionDenied() {
        // The cancel button has no listener and only dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(com.tallelio.videodownloader.R.string.permission_settings_message)
            .setPositiveButton(com.tallelio.videodownloader.R.string.open_settings, ActionClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Opens the URL in a new selected tab. */
    fun openInNewTab(context: Context, url: String) {
        // The tab row is inserted on the IO dispatcher; the nested launch switches to Main and
        // runs only after insertTab returns.
        lifecycleScope.launch(Dispatchers.IO) {
            tabModelVM.insertTab(MediaUtils.toTabModel(url))
            launch(Dispatchers.Main) {
                WebTabCallback(this@WebTabActivity, 0).invoke(MediaUtils.toWebTab(url))
            }
        }
    }

    /**
     * Delegates to the companion helper with this activity.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? = getRealPathFromUri(this, context, uri)

    override fun onCandidateSelected(info: DetectedVideoItem, candidate: String) {
        // A new map is built and set so the ObservableField sees a different instance and
        // notifies; set ignores the same instance. Example: {a: "720"} plus b choosing "480" gives
        // {a: "720", b: "480"}, and choosing again for a replaces its entry.
        val formats = LinkedHashMap(galvaVioViewModel.selectedFormats.get() ?: emptyMap())
        formats[info.id] = candidate
        galvaVioViewModel.selectedFormats.set(formats)
        // The adapter exists only once the sheet has been built; every row is redrawn.
        if (::videoInfoAdapter.isInitialized) videoInfoAdapter.notifyDataSetChanged()
    }

    override fun onCandidateDownloadRequested(info: DetectedVideoItem, candidate: String) {
        // An unknown candidate id gives an empty list, and the enqueue then falls back to all of
        // the item's formats.
        val chosen = info.formats.formats.filter { it.id == candidate }
        // A title stored for this item in the titles map wins over the item's own title.
        val title = galvaVioViewModel.titles.get()?.get(info.id) ?: info.title
        try {
            progressViewModel.enqueueDownload(info.copy(title, entity.VideoFormatSet(chosen.ifEmpty { info.formats.formats })))
            // Dismissed only after enqueueDownload returns; on a throw the sheet stays open and
            // the error toast job is launched on Main.
            bottomSheetDialog.dismiss()
        } catch (e: Throwable) {
            lifecycleScope.launch(Dispatchers.Main, block = DownloadErrorToastJob(this@WebTabActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onCandidateConvertRequested(info: DetectedVideoItem, candidate: String, format: String) {
        // format goes in the copy's first argument, the place onCandidateDownloadRequested passes
        // the title, and the item's formats are kept.
        onCandidateDownloadRequested(info.copy(format, info.formats), candidate)
    }

    override fun onCancel() {
        // Closes the download sheet.
        bottomSheetDialog.dismiss()
    }
}
