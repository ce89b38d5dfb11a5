/*
 * Shows the disclaimers screen through data binding and loads a banner ad each time it comes to
 * the front. Tapping the title closes the screen through super.finish.
 */
package com.tallelio.videodownloader.ui.disclaimers

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import ads.AdManager
import ads.banner.AdController
import base.BaseActivity
import app.binding.PanelBinding
import com.tallelio.videodownloader.R
import app.di.AdBannerLoader

class DisclaimersActivity : BaseActivity<PanelBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return DataBindingUtil.setContentView<PanelBinding>(this, R.layout.activity_disclaimers)
    }

    override fun finish() {
        super.finish()
    }

    override fun onResume() {
        super.onResume()

        (AdManager.adControllers["F9AB72E99E6A0732D85DC8634408B620"] as AdController?)?.apply {
            // Runs on every resume, so the controller found under the key gets a new
            // AdBannerLoader listener and loads again; the ?. skips this when no controller is
            // stored under that key.
            listener = AdBannerLoader(this, this@DisclaimersActivity, 1)
            load()
        }
    }

    override fun initViews() {
        binding.title.setOnClickListener {
            finishActivity()
        }
    }

    private fun finishActivity() {
        super.finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, DisclaimersActivity::class.java)
    }
}
