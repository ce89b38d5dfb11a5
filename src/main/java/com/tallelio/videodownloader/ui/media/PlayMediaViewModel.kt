package com.tallelio.videodownloader.ui.media

import androidx.databinding.h_2
import base.BaseViewModel

/** State of the media player screen: the line shown under the title. */
class PlayMediaViewModel : BaseViewModel() {
    @JvmField val artist = h_2<String>("")
}
