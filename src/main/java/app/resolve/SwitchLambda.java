package app.resolve;

import app.adapter.VideoInfoAdapter;

import android.app.Dialog;

import app.binding.CardListBinding;
import app.galvavio.BrowserFragment;
import app.prefs.PreferenceHelper;
import app.ui.settings.Constants;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import entity.DetectedVideoItem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// One Function1 class shared by several call sites; switchId picks the body.
public final class SwitchLambda extends Lambda implements Function1 {

    /**
     * The meaning and runtime type of first and second depend entirely on switchId; each branch
     * casts them, so a mismatched pair fails with ClassCastException on first use.
     */
    public final int switchId;
    public final Object first;
    public final Object second;

    /**
     * Arity is always 1: every body takes exactly one argument through invoke.
     */
    public SwitchLambda(final int i, final Object obj, final Object obj2) {
        super(1);
        this.switchId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores a user-edited title for one detected video: id 4 through the adapter, id 5 through
     * the activity, any other id (7 from invoke) through the fragment.
     */
    public final void onNameChanged(final String title) {
        int kind = this.switchId;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 4: {
                Intrinsics.checkNotNullParameter(title, "it");
                VideoInfoAdapter videoAdapter = (VideoInfoAdapter) first;
                Map current = (Map) ((GalvaVioTabViewModel) videoAdapter.viewModel).titles.get();
                Map map;
                // The current map is copied rather than changed in place, so observers receive a
                // new map instance; a missing map starts empty with insertion order kept.
                if (current != null) {
                    map = MapsKt.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                // Keyed by item id, so renaming the same item again replaces its earlier title.
                map.put(((DetectedVideoItem) second).id, title);
                ((GalvaVioTabViewModel) videoAdapter.viewModel).titles.set(map);
                // The adapter is redrawn explicitly after the new map is posted.
                videoAdapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(title, "it");
                WebTabActivity activity = (WebTabActivity) first;
                CardListBinding binding = activity.downloadBinding;
                // The binding must be set before this callback runs; otherwise an
                // uninitialized-property exception is thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                    throw null;
                }
                // The visible title is updated before the stored map, so the view shows the new
                // name even if the map update fails.
                binding.titleA.setText(title);
                Map current = (Map) activity.getGalvaVioViewModel().titles.get();
                Map map;
                if (current != null) {
                    map = MapsKt.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                map.put(((DetectedVideoItem) second).id, title);
                activity.getGalvaVioViewModel().titles.set(map);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(title, "it");
                BrowserFragment fragment = (BrowserFragment) first;
                CardListBinding binding = fragment.downloadBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                    throw null;
                }
                binding.titleA.setText(title);
                Map current = (Map) fragment.getViewModel().titles.get();
                Map map;
                if (current != null) {
                    map = MapsKt.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                map.put(((DetectedVideoItem) second).id, title);
                fragment.getViewModel().titles.set(map);
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.switchId;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 4:
                onNameChanged((String) obj);
                return unit;
            case 5:
                onNameChanged((String) obj);
                return unit;
            case 7:
                onNameChanged((String) obj);
                return unit;
            case 8: {
                // The argument is unused; the app is marked as rated before the dialog is
                // dismissed.
                Void ignored = (Void) obj;
                PreferenceHelper helper = ((Constants) first).preferenceHelper;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                helper.markRated();
                ((Dialog) second).dismiss();
                return unit;
            }
            // Ids without a body of their own do nothing.
            default:
                return unit;
        }
    }
}
