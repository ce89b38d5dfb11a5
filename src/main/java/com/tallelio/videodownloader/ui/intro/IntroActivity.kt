package com.tallelio.videodownloader.ui.intro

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
import com.gyf.immersionbar.l_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : HiltActivityBase<PagerBinding>() {

    companion object

    private var dotsClickable = false
    private var pageIndicator: PreferenceHelper? = null
    private val pagerAdapter = IntroPagerAdapter(supportFragmentManager, lifecycle)

    override fun onResume() {
        super.onResume()
        (AdManager.controllers["73D1F060A6F8D303F5E328B81BC2F8DF"] as AdController?)?.let {
            it.listener = AdBannerLoader(it,this, 4)
            it.load()
        }
    }

    override fun setUpViews() {
        // Status bar colour, then apply the bar settings
        l_2.a.a(this@IntroActivity).apply { h.a = Color.parseColor("#A264FF") }.d()
        // The adapter is set before attachTo so the indicator can read the page count from it.
        binding.viewPager.setAdapter(pagerAdapter)
        binding.indicator.attachTo(binding.viewPager)
        binding.indicator.setDotsClickable(false)
        binding.label.setOnClickListener(ViewClickListener(this@IntroActivity, 12))
        binding.viewPager.registerOnPageChangeCallback(IntroPageCallback())
    }

    override fun inflateBinding(inflater: LayoutInflater): PagerBinding {
        return DataBindingUtil.setContentView(this, 2131558431)
    }

}
