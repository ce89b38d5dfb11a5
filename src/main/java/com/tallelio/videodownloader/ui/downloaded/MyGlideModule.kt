/*
 * Sets Glide's log level for the app so that only error-level messages from the image loader are
 * logged.
 */
package com.tallelio.videodownloader.ui.downloaded

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Set up logging level for Glide
        builder.setLogLevel(Log.ERROR)
    }
}
