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

/** The formats of one detected video; tapping one selects it. */
class CandidateAdapter(
    @JvmField val payload: DetectedVideoItem,
    @JvmField val viewModel: GalvaVioTabViewModel,
    @JvmField val listener: CandidateFormatListener,
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(CandidateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = payload.formats.formats.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val format = payload.formats.formats[position]
        holder.binding.root.text = format.name ?: format.id
        holder.binding.root.isSelected = viewModel.selectedFormats.get()?.get(payload.id) == format.id
        holder.binding.root.setOnClickListener(MultiActionClickListener(0, this, format.id))
    }
}
