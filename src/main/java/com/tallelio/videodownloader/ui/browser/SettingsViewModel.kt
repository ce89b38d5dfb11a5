/*
 * HOLDS TWO SETTINGS FLAGS AS g_2 VALUES: wifiOnlyEnabled STARTS FALSE AND deleteOnCloseNormal
 * STARTS TRUE. KOTLIN RUNS THE init BLOCKS AND PROPERTY INITIALIZERS IN SOURCE ORDER, SO THE
 * DISCARDED VALUES ARE BUILT BEFORE, BETWEEN AND AFTER THE TWO KEPT ONES.
 */
package com.tallelio.videodownloader.ui.browser

import androidx.databinding.g_2
import androidx.databinding.h_2
import androidx.databinding.i_2
import app.event.EventChannel
import app.prefs.PreferenceHelper
import app.tab.VideoQuality
import base.BaseViewModel

class SettingsViewModel(sharedPrefHelper: PreferenceHelper) : BaseViewModel() {

    // OBSERVABLES THAT ARE CREATED BUT NOT KEPT.
    init {
        i_2(1)
        i_2(4)
        i_2(4194304)
        h_2(VideoQuality.SD)
        EventChannel<Unit>()
        EventChannel<Unit>()
        g_2(false)
        g_2(true)
        g_2(false)
    }

    val wifiOnlyEnabled = g_2(false)

    init {
        g_2(true)
        g_2(true)
        g_2(true)
    }

    val deleteOnCloseNormal = g_2(true)

    init {
        g_2(true)
        g_2(true)
    }


}
