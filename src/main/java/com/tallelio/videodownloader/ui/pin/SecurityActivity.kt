/*
 * Shows a three-step screen after a new PIN has been confirmed. initViews copies the pass extra
 * into passCode, titles the screen for the current step and attaches an ad controller to frAds.
 * The back, skip and next buttons go to SecurityClickListener, which works on this activity's
 * passCode and step and reaches the preferences through getPreferenceHelper. The ad controller is
 * paused and resumed along with the activity.
 */
package com.tallelio.videodownloader.ui.pin

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import ads.AdManager
import ads.banner.AdController
import app.di.HiltActivityBase
import com.tallelio.videodownloader.R
import app.binding.SecurityBinding
import app.ui.pin.SecurityClickListener
import preference.PreferenceHelper

class SecurityActivity : HiltActivityBase<SecurityBinding>(10) {
    /**
     * Must be assigned before SecurityClickListener calls getPreferenceHelper; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceHelper
    @JvmField
    var passCode: String = ""
    /**
     * Starts at 1. The title changes only when showStepTitle is called again, so changing step
     * alone leaves the old title on screen.
     */
    @JvmField
    var step = 1

    /** The name SecurityClickListener reads the preferences under. */
    fun getPreferenceHelper() = preferences

    /**
     * Destroys the controller under the same key that PinActivity.finish destroys.
     */
    override fun finish() {
        (AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?)?.destroy()
        super.finish()
    }

    /**
     * Pause and resume act on the controller attached to frAds in initViews, so its activity
     * follows this activity's visibility.
     */
    override fun onPause() {
        super.onPause()
        (AdManager.controllers["450B0B34A6B1EA584D621E0B01C99CC0"] as AdController?)?.pause()
    }

    override fun onResume() {
        super.onResume()
        (AdManager.controllers["450B0B34A6B1EA584D621E0B01C99CC0"] as AdController?)?.resume()
    }

    override fun initViews() {
        passCode = "${intent.getStringExtra("pass")}"
        showStepTitle(step)
        (AdManager.controllers["450B0B34A6B1EA584D621E0B01C99CC0"] as AdController?)?.apply {
            attach(binding.frAds)
        }
        binding.backButton.setOnClickListener(SecurityClickListener(this, 0))
        binding.skipButton.setOnClickListener(SecurityClickListener(this, 1))
        binding.nextButton.setOnClickListener(SecurityClickListener(this, 2))
    }

    override fun inflateBinding(inflater: LayoutInflater) = DataBindingUtil.setContentView<SecurityBinding>(this, R.layout.activity_security)


    /**
     * A step outside 1 to 3 matches no branch and leaves the current title unchanged.
     */
    fun showStepTitle(step: Int) {
        when (step) {
            1 -> binding.titleText.text = getString(R.string.choose_topic)
            2 -> binding.titleText.text = getString(R.string.choose_themes)
            3 -> binding.titleText.text = getString(R.string.ads_settings)
        }
    }

    companion object {
        const val NONE = 0
    }
}
