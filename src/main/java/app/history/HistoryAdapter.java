/*
 * Binds a list of HistoryItem rows for the history and bookmark screens. The constructor stores
 * the caller's list as given, so the caller's later changes show once the adapter is notified.
 * Each bind fills in title, url and favicon. It then attaches ItemClickListener instances that
 * carry the row's position and a kind of 0, 1 or 2.
 */
package app.history;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryItemBinding;
import app.model.HistoryItem;

import com.tallelio.videodownloader.ui.history.HistoryActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * The adapter of the history and bookmark lists. A row tap runs firstAction, the delete icon
 * secondAction, the share icon (bookmark mode only) thirdAction, each with (item, position).
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    public final HistoryActivity activity;
    public final boolean bookmarkMode;
    public final ArrayList<HistoryItem> items;
    public final Function2 firstAction;
    public final Function2 secondAction;
    public final Function2 thirdAction;

    public HistoryAdapter(HistoryActivity activity, boolean bookmarkMode, ArrayList<HistoryItem> items, Function2 firstAction, Function2 secondAction, Function2 thirdAction) {
        this.activity = activity;
        this.bookmarkMode = bookmarkMode;
        this.items = items;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        HistoryItemBinding binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(binding.getRoot());
        // The binding is kept on the holder so onBindViewHolder reaches the views without lookups.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        HistoryItemBinding binding = holder.binding;
        binding.title.setText(item.title);
        binding.url.setText(item.url);
        byte[] favicon = item.favicon;
        // A null or empty favicon falls back to the default history icon; a bookmark gets an empty
        // array, for example, when its image could not be fetched. Otherwise the bytes are decoded
        // as a bitmap.
        if (favicon != null && favicon.length > 0) {
            binding.favicon.setImageBitmap(BitmapFactory.decodeByteArray(favicon, 0, favicon.length));
        } else {
            binding.favicon.setImageResource(com.tallelio.videodownloader.R.drawable.ic_history_item);
        }
        // The share icon is shown only in bookmark mode, so the third action can only be reached
        // there.
        binding.shareButton.setVisibility(bookmarkMode ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled holder never keeps another row's
        // position.
        binding.root.setOnClickListener(new ItemClickListener(this, position, 0));
        binding.deleteButton.setOnClickListener(new ItemClickListener(this, position, 1));
        binding.shareButton.setOnClickListener(new ItemClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
