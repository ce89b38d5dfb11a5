/*
 * Shows the intro pages in a ViewPager2 fed by IntroPagerAdapter, with a dots indicator bound to
 * the same pager. Taps on the label go to a ViewClickListener given this activity, and an
 * IntroPageCallback is registered for page changes. A banner ad controller is looked up and loaded
 * on every resume.
 */
package com.tallelio.videodownloader.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.PagerBinding
import app.di.AdBannerLoader
import app.di.HiltActivityBase
import app.intro.IntroPageCallback
import app.intro.IntroPagerAdapter
import app.prefs.PreferenceHelper
import app.ui.ViewClickListener
import ads.AdManager
import ads.banner.AdController
import com.tallelio.videodownloader.R
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : HiltActivityBase<PagerBinding>(5) {

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }

    private var dotsClickable = false
    private var pageIndicator: PreferenceHelper? = null
    lateinit var prefHelper: PreferenceHelper
    private val pagerAdapter = IntroPagerAdapter(supportFragmentManager, lifecycle)

    override fun onResume() {
        super.onResume()
        (AdManager.controllers["73D1F060A6F8D303F5E328B81BC2F8DF"] as AdController?)?.let {
            it.listener = AdBannerLoader(it,this, 4)
            it.load()
        }
    }

    override fun initViews() {
        // Status bar colour, then apply the bar settings
        ImmersionBar.with(this@IntroActivity).statusBarColor("#A264FF").init()
        binding.viewPager.setAdapter(pagerAdapter)
        binding.indicator.setViewPager2(binding.viewPager)
        binding.indicator.dotsClickable = false
        binding.label.setOnClickListener(ViewClickListener(this@IntroActivity, 12))
        binding.viewPager.registerOnPageChangeCallback(IntroPageCallback())
    }

    override fun inflateBinding(inflater: LayoutInflater): PagerBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_intro)
    }

}
