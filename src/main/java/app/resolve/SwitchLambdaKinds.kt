package app.resolve

import android.app.Dialog
import app.adapter.VideoInfoAdapter
import app.galvavio.BrowserFragment
import app.ui.settings.SettingsFragment
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity
import entity.DetectedVideoItem
import kotlin.jvm.internal.Lambda

/**
 * The app's Function1 bodies of the R8-merged class in SwitchLambda.java, whose other ids are
 * library code; switchId picks the body. 4, 5 and 7 store a user-edited title for one detected
 * video (through the adapter, the web tab screen or the browser page); 8 marks the app as rated
 * once the review flow succeeded and closes the rating dialog.
 */
class SwitchLambda(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (switchId) {
            4 -> {
                val adapter = first as VideoInfoAdapter
                adapter.viewModel.titles.set(renamed(adapter.viewModel.titles.get(), p as String))
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val activity = first as WebTabActivity
                activity.downloadBinding.titleA.text = p as String
                val titles = activity.galvaVioViewModel.titles
                titles.set(renamed(titles.get(), p))
            }
            7 -> {
                val fragment = first as BrowserFragment
                fragment.downloadBinding.titleA.text = p as String
                val titles = fragment.viewModel.titles
                titles.set(renamed(titles.get(), p))
            }
            8 -> {
                (first as SettingsFragment).preferenceHelper.markRated()
                (second as Dialog).dismiss()
            }
        }
    }

    /** A copy of the titles with this video's title replaced, so observers see a new map. */
    private fun renamed(titles: Map<String, String>?, title: String): Map<String, String> =
        (titles ?: emptyMap()) + ((second as DetectedVideoItem).id to title)
}
