/*
 * A one-argument callback bound to PrivateVideoFragment, with mode picking one of four handlers.
 * Mode 0 finds a file name among the fragment's shown items on an IO thread and plays the match
 * through ProgressMapper mode 0. It keeps only one live subscription in mediaHelper. Mode 1 shares
 * a file Uri through a chooser. Mode 2 selects a tab, sets filterType and resets the filter chips.
 * Any other mode replaces fragment.items, toggles the empty view and refreshes the count text and
 * adapter. Mode 0 reads the items that the default mode writes.
 */
package app.glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.adapter.VideoAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.binding.FragmentPrivateVideosBinding;

import D7.Intrinsics;

import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model.VideoTaskItem;

import app.util.FileRepository;

import app.util.FileUtil;

import app.util.FilterUtil;

public final class VideoListLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    /**
     * Each mode reads and writes this fragment's fields, so it must outlive the callback's use.
     */
    public final PrivateVideoFragment fragment;

    /**
     * i2 becomes mode: 0, 1 and 2 pick their own branch, and any other value runs the list-update
     * branch.
     */
    public VideoListLambda(PrivateVideoFragment privateVideoFragment, int i2) {
        super(1);
        this.mode = i2;
        this.fragment = privateVideoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit commonUnit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                Intrinsics.X(str, "downloadFilename");
                // The previous observer goes through dispose() and is dropped before a new one starts,
                // so mediaHelper only ever refers to the latest subscription.
                Disposable cancellable = this.fragment.mediaHelper;
                if (cancellable != null) {
                    cancellable.dispose();
                }
                this.fragment.mediaHelper = null;
                // The copy is taken on the calling thread, so a later rewrite of items by the
                // list-update mode cannot disturb the background search.
                List<VideoTaskItem> shown = new java.util.ArrayList<>(this.fragment.items);
                // The match is an exact, case-sensitive equals on fileName, and the first hit
                // wins. No match throws NoSuchElementException, which reaches the error handler
                // below.
                Single single = Single.fromCallable(() -> {
                    for (VideoTaskItem item : shown) {
                        if (str.equals(item.fileName)) {
                            return item;
                        }
                    }
                    throw new java.util.NoSuchElementException(str);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ProgressMapper progressMapper = new ProgressMapper(this.fragment, 0);
                // Errors, including a missing name, are dropped, so nothing plays and nothing is
                // shown.
                Disposable observer = single.subscribe(progressMapper, error -> { });
                this.fragment.mediaHelper = observer;
                return commonUnit;
            case 1:
                Uri uri = (Uri) obj;
                Intrinsics.X(uri, "uri");
                FileRepository fileRepository = this.fragment.fileRepository;
                if (fileRepository != null) {
                    Context requireContext = this.fragment.requireContext();
                    Intrinsics.W(requireContext, "requireContext(...)");
                    if (uri.getScheme() == null || Intrinsics.J(uri.getScheme(), "file")) {
                        File file = new File(uri.getPath() != null ? uri.getPath() : "");
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        // Files the app owns are shared through a FileProvider Uri under the
                        // package name plus ".provider"; other files use the Uri as received.
                        if (FileUtil.isAppFile(requireContext, uri)) {
                            Uri d2 = FileProvider.getUriForFile(requireContext, requireContext.getApplicationContext().getPackageName() + ".provider", file);
                            intent.setClipData(ClipData.newRawUri("", d2));
                            intent.putExtra("android.intent.extra.STREAM", d2);
                            intent.setDataAndType(d2, "video/mp4");
                        } else {
                            intent.setClipData(ClipData.newRawUri("", uri));
                            intent.putExtra("android.intent.extra.STREAM", uri);
                        }
                        intent.addFlags(1);
                        // Every activity that can take the share intent is granted access to the
                        // Uri before the chooser opens.
                        List queryIntentActivities = requireContext.getPackageManager().queryIntentActivities(intent, 65536);
                        Intrinsics.W(queryIntentActivities, "queryIntentActivities(...)");
                        Iterator it = queryIntentActivities.iterator();
                        while (it.hasNext()) {
                            requireContext.grantUriPermission(((ResolveInfo) it.next()).activityInfo.packageName, uri, 3);
                        }
                        // If no app can handle the intent, a no_app_found toast is shown instead
                        // of the chooser.
                        if (intent.resolveActivityInfo(requireContext.getPackageManager(), 0) != null) {
                            requireContext.startActivity(Intent.createChooser(intent, "Share via:"));
                        } else {
                            Toast.makeText(requireContext, requireContext.getString(R.string.no_app_found_to_handle_this_action), 0).show();
                        }
                        return commonUnit;
                    }
                    throw new IllegalArgumentException("Unsupported URI scheme: " + uri.getScheme());
                }
                Intrinsics.c1("fileRepository");
                throw null;
            case 2:
                Integer num = (Integer) obj;
                int i2 = PrivateVideoFragment.INITIAL_SORT;
                FragmentPrivateVideosBinding fragmentPrivateVideosBinding = (FragmentPrivateVideosBinding) this.fragment.getBinding();
                FragmentPrivateVideosBinding fragmentPrivateVideosBinding2 = (FragmentPrivateVideosBinding) this.fragment.getBinding();
                // The tab index must not be null; the tab at that index is selected.
                Intrinsics.U(num);
                fragmentPrivateVideosBinding.tabLayout.selectTab(fragmentPrivateVideosBinding2.tabLayout.getTabAt(num.intValue()), true);
                int intValue = num.intValue();
                // Index 0 gives "all", 1 "video" and 2 "image". Any other index keeps the previous
                // filterType, but that value is still posted and the chips are still reset.
                if (intValue == 0) {
                    this.fragment.filterType = "all";
                } else if (intValue == 1) {
                    this.fragment.filterType = "video";
                } else if (intValue == 2) {
                    this.fragment.filterType = "image";
                }
                this.fragment.getViewModel().messageLiveData.setValue(this.fragment.filterType);
                // Whichever tab was chosen, chipAll ends up selected, the other two chips are
                // cleared and the container is enabled.
                FilterUtil.setChipSelected(true, ((FragmentPrivateVideosBinding) this.fragment.getBinding()).chipAll);
                FilterUtil.setChipSelected(false, ((FragmentPrivateVideosBinding) this.fragment.getBinding()).chipVideo);
                FilterUtil.setChipSelected(false, ((FragmentPrivateVideosBinding) this.fragment.getBinding()).chipImage);
                FilterUtil.setChipEnabled(true, ((FragmentPrivateVideosBinding) this.fragment.getBinding()).chipContainer);
                VideoAdapter videoAdapter = this.fragment.videoAdapter;
                if (videoAdapter != null) {
                    videoAdapter.setLoading(false);
                    return commonUnit;
                }
                Intrinsics.c1("videoAdapter");
                throw null;
            default:
                List list = (List) obj;
                // An empty list shows the empty view and hides the list view; a non-empty list
                // does the reverse.
                if (list.isEmpty()) {
                    int i3 = PrivateVideoFragment.INITIAL_SORT;
                    ((FragmentPrivateVideosBinding) this.fragment.getBinding()).emptyView.setVisibility(0);
                    ((FragmentPrivateVideosBinding) this.fragment.getBinding()).recyclerView.setVisibility(8);
                } else {
                    int i4 = PrivateVideoFragment.INITIAL_SORT;
                    ((FragmentPrivateVideosBinding) this.fragment.getBinding()).emptyView.setVisibility(8);
                    ((FragmentPrivateVideosBinding) this.fragment.getBinding()).recyclerView.setVisibility(0);
                }
                // Clearing before refilling makes items mirror exactly the latest list, which mode
                // 0 later searches.
                this.fragment.items.clear();
                this.fragment.items.addAll(list);
                FragmentPrivateVideosBinding fragmentPrivateVideosBinding3 = (FragmentPrivateVideosBinding) this.fragment.getBinding();
                // The count is the list size as text; 12 videos pass "12" into search_completed.
                String string2 = this.fragment.getString(R.string.search_completed, new Object[]{String.valueOf(list.size())});
                fragmentPrivateVideosBinding3.countText.setText(string2);
                VideoAdapter videoAdapter2 = this.fragment.videoAdapter;
                if (videoAdapter2 != null) {
                    // The adapter gets the received list object, not items, and
                    // notifyDataSetChanged redraws every row.
                    videoAdapter2.items = list;
                    videoAdapter2.notifyDataSetChanged();
                    return commonUnit;
                }
                Intrinsics.c1("videoAdapter");
                throw null;
        }
    }
}
