package com.tallelio.videodownloader.ui.browser

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.event.EventChannel
import app.prefs.PreferenceHelper
import app.tab.VideoQuality
import base.BaseViewModel

class SettingsViewModel(sharedPrefHelper: PreferenceHelper) : BaseViewModel() {

    // OBSERVABLES THAT ARE CREATED BUT NOT KEPT.
    init {
        ObservableInt(1)
        ObservableInt(4)
        ObservableInt(4194304)
        ObservableField(VideoQuality.SD)
        EventChannel<Unit>()
        EventChannel<Unit>()
        ObservableBoolean(false)
        ObservableBoolean(true)
        ObservableBoolean(false)
    }

    /**
     * INITIALIZERS RUN TOP TO BOTTOM, SO THIS IS CREATED AFTER THE FIRST INIT BLOCK; ONLY THIS AND
     * deleteOnCloseNormal ARE KEPT.
     */
    val wifiOnlyEnabled = ObservableBoolean(false)

    init {
        ObservableBoolean(true)
        ObservableBoolean(true)
        ObservableBoolean(true)
    }

    val deleteOnCloseNormal = ObservableBoolean(true)

    init {
        ObservableBoolean(true)
        ObservableBoolean(true)
    }


}
