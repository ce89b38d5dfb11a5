package com.tallelio.videodownloader.ui

import ads.AdManager
import ads.banner.AdController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.binding.WebPageBinding
import app.di.HiltActivityBase
import com.gyf.immersionbar.ImmersionBar
import com.tallelio.videodownloader.R

class MiniGameActivity : HiltActivityBase<WebPageBinding>(1) {


    companion object {
        const val INITIAL_STATE = 0
    }


    /* INFLATE THE PAGE LAYOUT AND SET IT AS CONTENT VIEW. */
    override fun inflateBinding(inflater: LayoutInflater): WebPageBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_mini_game)


    /* HANDLE UI AND BEHAVIORAL PROPERTIES OF THE "WebView". */
    override fun initViews() {

        // UPDATE THE BACKGROUND COLOR OF STATUS BAR.
        ImmersionBar.with(this).statusBarColor(R.color.white).init()


        binding.webView.apply {
            settings.apply {

                // HANDLE MULTIMEDIA FILE ACCESSIBILITY.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                isScrollbarFadingEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                allowFileAccess = true
                allowContentAccess = true
                offscreenPreRaster = false

                // CONFIGURE BASIC SETTINGS FOR DATA ACCESSIBILITY.
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                setGeolocationEnabled(false)

                // ENABLE AUTOMATIC PLAYBACK FOR MULTIMEDIA CONTENT.
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false

                // CONFIGURE USER INTERACTION, INPUT HANDLING AND MULTIPLE WINDOW SUPPORT.
                displayZoomControls = false
                // PINCH ZOOM STAYS ON WHILE THE ON-SCREEN ZOOM BUTTONS ARE HIDDEN.
                builtInZoomControls = true
                setSupportZoom(true)
                setSupportMultipleWindows(true)

                // EXPAND, FIT LAYOUT AND CONTENT AS PER WEBVIEW SIZE.
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                useWideViewPort = true

                // CACHE MANAGEMENT.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            }
        }

        // HANDLE HARDWARE BACK BUTTON.
        onBackPressedDispatcher.addCallback(MiniGameBackCallback(this, 2))

        binding.image.setOnClickListener {
            // THIS CALLS THE OVERRIDDEN finish() BELOW, SO THE AD CONTROLLER IS RELEASED HERE TOO.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RESTORE PREVIOUS WEB VIEW STATE IF AVAILABLE, OTHERWISE LOAD THE GAME URL.
        val bundle = savedInstanceState?.getBundle("WEB_STATE_KEY")
        // A PRESENT BUT EMPTY BUNDLE COUNTS AS NO SAVED STATE, SO THE GAME PAGE LOADS FRESH.
        val isBundleEmpty = bundle == null || bundle.isEmpty

        if (!isBundleEmpty) {
            // THE !! CANNOT THROW: THIS BRANCH RUNS ONLY FOR A NON-NULL BUNDLE.
            binding.webView.restoreState(bundle!!)
        } else {
            val gameUrl = "https://poki.com/en/mobile"
            binding.webView.loadUrl(gameUrl)
        }

    }


    /* KEEP THE WEB VIEW STATE, SO THAT A RECREATED SCREEN RESTORES ITS PAGE IN onCreate. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("WEB_STATE_KEY", Bundle().also { binding.webView.saveState(it) })
    }


    /* RELEASE THE AD CONTROLLER BEFORE CLOSING. */
    override fun finish() {
        (AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?)?.release()

        // REACHED EVEN WHEN NO CONTROLLER IS REGISTERED UNDER THE KEY, SINCE ?. THEN SKIPS THE
        // RELEASE.
        super.finish()
    }




}
