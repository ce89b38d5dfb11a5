/*
 * Acts as both an RxJava Consumer and Function, with mode choosing the behaviour and source
 * holding whatever object that mode casts it to. As a Consumer, mode 0 plays a received
 * VideoTaskItem in PrivateVideoFragment, and other modes store a sorted progress list in a view
 * model. As a Function, modes 0 to 2 go through mapList, which has its own switch on mode. Any
 * other mode returns the result loaded from a YoutubeDlDownloaderWorker's tmpFile. Mode and source
 * must match, or the first emission fails with ClassCastException.
 */
package app.glide;

import com.tallelio.videodownloader.ui.processing.ProgressViewModel;
import com.tallelio.videodownloader.ui.processing.ProgressListViewModel;
import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;

import app.galvavio.ProgressOrder;

import kotlin.collections.CollectionsKt;
import D7.Intrinsics;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.download.DownloadItem;

import app.model.VideoTaskItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProgressMapper implements Consumer, Function {
    public final int mode;
    /**
     * The expected type depends on use and mode. A Consumer needs a PrivateVideoFragment for mode
     * 0, ProgressViewModel for mode 1, ProgressListViewModel otherwise. A Function needs
     * ProgressViewModel for mode 0, ProgressListViewModel for 1, a String id for 2, and
     * YoutubeDlDownloaderWorker beyond.
     */
    public final Object source;

    /**
     * The argument order is (source, mode), the reverse of the field order.
     */
    public ProgressMapper(Object obj, int i2) {
        this.mode = i2;
        this.source = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 1 and 2 share updateProgress, which sends mode 1 to ProgressViewModel and every
        // other mode to ProgressListViewModel.
        switch (this.mode) {
            case 0:
                VideoTaskItem videoTaskItem = (VideoTaskItem) obj;
                Intrinsics.X(videoTaskItem, "video");
                PrivateVideoFragment privateVideoFragment = (PrivateVideoFragment) this.source;
                privateVideoFragment.playVideo(videoTaskItem);
                return;
            case 1:
                updateProgress((List) obj);
                return;
            default:
                updateProgress((List) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return mapList((List) obj);
            case 1:
                return mapList((List) obj);
            case 2:
                return mapList((List) obj);
            default:
                ((Number) obj).longValue();
                File file = ((YoutubeDlDownloaderWorker) this.source).tmpFile;
                // The worker's tmpFile must be set before the stream emits; a null file ends in a
                // throw instead of a result.
                if (file != null) {
                    return YoutubeDlDownloaderWorker.loadResult(file);
                }
                Intrinsics.c1("tmpFile");
                throw null;
        }
    }

    /**
     * Modes 0 and 1 split the list by status 5. Items with status 5 are deleted (progressRepository.deleteProgress),
     * and the rest are emitted in their original order. For example, statuses [1, 5, 2] emit the
     * first and third items and hand over the second.
     */
    public Flowable mapList(List list) {
        switch (this.mode) {
            case 0:
                Intrinsics.X(list, "it");
                // The list is walked twice, once per condition, so each item lands in exactly one
                // of the two lists and both keep the input order.
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (((DownloadItem) next).status != 5) {
                        arrayList.add(next);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable) {
                    if (((DownloadItem) next2).status == 5) {
                        arrayList2.add(next2);
                    }
                }
                // Deletions run synchronously inside the mapping, before the kept items are
                // emitted.
                for (DownloadItem downloadItem : (ArrayList<DownloadItem>) arrayList2) {
                    ((ProgressViewModel) this.source).progressRepository.deleteProgress(downloadItem);
                }
                // Always emits exactly one list; an empty input or one with every status 5 emits
                // an empty list rather than nothing.
                return Observable.fromIterable(arrayList).toList().toFlowable();
            case 1:
                Intrinsics.X(list, "it");
                Iterable iterable2 = (Iterable) list;
                ArrayList arrayList3 = new ArrayList();
                for (Object next3 : iterable2) {
                    if (((DownloadItem) next3).status != 5) {
                        arrayList3.add(next3);
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                for (Object next4 : iterable2) {
                    if (((DownloadItem) next4).status == 5) {
                        arrayList4.add(next4);
                    }
                }
                for (DownloadItem downloadItem2 : (ArrayList<DownloadItem>) arrayList4) {
                    ((ProgressListViewModel) this.source).progressRepository.deleteProgress(downloadItem2);
                }
                return Observable.fromIterable(arrayList3).toList().toFlowable();
            // Other modes look for the first item whose id matches source under J. No match,
            // including an empty list, yields Flowable.empty() instead of a value.
            default:
                Intrinsics.X(list, "list");
                Iterator it = ((Iterable) list).iterator();
                Object match;
                while (true) {
                    if (it.hasNext()) {
                        Object next5 = it.next();
                        // The first match wins: for ids ["a", "b", "b"] and source "b", the second
                        // item is emitted and the third is ignored.
                        if (Intrinsics.J(((DownloadItem) next5).id, (String) this.source)) {
                            match = next5;
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                DownloadItem downloadItem3 = (DownloadItem) match;
                if (downloadItem3 != null) {
                    return Flowable.just(downloadItem3);
                }
                return Flowable.empty();
        }
    }

    /**
     * Mode 1 sorts with ProgressOrder(1) into ProgressViewModel. Any other mode uses
     * ProgressOrder(3) and ProgressListViewModel.
     */
    public void updateProgress(List list) {
        switch (this.mode) {
            case 1:
                Intrinsics.X(list, "progressInfoList");
                ((ProgressViewModel) this.source).progressState.set(CollectionsKt.sortedWith((Iterable) list, new ProgressOrder(1)));
                return;
            default:
                Intrinsics.X(list, "progressInfoList");
                ((ProgressListViewModel) this.source).progressState.set(CollectionsKt.sortedWith((Iterable) list, new ProgressOrder(3)));
                return;
        }
    }
}
