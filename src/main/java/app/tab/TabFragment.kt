package app.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.HomeBinding
import com.tallelio.videodownloader.ui.tab.TabModelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaUtils

/**
 * Home page (pager page 0): a search field that opens what is typed in the browser, shortcuts to
 * video sites, and buttons to the guide, mini game, bookmarks, history and tabs.
 */
class TabFragment : HiltTabFragment<HomeBinding>() {

    private val tabModelViewModel: TabModelViewModel by viewModels()

    /** Starts the guide, history, tabs and browser screens; their results need no handling here. */
    @JvmField
    val screenLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Time of the last accepted tap on the search field (NavClickListener 10). */
    @JvmField
    var lastClickTime = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        HomeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(this, 0))
        val buttons = listOf(
            binding.guideButton, binding.sharechatButton, binding.tumblrButton, binding.xButton,
            binding.rumbleButton, binding.gameButton, binding.bookmarksButton, binding.historyButton,
            binding.searchButton, binding.tabsButton, binding.searchInput, binding.googleButton,
            binding.facebookButton, binding.instagramButton, binding.tiktokButton, binding.vimeoButton,
            binding.imdbButton, binding.dailymotionButton,
        )
        buttons.forEachIndexed { action, button -> button.setOnClickListener(NavClickListener(this, action)) }
    }

    /** Opens [text] (an address or search words) in the browser, stored as the selected tab. */
    fun openInBrowser(text: String) {
        val tab = MediaUtils.toWebTab(text)
        lifecycleScope.launch(Dispatchers.IO) {
            tabModelViewModel.insertTab(MediaUtils.toTabModel(text))
            withContext(Dispatchers.Main, OpenWebTabContinuation(this@TabFragment, tab, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmField
        var mode = 0
    }
}
