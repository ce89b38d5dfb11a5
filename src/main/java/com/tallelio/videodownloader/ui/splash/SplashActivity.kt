/*
 * Runs the splash screen: it hides the navigation bar, loads a start ad, hides the banner as its
 * progress allows and starts the TradPlus SDK once consent lets ads be requested. The ad helper's
 * listener and TradPlusState.initCallback both lead to openLanguageOrFinish, and the SDK's init
 * listener reaches it through that callback. openLanguageOrFinish opens the language screen on the
 * first pass only, noting this in shared preferences, and on later passes finishes with RESULT_OK.
 */
package com.tallelio.videodownloader.ui.splash

import app.di.HiltActivityBase
import ads.TradPlusState
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import binding.SplashBinding
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tallelio.videodownloader.App
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.language.LanguageActivity
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel
import com.tradplus.ads.open.TradPlusSdk
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.PreferenceHelper

class SplashActivity : HiltActivityBase<SplashBinding>(13) {

    companion object {
        const val defaultFlag = 0
    }

    private val viewModel by viewModels<PrivateVideoViewModel>()

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun initViews() {
        setupSystemBarsAndAds()
    }

    override fun inflateBinding(inflater: LayoutInflater): SplashBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_splash)

    private fun setupSystemBarsAndAds() {
        ImmersionBar.with(this).apply {

                // Only the navigation bar is hidden; the status bar is left alone.
                barParams.barHide = BarHide.FLAG_HIDE_NAVIGATION_BAR
                if (OSUtils.isEMUI3_x()) {
                    // barHide was just set to FLAG_HIDE_NAVIGATION_BAR, so on EMUI 3.x
                    // hideNavigationBar always becomes true.
                    barParams.hideNavigationBar = barParams.barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR || barParams.barHide == BarHide.FLAG_HIDE_BAR
                }

                // init applies the parameters set above to the window, so it has to come after
                // them.
                init()
            }


        // Launched in lifecycleScope, so loading stops if the activity is destroyed.
        lifecycleScope.launch {
            loadStartAd()
        }



        // Progress 0 hides the banner only when isNoAds is set, 100 hides it in every case, and
        // other values leave it as it is.
        binding.adBanner.setOnProgress { progress ->
            when (progress) {
                0 -> {
                    if (preferenceHelper.isNoAds) {
                        binding.adBanner.hideAd()
                    }
                }
                100 -> {
                    binding.adBanner.hideAd()
                }
            }
        }


        // Both paths can call openLanguageOrFinish, maybe more than once; after the first call
        // finishes the activity, isFinishing makes later calls return at once.
        App.getInstance().adHelper.listener = { openLanguageOrFinish() }
        TradPlusState.initCallback = {

            openLanguageOrFinish()

        }

        val appInstance = App.getInstance()

            val requestConfig = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // SDK start-up, by either path below, hands on to the callback set above.
            TradPlusSdk.setTradPlusInitListener { TradPlusState.initCallback?.invoke() }
            // The isInitialized flag is checked and set only on this path, keeping the SDK from
            // being started twice here.
            if (consentInformation.canRequestAds()) {
                if (!TradPlusState.isInitialized) {
                    TradPlusState.isInitialized = true
                    TradPlusSdk.initSdk(appInstance, "YOUR_TRADPLUS_APP_ID")
                }
            } else {
                // Otherwise consent info is refreshed: on success the form is shown if required
                // and the SDK starts only if ads are then allowed; if the update fails, the SDK
                // starts anyway.
                consentInformation.requestConsentInfoUpdate(
                    this,
                    requestConfig,
                    {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { _ ->
                            if (consentInformation.canRequestAds()) {
                                TradPlusSdk.initSdk(appInstance, "YOUR_TRADPLUS_APP_ID")
                            }
                        }
                    },
                    { _ -> TradPlusSdk.initSdk(appInstance, "YOUR_TRADPLUS_APP_ID") }
                )
            }



    }

    fun openLanguageOrFinish() {
        if (isDestroyed || isFinishing) return

        // The flag defaults to false, so the first run takes the language branch.
        val isFirstHandled = preferenceHelper.sharedPreferences.getBoolean("pref_showed_start_language", false)

        if (!isFirstHandled) {
            preferenceHelper.sharedPreferences.edit {
                putBoolean("pref_showed_start_language", true)
            }

            // If starting LanguageActivity throws, the error is dropped and the splash still
            // finishes; the flag is already stored, so the language screen is not offered again.
            try {
                val intent = Intent(this, LanguageActivity::class.java)
                intent.putExtra("from_splash", true)
                startActivity(intent)
            } catch (_: Exception) {
            }


            finish()
        } else {
            // Later runs hand an OK result with an empty intent back to whatever started the
            // splash.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }


}
