/*
 * Shows the stored tabs in a two-column grid under a tab count, refreshed from the repository's
 * LiveData. The close button just finishes; the add button stores a new tab, sets result 2 and
 * finishes. onResume gives the second banner ad a fresh loader listener and loads it, and finish
 * destroys both banner ads first.
 */
package com.tallelio.videodownloader.ui.tab

import app.di.AdBannerLoader
import app.di.HiltActivityBase
import ads.AdManager
import ads.banner.AdController
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import binding.TabsBinding
import com.tallelio.videodownloader.R
import app.tabs.StreamInfo
import app.tabs.TabModelSelectionHandler
import app.tabs.TabsAdapter
import app.tabs.TabsClickListener
import androidx.recyclerview.widget.GridLayoutManager

class TabsActivity : HiltActivityBase<TabsBinding>(14) {

    companion object {
        const val defaultFlag = 0
    }

    val viewModel by viewModels<TabModelViewModel>()
    val tabModelViewModel get() = viewModel

    /**
     * The adapter holds this same list, so clearing and refilling it in the observer changes what
     * the grid shows.
     */
    val tabList = ArrayList<StreamInfo?>()
    override fun inflateBinding(inflater: LayoutInflater): TabsBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_tabs)

    /**
     * Both buttons finish through here, so ad 1, and ad 2 that onResume loads, are destroyed on those exits.
     */
    override fun finish() {
        (AdManager.ads["YOUR_AD_UNIT_ID_1"] as AdController?)?.destroy()
        (AdManager.ads["YOUR_AD_UNIT_ID_2"] as AdController?)?.destroy()
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        (AdManager.ads["YOUR_AD_UNIT_ID_2"] as AdController?)?.apply {
            // When the ad exists in AdManager.ads, a new AdBannerLoader is set before load() on
            // every resume.
            listener = AdBannerLoader(this, this@TabsActivity, 11)
            load()
        }
    }

    override fun initViews() {
        // Set from the current list size here, and again by the observer below on every change.
        binding.tvTabNumber.text = getString(R.string.tab_number, tabList.size.toString())

        val adapter = TabsAdapter().apply {
            context = this@TabsActivity
            tabs = tabList
            // The same handler class serves item and menu clicks, told apart only by its second
            // argument.
            onItemClick = TabModelSelectionHandler(this@TabsActivity, 0)
            onMenuClick = TabModelSelectionHandler(this@TabsActivity, 1)
        }
        binding.rvTabs.layoutManager = GridLayoutManager(this, 2)
        binding.rvTabs.adapter = adapter

        // A null list is ignored, leaving the grid and count unchanged; notifyDataSetChanged
        // redraws the whole grid.
        viewModel.getAllTabs().observe(this, Observer {
            it?.let {
                tabList.clear()
                tabList.addAll(it)
                binding.tvTabNumber.text = getString(R.string.tab_number, tabList.size.toString())
                adapter.notifyDataSetChanged()

            }

        })

        binding.btnClose.setOnClickListener {
            this.finish()
        }

        binding.btnAddTab.setOnClickListener {
            // The new google.com tab is stored as the selected one and opens in the browser.
            TabsClickListener(this, 1).onClick(it)
            // The result is set before finish so the caller receives it; the close button finishes
            // without setting one.
            setResult(2)
            finish()
        }
    }
}
