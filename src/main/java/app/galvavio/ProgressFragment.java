/*
 * Shows the download-progress list from ProgressListViewModel's progressState in a RecyclerView
 * and routes row taps back to download actions. onViewCreated wires the adapter, registers a
 * change callback on progressState and fills the list once. showDownloads rebuilds the adapter's
 * items from that state. Row callbacks find the item by video id among the adapter's items, so
 * they act only on rows currently shown.
 */
package app.galvavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;

import java.util.List;

import app.binding.ProgressListBinding;
import app.browser.detected.BindingStateUpdater;
import app.download.DownloadItem;
import app.download.DownloadQueue;

/**
 * Downloads panel that the web tab opens (into R.id.fragment_container): the running downloads with pause,
 * resume and delete, or a note that there are none.
 */
public final class ProgressFragment extends HiltBaseFragment<ProgressListBinding> implements VideoListener {
    public VideoListAdapter progressAdapter;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the framework attaches the fragment's view itself.
        return ProgressListBinding.inflate(inflater, container, false);
    }

    public ProgressListViewModel getDownloadsViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same instance on every call, so
        // all callers share one progressState and one repository.
        return new ViewModelProvider(this).get(ProgressListViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before showDownloads runs, because that method fills its items.
        progressAdapter = new VideoListAdapter(this);
        getBinding().progressList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().progressList.setAdapter(progressAdapter);
        getDownloadsViewModel().progressState.addOnPropertyChangedCallback(new BindingStateUpdater(this, 2));
        showDownloads();
    }

    /** Copies the view model's download list into the adapter; the note shows when it is empty. */
    public void showDownloads() {
        List list = (List) getDownloadsViewModel().progressState.get();
        // Clearing first makes each call a full replacement; a null state leaves the list empty
        // and shows the note.
        progressAdapter.items.clear();
        if (list != null) {
            progressAdapter.items.addAll(list);
        }
        progressAdapter.notifyDataSetChanged();
        getBinding().emptyView.setVisibility(progressAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by videoId; returns null when no shown row has that id.
     */
    private DownloadItem findDownload(long id) {
        for (Object item : progressAdapter.items) {
            if (((DownloadItem) item).videoId == id) {
                return (DownloadItem) item;
            }
        }
        return null;
    }

    @Override
    public void onDownloadClicked(View itemView, long id, boolean active) {
        DownloadItem item = findDownload(id);
        if (item != null) {
            (active ? InfoActionHandler.SECOND_ACTION : InfoActionHandler.FIRST_ACTION).invoke(item);
        }
    }

    /** Cancels the download and removes its row. */
    @Override
    public void onDeleteClicked(long id) {
        DownloadItem item = findDownload(id);
        if (item != null) {
            DownloadQueue.delete(requireContext(), item, getDownloadsViewModel().progressRepository);
            progressAdapter.items.remove(item);
            progressAdapter.notifyDataSetChanged();
        }
    }
}
