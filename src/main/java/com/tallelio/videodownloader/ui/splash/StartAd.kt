package com.tallelio.videodownloader.ui.splash

import com.tallelio.videodownloader.App

/** Starts the start-up ad; the ad helper tells its listener when the ad is over. */
suspend fun loadStartAd() {
    App.getInstance().adHelper.loadStartAd()
}
