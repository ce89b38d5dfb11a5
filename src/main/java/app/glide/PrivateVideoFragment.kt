/*
 * Shows a list of private files that can be filtered by tab (all, photos, videos), searched,
 * sorted, and put into a selection mode for bulk actions. onViewCreated does all the wiring: it
 * restores the saved sort code from preferences, builds the tabs and the adapter, and observes the
 * view model's LiveData for the list, toasts and selection count. Tabs, search text, the sort
 * buttons and the sort sheet write a filter, query or sortOption into PrivateVideoViewModel, and
 * the resulting privateFiles list comes back through the observer into the adapter. The adapter
 * reports selection changes through the VideoActionListener callbacks, which keep the select-all
 * icon and the count label in step.
 */
package app.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.downloaded.VideoViewModel
import com.tallelio.videodownloader.ui.media.PlayMediaActivity
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import app.adapter.VideoAdapter
import app.factory.ProviderFactory
import com.tallelio.videodownloader.App
import io.reactivex.rxjava3.disposables.Disposable
import app.binding.FragmentPrivateVideosBinding
import app.binding.SortLayoutBinding
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.VideoTaskItem
import app.prefs.PreferenceHelper
import app.tabs.TabsViewModel
import app.util.FileRepository
import app.util.FileUtil
import app.util.SortOption

class PrivateVideoFragment : HiltBaseFragment<FragmentPrivateVideosBinding>(), VideoActionListener {
    /** The running lookup of a just-downloaded file (VideoListLambda 0), disposed before the next. */
    @JvmField
    var mediaHelper: Disposable? = null
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and its sortOption, filter
     * and query outlive configuration changes.
     */
    val viewModel: PrivateVideoViewModel by viewModels()
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Injected before onViewCreated runs; it reads the "TYPE_SORT" code there and the sort sheet
     * writes it, so this and the other injected fields must be set by then.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Assigned in onViewCreated; the VideoActionListener callbacks and the selection buttons read
     * it, so none of them may run before the view is created.
     */
    lateinit var videoAdapter: VideoAdapter
    @Inject
    lateinit var fileRepository: FileRepository
    @Inject
    lateinit var fileUtil: FileUtil
    /**
     * Holds the value string of the selected Filter; it starts as "all", the value the
     * modification watcher in onViewCreated checks for.
     */
    @JvmField
    var filterType: String = "all"

    @JvmField
    val items = ArrayList<VideoTaskItem>()

    /**
     * Re-inflated each time the sort sheet opens; updateSortIcons reads it, so calling that before
     * the sheet has been opened once throws for an uninitialized lateinit.
     */
    lateinit var sortLayout: SortLayoutBinding

    /** The sort sheet of the older Java sort code (VideoListClickListener, SortClickListener). */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Resolved on first use, after the fragment is attached, because requireContext throws before
     * that. onViewCreated casts the value to TabsViewModel and copies each event into filterType
     * only, leaving viewModel.filter alone until a later step copies filterType across.
     */
    private val tabsViewModelLazy = lazy { (requireContext().applicationContext as App).sharedViewModel.value }

    // Marks the arrow of the given sort type (1..6) in the sort dialog.
    fun updateSortIcons(type: Int) {
        // Exactly one of the six arrows gets ic_arrow_up and the rest go transparent. The codes
        // match those the sort sheet saves: 1 name, 2 name desc, 3 date desc, 4 date, 5 size desc,
        // 6 size. Any other code leaves the icons as they were inflated.
        when (type) {
            1 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_up)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_transparent)
            }

            2 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_up)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_transparent)
            }

            4 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_up)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_transparent)
            }

            3 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_up)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_transparent)
            }

            6 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_up)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_transparent)
            }

            5 -> {
                sortLayout.ivArrowName.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowNameDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowDate.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowDateDesc.setImageResource(R.drawable.ic_arrow_transparent)

                sortLayout.ivArrowSize.setImageResource(R.drawable.ic_arrow_transparent)
                sortLayout.ivArrowSizeDesc.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }

    /**
     * Writes sortOption only when it differs from the current value, so choosing the active sort
     * again sets nothing. It never saves "TYPE_SORT"; only the sort sheet handlers do that.
     */
    fun setSortType(newType: SortOption) {
        val currentSort =
            viewModel.sortOption.value

        if (currentSort != newType) {
            viewModel.sortOption.value = newType
        }
    }

    override fun onItemClick(videoTaskItem: VideoTaskItem) {

    }

    /**
     * Starts PlayMediaActivity for a downloaded local file. The item itself travels as a
     * Serializable in a Bundle, and its name, type and file URL are added as separate extras.
     */
    fun playVideo(videoTaskItem: VideoTaskItem) {
        val intent = Intent(requireContext(), PlayMediaActivity::class.java)
        val bundle = Bundle()

        val videoTask = videoTaskItem
        // A null filePath falls back to an empty path instead of throwing. The resulting file Uri
        // string becomes "video_url".
        val uri = Uri.fromFile(java.io.File(videoTaskItem.filePath ?: ""))
        val videoLocalURL = uri.toString()
        val videoName = videoTask.fileName

        bundle.putSerializable("video_item", videoTask)

        intent.putExtra("video_name", videoName)
        intent.putExtra("item_type", videoTask.type)
        intent.putExtra("is_downloaded", true)
        // putExtras copies the bundle's "video_item" into the intent, next to the extras put
        // directly.
        intent.putExtras(bundle)
        intent.putExtra("video_url", videoLocalURL)

        startActivity(intent)
    }

    /**
     * Adapter callback: with nothing selected, the select-all button shows ic_select again,
     * meaning that the next tap selects everything.
     */
    override fun onSelectionCleared() {
        binding.selectAllButton.setImageResource(R.drawable.ic_select)
    }

    /**
     * The label is rebuilt from the adapter's own selectedCount, not from countLiveData, so both
     * paths write the same selected_count text.
     */
    override fun onSelectAll() {
        binding.countText.text = getString(
            R.string.selected_count,
            videoAdapter.selectedCount().toString()
        )
    }

    /**
     * A long press plays the file; a plain click does nothing.
     */
    override fun onItemLongClick(videoTaskItem: VideoTaskItem) {
        playVideo(videoTaskItem)

    }

    /**
     * Shows ic_unselect, the same icon the select-all handler sets after selecting, so the next
     * tap on that button clears the selection.
     */
    override fun onDeleteRequested() {
        binding.selectAllButton.setImageResource(R.drawable.ic_unselect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the saved code back to a sort, using the same numbering as the sort sheet. For
        // example, a saved 4 gives DATE and 3 gives DATE_DESC. An absent value gives 1 and so
        // NAME, while codes outside 1..6 leave sortOption unchanged.
        when (preferenceHelper.getSharedPreferences().getInt("TYPE_SORT", 1)) {
            1 -> viewModel.sortOption.value = SortOption.NAME
            2 -> viewModel.sortOption.value = SortOption.NAME_DESC
            3 -> viewModel.sortOption.value = SortOption.DATE_DESC
            4 -> viewModel.sortOption.value = SortOption.DATE
            5 -> viewModel.sortOption.value = SortOption.SIZE_DESC
            6 -> viewModel.sortOption.value = SortOption.SIZE
            else -> {}
        }

        // Seeds the view model's filter before any tab event arrives, so the first list shown uses
        // filterType's initial "all".
        viewModel.filter.value = filterType

        // The ids are 0..2, but the tab listener below switches on position; the two agree only
        // because the tabs are added in this order.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(0).setText(getString(R.string.all_video)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(1).setText(getString(R.string.photos)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setId(2).setText(getString(R.string.videos)))

        // The adapter starts empty and is filled only by the privateFiles observer.
        videoAdapter = VideoAdapter(requireContext(), emptyList(), this, fileUtil)
        binding.recyclerView.adapter = videoAdapter

        // Each new list replaces the adapter contents; an empty list shows the placeholder and
        // hides the RecyclerView, and any other list does the reverse.
        viewModel.privateFiles.observe(
            viewLifecycleOwner,
            Observer { videos ->
                videoAdapter.submitList(videos)

                if (videos.isEmpty()) {
                    binding.noVideoLayout.show()
                    binding.recyclerView.hide()
                } else {
                    binding.noVideoLayout.hide()
                    binding.recyclerView.show()
                }

            })

        (tabsViewModelLazy.value as TabsViewModel).events.observe(
            viewLifecycleOwner
        ) { tab -> filterType = tab }

        // true shows the empty-video message and false the failed-public message; when
        // getContentIfNotHandled yields null, no toast is shown.
        viewModel.toastEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    Toast.makeText(requireContext(), getString(R.string.empty_video), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.failed_public), Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.countLiveData.observe(viewLifecycleOwner, Observer { count ->
            binding.countText.text = getString(R.string.selected_count, count.toString())
        })

        // filterType is checked once, when the coroutine starts. If it is "all" then, the
        // modification watcher is registered, and on each callback the filter is reset from
        // whatever filterType holds at that time; the callback's type argument is not used.
        lifecycleScope.launch {
            if (filterType == "all") {
                requireContext().hasFileModifications { type ->
                    viewModel.filter.value = filterType
                }
            }
        }

        // This listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it; the initial filter comes from the assignment above.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each position sets both the filter string and the matching empty-list
                // placeholder. A null tab matches no branch, but the unchanged filterType is still
                // written to the view model below.
                when (tab?.position) {
                    0 -> {
                        filterType = Filter.ALL.value
                        binding.noVideoLayout.text = getString(R.string.all_video_empty_placeholder)
                    }

                    1 -> {
                        filterType = Filter.IMAGE.value
                        binding.noVideoLayout.text = getString(R.string.image_empty_placeholder)
                    }

                    2 -> {
                        filterType = Filter.VIDEO.value
                        binding.noVideoLayout.text = getString(R.string.video_empty_placeholder)
                    }
                }

                // Every selection pushes filterType into the view model, which is what makes the
                // list refresh for the new tab.
                viewModel.filter.value = filterType
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Entering selection mode swaps the toolbar and search bar for the action bar;
        // cancelButton undoes exactly these four steps.
        binding.selectButton.setOnClickListener {
            binding.toolbarLayout.hide()
            binding.searchLayout.hide()
            binding.selectActionLayout.showCenter(0)
            videoAdapter.enableSelectionMode()
        }

        // Deletion needs at least one selected item. The count fills the dialog message, and the
        // confirm callback runs ProviderFactory with code 11; cancelling does nothing.
        binding.deleteButton.setOnClickListener {
            val selectedItems = videoAdapter.getSelectedItems()
            if (selectedItems.isNotEmpty()) {
                val count = selectedItems.size
                AlertUtil.customDialog(
                    requireContext(),
                    title = getString(R.string.delete_video),
                    message = getString(R.string.delete_message, count),
                    negative = getString(R.string.cancel),
                    positive = getString(R.string.delete),
                    onPositiveClick = {
                        ProviderFactory(this, 11).invoke()
                    }
                )
            } else {
                // With nothing selected, no dialog is shown, only this toast.
                requireContext().toast(getString(R.string.no_items_selected))
            }
        }

        // Restores the toolbar and search bar and turns off selection mode in the adapter.
        binding.cancelButton.setOnClickListener {
            binding.toolbarLayout.show()
            binding.searchLayout.show()
            binding.selectActionLayout.hideCenter(0)
            videoAdapter.disableSelectionMode()
        }

        binding.searchInput.addTextChangedListener { text ->
            viewModel.setSearchQuery(text.toString().trim())

            // The query is trimmed but this check is not. For example, typing "  " sends an empty
            // query yet still shows the close button.
            if (text.isNullOrEmpty()) {
                binding.closeButton.hide()
            } else {
                binding.closeButton.show()
            }
        }

        // The name button always picks ascending NAME; unlike the date and size buttons, it does
        // not toggle.
        binding.sortNameButton.setOnClickListener {
            setSortType(SortOption.NAME)
        }

        // Toggles between the two date orders: from DATE a tap gives DATE_DESC, and from any other
        // sort, including DATE_DESC or null, it gives DATE. So repeated taps alternate.
        binding.sortDateButton.setOnClickListener {
            val currentSort = viewModel.sortOption.value

            val newType = when (currentSort) {
                SortOption.DATE -> SortOption.DATE_DESC
                else -> SortOption.DATE
            }

            setSortType(newType)
        }

        // Same toggle for size: from SIZE a tap gives SIZE_DESC, and from anything else it gives
        // SIZE.
        binding.sortSizeButton.setOnClickListener {
            val currentSort = viewModel.sortOption.value

            val newType = when (currentSort) {
                SortOption.SIZE -> SortOption.SIZE_DESC
                else -> SortOption.SIZE
            }

            setSortType(newType)
        }

        // With no selection, the tap selects everything and shows ic_unselect; with any selection,
        // even a partial one, it clears it and shows ic_select.
        binding.selectAllButton.setOnClickListener {
            if (videoAdapter.selectedItems.isEmpty()) {
                videoAdapter.selectAllItems()
                binding.selectAllButton.setImageResource(R.drawable.ic_unselect)
            } else {
                videoAdapter.clearSelection()
                binding.selectAllButton.setImageResource(R.drawable.ic_select)
            }
        }
        // Anything other than VISIBLE, including INVISIBLE, counts as hidden, so the tap shows the
        // layout.
        binding.sortToggle.setOnClickListener {
            binding.let { view ->
                if (view.sortActionLayout.visibility != View.VISIBLE) {
                    view.sortActionLayout.show()
                } else {
                    view.sortActionLayout.hide()
                }
            }
        }
        binding.filterButton.setOnClickListener {
            // A new dialog and binding are built on every tap; the click handlers below capture
            // this dialog, so each handler dismisses the sheet it belongs to.
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
            sortLayout = SortLayoutBinding.inflate(layoutInflater)
            dialog.setContentView(sortLayout.root)

            // Marks the saved sort rather than viewModel.sortOption, so a sort chosen with the
            // quick buttons is not shown here.
            updateSortIcons(preferenceHelper.getSharedPreferences().getInt("TYPE_SORT", 1))

            // Each option saves its code, applies the matching sort and closes the sheet. The
            // saved codes must stay in step with the onViewCreated mapping and updateSortIcons;
            // for example, date saves 4 and date desc saves 3.
            sortLayout.layoutByName.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 1)
                setSortType(SortOption.NAME)
                dialog.dismiss()
            }

            sortLayout.layoutByNameDesc.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 2)
                setSortType(SortOption.NAME_DESC)
                dialog.dismiss()
            }

            sortLayout.layoutByDate.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 4)
                setSortType(SortOption.DATE)
                dialog.dismiss()
            }

            sortLayout.layoutByDateDesc.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 3)
                setSortType(SortOption.DATE_DESC)
                dialog.dismiss()
            }

            sortLayout.layoutBySize.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 6)
                setSortType(SortOption.SIZE)
                dialog.dismiss()
            }

            sortLayout.layoutBySizeDesc.setOnClickListener {
                preferenceHelper.save("TYPE_SORT", 5)
                setSortType(SortOption.SIZE_DESC)
                dialog.dismiss()
            }

            // The sheet can be dismissed by a touch outside or by Back without changing the sort.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }
        binding.lockButton.setOnClickListener(VideoListClickListener(this, 4))
        binding.shareButton.setOnClickListener(VideoListClickListener(this, 8))
        binding.closeButton.setOnClickListener(VideoListClickListener(this, 3))
        // One channel brings rename results (1 done, 2 failed) and the Uri of an item to share.
        viewModel.renameEvent.observe(viewLifecycleOwner) { if (it is Uri) VideoListLambda(this, 1).invoke(it) else ToastObserver(this).onChanged(it) }
        viewModel.pruneMissingVideos()
    }

    /**
     * Builds a popup menu from menu_balloon with no visible arrow and shows it under the tapped
     * view, 5 px lower. Each entry passes the same item and balloon to ActionClickListener with
     * its own action code.
     */
    override fun onItemMenuClick(view: View, videoTaskItem: VideoTaskItem) {
        val context: Context = binding.root.context
        val builder = Balloon.Builder(context)
        builder.setLayout(R.layout.menu_balloon)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setArrowSize(0)
        val balloon = builder.build()


        balloon.showAlignBottom(view, 0, 5)

        // The views are looked up after the balloon is built; the !! below throws if menu_balloon
        // lacks any of these ids.
        val publicItem = balloon.getContentView().findViewById<LinearLayout>(R.id.itemPublic)
        val renameItem = balloon.getContentView().findViewById<LinearLayout>(R.id.itemRename)
        val infoItem = balloon.getContentView().findViewById<LinearLayout>(R.id.itemDetail)
        val deleteItem = balloon.getContentView().findViewById<LinearLayout>(R.id.itemDelete)

        val imgPublic = balloon.getContentView().findViewById<ImageView>(R.id.imgPublic)

        val tvPublic = balloon.getContentView().findViewById<TextView>(R.id.tvPublic)
        val tvRename = balloon.getContentView().findViewById<TextView>(R.id.tvRename)
        val tvInfo = balloon.getContentView().findViewById<TextView>(R.id.tvInfo)
        val tvDelete = balloon.getContentView().findViewById<TextView>(R.id.tvDelete)

        imgPublic!!.setImageResource(R.drawable.ic_public)
        tvPublic!!.text = getString(R.string.public_file)
        tvPublic.isSelected = true
        tvRename!!.isSelected = true
        tvInfo!!.isSelected = true
        tvDelete!!.isSelected = true

        // The last argument picks the ActionClickListener action: 0 rename, 1 delete, 2 share, 3 public.
        publicItem!!.setOnClickListener(ActionClickListener(this, videoTaskItem, balloon, 3))
        renameItem!!.setOnClickListener(ActionClickListener(this, videoTaskItem, balloon, 0))
        infoItem!!.setOnClickListener(ActionClickListener(this, videoTaskItem, balloon, 2))
        deleteItem!!.setOnClickListener(ActionClickListener(this, videoTaskItem, balloon, 1))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflates main_video_list without attaching it to the container, as the fragment adds the
        // view itself; bind throws if that layout lacks a view the binding expects.
        return FragmentPrivateVideosBinding.bind(inflater.inflate(R.layout.main_video_list, container, false))
    }

    companion object {
        const val INITIAL_SORT = 0
    }
}
