/*
 * Shows either the browsing history or the bookmark list, chosen by the "open" intent extra, and
 * starts a matching observer coroutine tied to the activity lifecycle. Each button is wired to a
 * HistoryClickListener that receives this activity. Through it, the listeners and observers can
 * reach its view models, proxy clients and the shared items list. A banner ad controller is loaded
 * on every resume and destroyed on finish. The companion turns a path into tab models and hands
 * them to a tab switch task off the main thread.
 */
package com.tallelio.videodownloader.ui.history

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.HistoryBinding
import app.di.HiltActivityBase
import app.history.HistoryClickListener
import app.history.BookmarkItemsObserver
import app.history.HistoryItem
import app.history.HistoryItemsObserver
import app.history.TabModelSwitchTask
import media.MediaUtils
import app.network.ProxyClient
import app.network.OkHttpProxyClient
import app.widget.TextChangeWatcher
import ads.AdManager
import ads.banner.AdController
import app.di.AdBannerLoader
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.tab.TabModelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryActivity : HiltActivityBase<HistoryBinding>(4) {
    companion object{
        const val DEFAULT_TAB = 0
        @JvmStatic
        fun openInBrowser(activity: HistoryActivity, path: String) {
            val webTab = MediaUtils.toWebTab(path)
            val tab = MediaUtils.toTabModel(path)
            activity.lifecycleScope.launch(Dispatchers.Default) {
                TabModelSwitchTask(activity, tab, webTab).invoke(this)
            }
        }
    }

    @get:JvmName("historyViewModelDelegate") private val historyViewModel: HistoryViewModel by viewModels()
    private val tabViewModel: TabModelViewModel by viewModels()
    /**
     * getHistoryViewModel and tabModelLazy expose the view models to code outside the activity.
     * lazyOf wraps the instance read through the viewModels() delegate, so each read of
     * tabModelLazy returns a new, already initialised Lazy.
     */
    fun getHistoryViewModel() = historyViewModel
    val tabModelLazy: Lazy<TabModelViewModel> get() = lazyOf(tabViewModel)
    lateinit var okHttpProxyClient: OkHttpProxyClient
    lateinit var proxyClient : ProxyClient
    @JvmField
    val items = ArrayList<HistoryItem>()

    override fun finish() {
        // Release the ad controller registered for this screen, if any
        (AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?)?.destroy()
        super.finish()
    }
    override fun onResume() {
        super.onResume()
        (AdManager.controllers["F9AB72E99E6A0732D85DC8634408B620"] as AdController?)?.let {
            it.listener = AdBannerLoader(it,this, 3)
            it.load()
        }
    }

    override fun initViews() {
        // toString() turns a missing extra into the string "null", which matches neither branch.
        // The title and empty text then keep their layout values and no observer starts, but the
        // listeners below are still attached.
        val t=intent.getStringExtra("open").toString()
        // History mode hides the add button. Bookmark mode shows it and hides the clear button
        // instead.
        if (t=="history"){
            binding.titleView.text = getString(R.string.history)
            binding.emptyView.text = getString(R.string.download_video_from_youtubeand_any_site_in_the_browser)
            binding.addButton.visibility = View.GONE

            lifecycleScope.launch {
                HistoryItemsObserver(this@HistoryActivity).invoke(this)
            }

        }else if (t=="bookmark"){
            binding.titleView.text = getString(R.string.bookmarks)
            binding.emptyView.text = getString(R.string.no_bookmarks_yet_add_your_favorite_sites)
            binding.addButton.visibility = View.VISIBLE
            binding.clearButton.visibility=View.GONE

            lifecycleScope.launch {
                BookmarkItemsObserver(this@HistoryActivity).invoke(this)
            }
        }
        
        // The second argument selects the action the listener performs
        binding.clearButton.setOnClickListener(HistoryClickListener(this, 0))
        binding.searchButton.setOnClickListener(HistoryClickListener(this, 1))
        binding.closeSearchButton.setOnClickListener(HistoryClickListener(this, 2))
        binding.clearQueryButton.setOnClickListener(HistoryClickListener(this, 3))
        binding.backButton.setOnClickListener(HistoryClickListener(this, 4))
        binding.searchInput.addTextChangedListener(TextChangeWatcher(this, 3))
        binding.addButton.setOnClickListener(HistoryClickListener(this, 5))
    }

    override fun inflateBinding(inflater: LayoutInflater): HistoryBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_history)
    }
}
