package com.tallelio.videodownloader.ui.media

import androidx.databinding.ObservableField
import base.BaseViewModel

/** State of the media player screen: the line shown under the title. */
class PlayMediaViewModel : BaseViewModel() {
    @JvmField val artist = ObservableField<String>("")
}
