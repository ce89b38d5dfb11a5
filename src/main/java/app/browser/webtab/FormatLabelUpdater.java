/*
 * Works out the display name of the format chosen for one detected video whenever an observed
 * property changes, and passes it to selectedFormatLabel.d of the tab view model. The int action
 * decides how the view model is reached: 0 casts the owner to CandidateViewHolder, 1 to
 * WebTabActivity, and any other value to BrowserFragment. The owner given to the constructor must
 * therefore have the matching type, or the cast fails with ClassCastException. Every branch runs
 * the same lookup: first the format id stored under the video's id, then a scan of the video's
 * format list for the format that id selects.
 */
package app.browser.webtab;

import androidx.databinding.Observable;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import D7.b_2;
import app.galvavio.BrowserFragment;
import entity.DetectedVideoItem;
import entity.VideoFormat;
import entity.VideoFormatSet;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Publishes the name of the selected format of a video to the detected-videos view model;
 * {@code action} selects the owner type.
 */
public final class FormatLabelUpdater extends Observable.OnPropertyChangedCallback {
    /**
     * Branch selector fixed at construction; it must agree with the runtime type of owner.
     */
    public final int action;
    public final Object owner;
    /**
     * The video whose id keys the selection map and whose format set is scanned; when it is null
     * the scan is skipped and no format is found.
     */
    public final DetectedVideoItem info;

    public FormatLabelUpdater(Object owner, DetectedVideoItem info, int action) {
        this.action = action;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        VideoFormatSet formatSet;
        List list;
        VideoFormat format;
        switch (this.action) {
            case 0: {
                CandidateViewHolder holder = (CandidateViewHolder) this.owner;
                // A missing selection map leaves selectedId null, and that null still takes part
                // in the comparison during the scan below.
                Map selectedFormats = (Map) holder.model.selectedFormats.b;
                String str = null;
                String selectedId = selectedFormats != null ? (String) selectedFormats.get(this.info != null ? this.info.id : null) : null;
                DetectedVideoItem item = this.info;
                // The scan runs only when the video, its format set and the formats list are all
                // present; otherwise format is null.
                if (item != null && (formatSet = item.formatSet()) != null && (list = formatSet.formats) != null) {
                    Iterator it = list.iterator();
                    Object obj;
                    // Linear search that stops at the first format for which b_2.J accepts its id
                    // together with selectedId, and leaves obj null when the list runs out. With
                    // formats [a, b, c] and J holding only for b, the loop returns b and never
                    // examines c.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (b_2.J(((VideoFormat) obj).getId(), selectedId)) {
                            break;
                        }
                    }
                    format = (VideoFormat) obj;
                } else {
                    format = null;
                }
                // String.valueOf receives a String here, so a missing format or a null name
                // reaches selectedFormatLabel.d as the four-letter text "null" rather than as a
                // null value.
                holder.model.selectedFormatLabel.d(String.valueOf(format != null ? format.getName() : str));
                return;
            }
            case 1: {
                WebTabActivity activity = (WebTabActivity) this.owner;
                // Same lookup as branch 0, with the view model taken from the activity instead of
                // from a row holder.
                Map selectedFormats = (Map) activity.getGalvaVioViewModel().selectedFormats.b;
                String str = null;
                String selectedId = selectedFormats != null ? (String) selectedFormats.get(this.info != null ? this.info.id : null) : null;
                DetectedVideoItem item = this.info;
                if (item != null && (formatSet = item.formatSet()) != null && (list = formatSet.formats) != null) {
                    Iterator it = list.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (b_2.J(((VideoFormat) obj).getId(), selectedId)) {
                            break;
                        }
                    }
                    format = (VideoFormat) obj;
                } else {
                    format = null;
                }
                GalvaVioTabViewModel model = activity.getGalvaVioViewModel();
                String formatName = String.valueOf(format != null ? format.getName() : str);
                model.selectedFormatLabel.d(formatName);
                return;
            }
            default: {
                BrowserFragment fragment = (BrowserFragment) this.owner;
                // Fallback for every action value other than 0 and 1: the owner is treated as a
                // BrowserFragment, and its view model receives the label.
                Map selectedFormats = (Map) fragment.getGalvaVioViewModel().selectedFormats.b;
                String str = null;
                String selectedId = selectedFormats != null ? (String) selectedFormats.get(this.info != null ? this.info.id : null) : null;
                DetectedVideoItem item = this.info;
                if (item != null && (formatSet = item.formatSet()) != null && (list = formatSet.formats) != null) {
                    Iterator it = list.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (b_2.J(((VideoFormat) obj).getId(), selectedId)) {
                            break;
                        }
                    }
                    format = (VideoFormat) obj;
                } else {
                    format = null;
                }
                GalvaVioTabViewModel model = fragment.getGalvaVioViewModel();
                String formatName = String.valueOf(format != null ? format.getName() : str);
                model.selectedFormatLabel.d(formatName);
                return;
            }
        }
    }
}
