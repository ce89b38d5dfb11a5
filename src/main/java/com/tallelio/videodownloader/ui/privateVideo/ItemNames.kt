package com.tallelio.videodownloader.ui.privateVideo

import android.net.Uri
import android.view.View
import app.model.VideoTaskItem
import com.skydoves.balloon.Balloon
import java.io.File

/** The names the private-video screens use for members of the item. */
val VideoTaskItem.videoName: String? get() = fileName

val VideoTaskItem.itemType: String get() = type

/** What the player plays: the local file of the item (its url is the download's source). */
val VideoTaskItem.videoUrl: String get() = Uri.fromFile(File(filePath ?: "")).toString()

/** The views of a shown balloon's layout, each one there by the layout's contract. */
class PopupViews(private val balloon: Balloon) {
    fun <T : View> findViewById(id: Int): T = balloon.getContentView().findViewById<T>(id)!!
}
