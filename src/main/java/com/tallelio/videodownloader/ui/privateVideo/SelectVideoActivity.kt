/*
 * Lets the user pick media of one kind, switching between a video tab and a photo tab. initViews
 * adds both tabs, seeds the view model's messageLiveData with the current kind and builds the
 * adapter over videoList. ObserveSelectionCoroutine then runs in lifecycleScope once the
 * RecyclerView has the adapter. Choosing a tab updates isVideoTab, isImageTab and mediaType
 * together and pushes the kind into messageLiveData. Selection callbacks rewrite the count text
 * with video or photo wording, and taps on the footer, close and side areas go to
 * SelectVideoClickListener by index.
 */
package com.tallelio.videodownloader.ui.privateVideo

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.privatevideo.coroutines.SelectVideoClickListener
import app.privatevideo.coroutines.ObserveSelectionCoroutine
import app.glide.VideoActionListener
import adapter.VideoAdapter
import ads.AdManager
import ads.banner.AdController
import app.di.AdBannerLoader
import app.di.HiltActivityBase
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.tallelio.videodownloader.R
import databinding.SelectVideoBinding
import kotlinx.coroutines.launch
import model.VideoTaskItem
import util.FileUtil
import javax.inject.Inject

class SelectVideoActivity : HiltActivityBase<SelectVideoBinding>(12),
    VideoActionListener  {

    /**
     * Assigned in initViews; onItemClick and onSelectAll read it, so they must not run before
     * then.
     */
    lateinit var videoAdapter: VideoAdapter

    /**
     * Backing list handed to the adapter; JvmField exposes it to Java as a plain field.
     */
    @JvmField
    internal val videoList = ArrayList<VideoTaskItem>()
    @Inject
    lateinit var fileUtil: FileUtil

    val viewModel : PrivateVideoViewModel by viewModels()
    /**
     * Holds "video" or "image", kept in step with the two tab flags by the tab listener; it picks
     * the count wording.
     */
    @JvmField
    var mediaType: String = "video"
    var isVideoTab = true
    /** The photo tab is shown (the grid); SelectVideoObserver reads it. */
    @JvmField
    var isImageTab = false
    override fun inflateBinding(inflater: LayoutInflater): SelectVideoBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_select_video)
    }

    /**
     * Recounts after each tap; with mediaType "image" and 3 items selected, the photos string is
     * formatted with "3".
     */
    override fun onItemClick(item: VideoTaskItem) {
        val itemCount = videoAdapter.getSelectedCount()
        if (mediaType == "video") {
            val textToAction = getString(R.string.selected_items_count, itemCount.toString())
            binding.countText.text = textToAction
        } else {

            val textToAction = getString(R.string.selected_items_photos_count, itemCount.toString())
            binding.countText.text = textToAction
        }
    }

    override fun onSelectionCleared() {
        binding.footerIcon.setImageResource(R.drawable.ic_history_select)
    }

    override fun onItemLongClick(item: VideoTaskItem) {
    }

    /**
     * Destroys the controller under this key, if one is registered, before finishing.
     */
    override fun finish() {
        val ad = AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?
        ad?.destroy()
        super.finish()
    }

    override fun onSelectAll() {
        val itemCount = videoAdapter.getSelectedCount()
        if (mediaType == "video") {
            val textToAction = getString(R.string.selected_items_count, itemCount.toString())
            binding.countText.text = textToAction
        } else {

            val textToAction = getString(R.string.selected_items_photos_count, itemCount.toString())
            binding.countText.text = textToAction
        }
    }

    override fun onItemMenuClick(view: View, videoTaskItem: VideoTaskItem) {

    }

    override fun onDeleteRequested() {
        binding.footerIcon.setImageResource(R.drawable.ic_history_delete)
    }



    /**
     * A new AdBannerLoader is attached before each load, so the callbacks of that load reach this
     * activity.
     */
    override fun onResume() {
        super.onResume()
        val ad = AdManager.controllers["B6529C833E7CC07EA61ED11DF4BA2226"] as AdController?
        if (ad != null) {
            ad.listener =
                AdBannerLoader(ad, this, 10)
            ad.load()
        }
    }
    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun initViews() {
        binding.apply {
            // Tab ids 0 and 1 are what onTabSelected checks; id 0 means video.
            val type1 = tabLayout.newTab().apply {
                id = 0
                text= getString(R.string.title_items_tab_video)
            }
            tabLayout.addTab(type1)
            val type2= tabLayout.newTab().apply {
                id = 1
                text=getString(R.string.title_items_tab_photos)
            }
            tabLayout.addTab(type2)
        }

        // Sets the kind filter before the adapter and observers exist, so it starts at the current
        // mediaType.
        viewModel.messageLiveData.value = mediaType
        videoAdapter = VideoAdapter(this, videoList, this, fileUtil)

        // Shows the bare number, which replaces the worded count until the next selection
        // callback.
        viewModel.countLiveData.observe(this@SelectVideoActivity) {
            binding.countText.text = it.toString()
        }

        // The adapter is attached inside the coroutine, just before ObserveSelectionCoroutine is
        // invoked.
        lifecycleScope.launch {
            binding.recyclerView.adapter = videoAdapter
            ObserveSelectionCoroutine(this@SelectVideoActivity).invoke()
        }
        binding.apply {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    // Tab id 0 gives isVideoTab true, isImageTab false and "video"; any other id
                    // gives the reverse and "image".
                    isVideoTab = tab.id == 0
                    isImageTab = !isVideoTab
                    mediaType = if (isVideoTab) "video" else "image"
                    viewModel.messageLiveData.value = mediaType
                }

                override fun onTabUnselected(tab: Tab) {}

                override fun onTabReselected(tab: Tab) {}
            })
            // The four controls share one listener class, told apart by an index from 0 to 3.
            footerIcon.setOnClickListener(SelectVideoClickListener(this@SelectVideoActivity, 0))
            closeIcon.setOnClickListener(SelectVideoClickListener(this@SelectVideoActivity, 1))
            leftLayout.setOnClickListener(SelectVideoClickListener(this@SelectVideoActivity, 2))
            rightLayout.setOnClickListener(SelectVideoClickListener(this@SelectVideoActivity, 3))

        }
    }
}
