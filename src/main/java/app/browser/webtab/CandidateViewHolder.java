/*
 * Row holder for a candidate list screen that keeps the row's binding together with the adapter,
 * tab view model and format listener. The click handlers in MultiActionClickListener and
 * MultiOptionClickListener read the model's selectedFormats and fileNames and call formatListener
 * through it.
 */
package app.browser.webtab;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

import D7.b_2;
import app.binding.ListScreenBinding;
import app.adapter.VideoInfoAdapter;

public final class CandidateViewHolder extends RecyclerView.ViewHolder {
    public final VideoInfoAdapter adapter;
    public final ListScreenBinding binding;
    public final GalvaVioTabViewModel model;
    public final CandidateFormatListener formatListener;

    public CandidateViewHolder(
            VideoInfoAdapter adapter,
            ListScreenBinding binding,
            GalvaVioTabViewModel model,
            CandidateFormatListener candidateFormatListener) {
        super(binding.root);
        // Only the model and the listener go through b_2.X with their parameter names; the adapter
        // and binding are stored as given.
        b_2.X(model, "model");
        b_2.X(candidateFormatListener, "candidateFormatListener");
        this.adapter = adapter;
        this.binding = binding;
        this.model = model;
        this.formatListener = candidateFormatListener;
    }
}
