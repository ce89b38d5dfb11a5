/*
 * Binds each detected video to a row inflated from item_detected_video, wrapped in a
 * ListScreenBinding and a CandidateViewHolder, and reads renamed titles and chosen formats from
 * the shared view model on every bind. Each row gets its own nested CandidateAdapter for the
 * formats, and its controls get click listeners carrying this adapter and the item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListScreenBinding
import app.browser.webtab.CandidateFormatListener
import app.browser.webtab.CandidateViewHolder
import app.browser.webtab.MultiActionClickListener
import app.browser.webtab.MultiOptionClickListener
import com.bumptech.glide.Glide
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel
import entity.DetectedVideoItem

/**
 * The detected videos of the download sheet. Each row shows the title chosen for the video, its
 * formats, and rename / convert / download actions.
 */
open class VideoInfoAdapter(
    @JvmField val payload: Any,
    @JvmField val items: List<DetectedVideoItem>,
    @JvmField val viewModel: GalvaVioTabViewModel,
    @JvmField val listener: CandidateFormatListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_detected_video, parent, false)
        // Views reach the ListScreenBinding constructor by position, so the argument order decides
        // which field each view lands in, and onBindViewHolder casts those fields to the view
        // types it expects.
        val binding = ListScreenBinding(
            row as ConstraintLayout,
            row.findViewById(R.id.detected_formats),
            row.findViewById<AppCompatImageView>(R.id.detected_rename),
            row.findViewById(R.id.detected_thumbnail),
            row.findViewById<AppCompatImageView>(R.id.detected_download),
            row.findViewById(R.id.detected_actions),
            row.findViewById<AppCompatTextView>(R.id.detected_title),
            row.findViewById<AppCompatTextView>(R.id.detected_convert),
            row.findViewById<AppCompatTextView>(R.id.detected_format),
        )
        return CandidateViewHolder(this, binding, viewModel, listener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CandidateViewHolder
        val item = items[position]
        val binding = holder.binding
        // A title stored for the video's id overrides the detected title; with no map at all,
        // every row falls back to its own title.
        val titles = viewModel.titles.get() ?: emptyMap()
        (binding.container as AppCompatTextView).text = titles[item.id] ?: item.title
        val selected = viewModel.selectedFormats.get()?.get(item.id)
        // The label shows the chosen format's name, or the raw chosen id when no format matches or
        // the match has no name, or empty text when nothing is chosen.
        binding.label.text = item.formats.formats.firstOrNull { it.id == selected }?.name ?: selected.orEmpty()
        // Glide loads only when a thumbnail address is present.
        if (item.thumbnail.isNotEmpty()) Glide.with(binding.icon).load(item.thumbnail).into(binding.icon)
        val formats = binding.actionButton as RecyclerView
        formats.layoutManager = LinearLayoutManager(holder.itemView.context)
        // A new formats adapter and layout manager are built on each bind, so the nested list
        // reflects the current item and selection.
        formats.adapter = CandidateAdapter(item, viewModel, listener)
        binding.title.setOnClickListener(MultiOptionClickListener(0, this, item, titles))
        binding.badge.setOnClickListener(MultiOptionClickListener(holder, item, this))
        binding.subtitle.setOnClickListener(MultiActionClickListener(1, holder, item))
    }
}
