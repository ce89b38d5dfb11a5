/*
 * Lists the formats of one detected video as selectable rows, reading the chosen format from the
 * shared view model's map of video id to format id; a tap goes to MultiActionClickListener with
 * this adapter and the format id.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CandidateItemBinding
import app.browser.webtab.BindingViewHolder
import app.browser.webtab.CandidateFormatListener
import app.browser.webtab.MultiActionClickListener
import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel
import entity.DetectedVideoItem

/**
 * The formats of one detected video; tapping one selects it. It is a VideoInfoAdapter whose payload
 * is the video, as MultiActionClickListener kind 0 reads it.
 */
class CandidateAdapter(
    item: DetectedVideoItem,
    viewModel: GalvaVioTabViewModel,
    listener: CandidateFormatListener,
) : VideoInfoAdapter(item, listOf(item), viewModel, listener) {

    private val video = item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(CandidateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = video.formats.formats.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BindingViewHolder
        val format = video.formats.formats[position]
        // A format with no name shows its id instead.
        holder.binding.root.text = format.name ?: format.id
        // A row is marked when its format id equals the id stored for this video in the view
        // model's selection map, so at most the rows sharing that id light up.
        holder.binding.root.isSelected = viewModel.selectedFormats.get()?.get(video.id) == format.id
        holder.binding.root.setOnClickListener(MultiActionClickListener(0, this, format.id))
    }
}
