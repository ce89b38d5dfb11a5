/*
 * Shows one of two guide pages, chosen by the "open" intent extra, each with HTML-formatted texts
 * and two images. Back finishes the screen; finish first releases one ad controller, and every
 * resume attaches a banner listener and loads a banner.
 */
package com.tallelio.videodownloader.ui.guide

import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import ads.AdManager
import ads.banner.AdController
import app.binding.GuideBinding
import com.tallelio.videodownloader.R
import app.di.AdBannerLoader
import app.di.HiltActivityBase

class GuideActivity : HiltActivityBase<GuideBinding>(3) {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return DataBindingUtil.setContentView<GuideBinding>(this, R.layout.activity_guide)
    }

    override fun initViews() {
        // getStringExtra gives null when the extra is absent, so any value other than "home", a
        // missing one included, shows the downloads guide.
        val open = intent.getStringExtra("open")
        if (open == "home") {
            // Parsing as HTML lets markup in the string resources show as styled text instead of
            // raw tags.
            binding.tvTitle.text = HtmlCompat.fromHtml(getString(R.string.home_details_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvDescription.text = HtmlCompat.fromHtml(getString(R.string.home_details_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.ivFirst.setImageResource(R.drawable.one)
            binding.ivSecond.setImageResource(R.drawable.two)
        } else {
            binding.tvTitle.text = HtmlCompat.fromHtml(getString(R.string.downloads_details_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvDescription.text = HtmlCompat.fromHtml(getString(R.string.downloads_details_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.ivFirst.setImageResource(R.drawable.three)
            binding.ivSecond.setImageResource(R.drawable.four)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }


    override fun finish() {
        (AdManager.adControllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?)?.release()
        // The release happens on every finish, the back button included; the ?. skips it when
        // AdManager has no controller under that key.
        super.finish()
    }

    override fun onResume() {
        super.onResume()

        (AdManager.adControllers["F9AB72E99E6A0732D85DC8634408B620"] as AdController?)?.apply {
            listener = AdBannerLoader(this, this@GuideActivity, 2)
            load()
        }

    }

    companion object
}
