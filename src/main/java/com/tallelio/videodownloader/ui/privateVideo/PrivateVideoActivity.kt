/*
 * Shows the repository's secure media list and routes the actions taken on it. initViews starts a
 * VideoAdapter on an empty list and fills it from getSecureVideos. Each emission also refreshes
 * the selection count, and the adapter reports back through the VideoActionListener methods here.
 * Row menus open a balloon whose options go to PrivateVideoActionListener with an action code, and
 * header and footer taps go to PrivateVideoClickListener. A Uri on the view model's renameEvent
 * opens the share chooser, and banner controllers are loaded in onResume and destroyed in finish.
 */
package com.tallelio.videodownloader.ui.privateVideo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.privatevideo.coroutines.PrivateVideoActionListener
import actions.PrivateVideoClickListener
import app.glide.VideoActionListener
import adapter.VideoAdapter
import ads.AdManager
import ads.banner.AdController
import app.di.AdBannerLoader
import app.di.HiltActivityBase
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.media.PlayMediaActivity
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.createBalloon
import app.binding.FabListBinding
import model.VideoTaskItem
import prefs.AppPreferences
import util.FileUtil
import java.io.File
import javax.inject.Inject

class PrivateVideoActivity : HiltActivityBase<FabListBinding>(11),
    VideoActionListener {


    /**
     * Obtained through viewModels(), so the same instance survives configuration changes for this
     * activity.
     */
    val viewModel: PrivateVideoViewModel by viewModels()
    /**
     * Assigned in initViews; reading adapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoAdapter: VideoAdapter
    /** The list's adapter, for the Java listeners. */
    val adapter: VideoAdapter get() = videoAdapter

    internal val videoList = ArrayList<VideoTaskItem>()

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Passed to the adapter in initViews, so injection must be complete before initViews runs.
     */
    @Inject
    lateinit var fileUtil: FileUtil

    /** The preferences as the Hilt base injects them. */
    lateinit var prefHelper: AppPreferences
    /**
     * DataBindingUtil.setContentView both inflates and installs the layout, so the given inflater
     * goes unused.
     */
    override fun inflateBinding(inflater: LayoutInflater): FabListBinding {
        return DataBindingUtil.setContentView<FabListBinding>(this, R.layout.activity_private_video)
    }

    override fun onItemClick(item: VideoTaskItem) {

    }

    /**
     * Puts back the select icon when the adapter reports no selection; onDeleteRequested swaps in
     * the delete icon.
     */
    override fun onSelectionCleared() {
        binding.footerIcon.setImageResource(R.drawable.ic_history_select)
    }

    /**
     * A long press opens the player with the whole item as a Serializable under video_item, plus
     * its name, type, a downloaded flag of true and the URL passed through Uri.parse.
     */
    override fun onItemLongClick(item: VideoTaskItem) {
        val intent = Intent(this, PlayMediaActivity::class.java)

        val bundle = Bundle().apply {
            putSerializable("video_item", item)
        }
        intent.putExtra("video_name", item.videoName)
        intent.putExtra("item_type", item.itemType)
        intent.putExtra("is_downloaded", true)
        intent.putExtras(bundle)
        intent.putExtra("video_url", Uri.parse(item.videoUrl).toString())
        startActivity(intent)
    }

    /**
     * The safe calls skip any controller that is not registered, then the activity finishes
     * normally.
     */
    override fun finish() {
        val ad = AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?
        ad?.destroy()
        // The banner that onResume loads is destroyed too.
        (AdManager.controllers["0C89721ABB58A0818DAA14E6DB6EE1AF"] as AdController?)?.destroy()
        super.finish()
    }

    /**
     * Writes the adapter's current selected count into the count text; initViews also calls this
     * after each list emission, so the text follows the data.
     */
    override fun onSelectAll() {
        val itemCount = videoAdapter.getSelectedCount()
        val textToAction = getString(R.string.selected_items_count, itemCount.toString())
        binding.countText.text = textToAction
    }

    /**
     * A new balloon is built for each tap and shown under the tapped view, 5 down on the y axis.
     */
    override fun onItemMenuClick(view: View, videoTaskItem: VideoTaskItem) {
        val context = binding.root.context

        val balloon = createBalloon(context) {
            setLayout(R.layout.layout_menu_item_option_security)

            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowOrientation(ArrowOrientation.TOP)
            // With a zero size the arrow takes no space, even though orientation and position
            // rules are set.
            setArrowSize(0)
        }
        balloon.showAlignBottom(view, 0, 5)

        val layout = PopupViews(balloon)
        val optionRename = layout.findViewById<LinearLayout>(R.id.option_rename_private)
        val optionDelete = layout.findViewById<LinearLayout>(R.id.option_remove_private)
        val optionDecrypt = layout.findViewById<LinearLayout>(R.id.option_decrypt_private)
        val optionShare = layout.findViewById<LinearLayout>(R.id.option_remove_permission)

        val iconDecrypt = layout.findViewById<ImageView>(R.id.iconAddToHome)
        val textDecrypt = layout.findViewById<TextView>(R.id.optionDecrypt)
        val titleRename = layout.findViewById<TextView>(R.id.titleRename)
        val titleDelete = layout.findViewById<TextView>(R.id.titleDelete)
        val titleShare = layout.findViewById<TextView>(R.id.titleShare)

        // The menu layout's decrypt slot gets its icon and label here at runtime.
        iconDecrypt.setImageResource(R.drawable.ic_decrypt)
        textDecrypt.text = getString(R.string.title_decrypt)

        // Selected state on a TextView is what lets Android run a marquee where the layout asks
        // for one.
        titleRename.isSelected = true
        titleDelete.isSelected = true
        titleShare.isSelected = true
        textDecrypt.isSelected = true

        // Every option gets its own listener holding the item, the balloon and an action code:
        // rename 0, delete 1, optionShare 2, decrypt 3.
        optionRename.setOnClickListener(
            PrivateVideoActionListener(
                this,
                videoTaskItem,
                balloon,
                0
            )
        )
        optionDelete.setOnClickListener(
            PrivateVideoActionListener(
                this,
                videoTaskItem,
                balloon,
                1
            )
        )
        optionDecrypt.setOnClickListener(
            PrivateVideoActionListener(
                this,
                videoTaskItem,
                balloon,
                3
            )
        )
        optionShare.setOnClickListener(
            PrivateVideoActionListener(
                this,
                videoTaskItem,
                balloon,
                2
            )
        )

    }

    override fun onDeleteRequested() {
        binding.footerIcon.setImageResource(R.drawable.ic_history_delete)

    }

    /**
     * The listener is attached before load, so a new AdBannerLoader gets this load's callbacks;
     * with no controller under the key, nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        val ad = AdManager.controllers["0C89721ABB58A0818DAA14E6DB6EE1AF"] as AdController?
        if (ad != null) {
            ad.listener =
                AdBannerLoader(ad, this, 9)
            ad.load()
        }
    }


    override fun initViews() {
        videoAdapter = VideoAdapter(this, emptyList(), this, fileUtil)
        binding.apply {
            itemList.layoutManager = LinearLayoutManager(this@PrivateVideoActivity)
            itemList.adapter = videoAdapter
            // The add button opens the selection screen for adding items.
            addButton.setOnClickListener {
                startActivity(Intent(this@PrivateVideoActivity, SelectVideoActivity::class.java))
            }
        }
        // Share in the item menu posts the file's uri; a failed rename posts 2.
        viewModel.renameEvent.observe(this) { if (it is Uri) shareFile(it) }
        viewModel.repository.getSecureVideos().observe(this) { listVideo ->
            videoAdapter.submitList(listVideo)
            onSelectAll()
        }

        binding.apply {
            // All header and footer taps share one listener class, told apart by an index from 0
            // to 7.
            emptyContainer.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 0))
            closeIcon.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 1))
            backIcon.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 2))
            searchIcon.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 3))
            headerIcon.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 4))
            footerIcon.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 5))
            leftLayout.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 6))
            rightLayout.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 7))
        }

    }
    
    /** Hands the file to the share chooser through the app's FileProvider. */
    private fun shareFile(uri: Uri) {
        // A Uri with no path ends the share quietly. The path is treated as a local file, and
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        val shared = FileProvider.getUriForFile(this, "$packageName.provider", File(uri.path ?: return))
        val send = Intent(Intent.ACTION_SEND).setType(contentResolver.getType(shared) ?: "video/*")
            .putExtra(Intent.EXTRA_STREAM, shared).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, "Share via:"))
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
