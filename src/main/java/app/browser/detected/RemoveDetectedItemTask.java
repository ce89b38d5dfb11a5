/*
 * Runs one removal step per Action, chosen by kind. Kind 0 drops a request's url, minus its query,
 * from urlSet and seenUrls. Kind 1 drops the full url from requestSet. Any other kind passes an
 * entry to the selection.d of a video adapter. The two-argument constructor fixes kind 1 with a
 * view model and a request. The three-argument one takes the kind and both objects explicitly.
 */
package app.browser.detected;

import kotlin.text.StringsKt;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;

import core.VideoAdapter;
import core.VideoEntry;

import kotlin.collections.CollectionsKt;

import java.util.Set;

import io.reactivex.rxjava3.functions.Action;

import okhttp3.Request;

import shared.Monitor;

public final class RemoveDetectedItemTask implements Action {
    public final int kind;
    public final Object subject;
    public final Object owner;

    public RemoveDetectedItemTask(int kind, Object subject, Object owner) {
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Request request = (Request) this.subject;
                GalvaVioTabViewModel galvaVioTabViewModel = (GalvaVioTabViewModel) this.owner;
                // The key is the text before the first "?". For example, "host/v.mp4?t=1" splits
                // into "host/v.mp4" and "t=1", and the first part is kept. A url without "?" stays
                // whole.
                String path = (String) CollectionsKt.firstOrNull(StringsKt.split(request.url().toString(), new String[]{"?"}, false, 0));
                String key;
                if (path == null || (key = StringsKt.trim(path).toString()) == null) {
                    key = "";
                }
                Set urls = (Set) galvaVioTabViewModel.urlSet.b;
                Set remaining;
                // Removal works on a copy, so the set held in urlSet.b is not changed in place.
                if (urls != null) {
                    remaining = CollectionsKt.toMutableSet((Iterable) urls);
                } else {
                    remaining = null;
                }
                if (remaining != null) {
                    remaining.remove(key);
                }
                // A null set passes null along, while a non-null result is copied again before it
                // goes to d.
                galvaVioTabViewModel.urlSet.d(remaining != null ? CollectionsKt.toMutableSet(remaining) : null);
                // The seenUrls entry is removed even when urlSet held no set.
                galvaVioTabViewModel.seenUrls.remove(key);
                return;
            }
            case 1: {
                GalvaVioTabViewModel galvaVioTabViewModel = (GalvaVioTabViewModel) this.owner;
                Request request = (Request) this.subject;
                Set requests = (Set) galvaVioTabViewModel.requestSet.b;
                if (requests != null) {
                    // Unlike kind 0, this removes from the set held by requestSet itself, before
                    // it is passed to CollectionsKt.toMutableSet.
                    requests.remove(request.url().toString());
                }
                // The key here is the full url string, query included, unlike the trimmed key in
                // kind 0.
                galvaVioTabViewModel.requestSet.d(requests != null ? CollectionsKt.toMutableSet((Iterable) requests) : null);
                return;
            }
            default: {
                VideoAdapter adapter = (VideoAdapter) this.subject;
                VideoEntry entry = (VideoEntry) this.owner;
                adapter.selection.d(entry);
                return;
            }
        }
    }

    public RemoveDetectedItemTask(GalvaVioTabViewModel owner, Request subject) {
        this.kind = 1;
        this.owner = owner;
        this.subject = subject;
    }
}
