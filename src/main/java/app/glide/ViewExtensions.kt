package app.glide

import android.app.AlertDialog
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

/** Small view and context helpers of the downloaded-media page. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Shows a bar that replaces another one in the same place (the offset is unused). */
fun View.showCenter(offset: Int) = show()

fun View.hideCenter(offset: Int) = hide()

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Calls [onChange] with "video" or "image" whenever the shared media store changes. */
fun Context.hasFileModifications(onChange: (String) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    for ((uri, type) in listOf(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI to Filter.VIDEO.value,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI to Filter.IMAGE.value,
    )) {
        contentResolver.registerContentObserver(uri, true, object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, changed: Uri?) = onChange(type)
        })
    }
}

object AlertUtil {
    /** A two-button dialog; only the positive button acts. */
    fun customDialog(
        context: Context,
        title: String,
        message: String,
        negative: String,
        positive: String,
        onPositiveClick: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negative, null)
            .setPositiveButton(positive) { _, _ -> onPositiveClick() }
            .show()
    }
}
