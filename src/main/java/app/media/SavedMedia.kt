package app.media

import android.content.Context
import app.browser.webtab.FileSavedToastCoroutine
import app.browser.webtab.VideoListSetupJob
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import java.io.File

/** Tells the user where a saved image went (runs on the main thread). */
fun RegisterSavedMedia(context: Context, file: File) {
    FileSavedToastCoroutine(context, file, null).invoke(null, null)
}

/** Puts the rebuilt detected-videos adapter on the sheet's list (runs on the main thread). */
fun RefreshGalvaVio(activity: WebTabActivity) {
    VideoListSetupJob(activity, null).invoke(null, null)
}
