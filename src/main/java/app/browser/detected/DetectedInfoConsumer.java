/*
 * Takes DetectedVideoItem results from an RxJava stream and routes them into one of two view
 * models. The constructor picks the route: (String, GalvaVioTabViewModel) sets kind 0, and
 * (VideoDetectionAlgVModel, String) sets kind 1. Both routes copy the referer onto items that need
 * one and treat an empty url as a return to IdleState. Kind 0 adds every item that has a url. Kind
 * 1 decides whether the new item should replace the current state.
 */
package app.browser.detected;

import base.BaseViewModel;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;

import app.log.AppLog;

import tab.DetectionState;
import tab.InfoState;
import tab.IdleState;
import tab.FinishedState;

import entity.DetectedVideoItem;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetectedInfoConsumer implements Consumer<Object> {
    public final int kind;
    public final BaseViewModel model;
    public final String referer;

    public DetectedInfoConsumer(VideoDetectionAlgVModel videoDetectionAlgVModel, String string) {
        this.kind = 1;
        this.model = videoDetectionAlgVModel;
        this.referer = string;
    }

    public DetectedInfoConsumer(String string, GalvaVioTabViewModel galvaVioTabViewModel) {
        this.kind = 0;
        this.referer = string;
        this.model = galvaVioTabViewModel;
    }

    @Override
    public final void accept(Object object) {
        // Both cases call onInfo the same way. If an emitted object is not a DetectedVideoItem,
        // the cast throws.
        switch (this.kind) {
            case 0:
                this.onInfo((DetectedVideoItem) object);
                return;
            default:
                this.onInfo((DetectedVideoItem) object);
                return;
        }
    }

    public final void onInfo(DetectedVideoItem info) {
        BaseViewModel owner = this.model;
        String referer = this.referer;
        switch (this.kind) {
            case 0: {
                String url = info.url;
                if (url.length() > 0) {
                    // The referer is copied only when the item asks for one and the stored referer
                    // is non-null and non-empty.
                    if (info.needsReferer() && referer != null && referer.length() != 0) {
                        info.setReferer(referer);
                    }
                    ((GalvaVioTabViewModel) owner).addDetectedItem(info);
                } else if (url.length() == 0) {
                    ((GalvaVioTabViewModel) owner).emit(new IdleState());
                }
                return;
            }
            default: {
                VideoDetectionAlgVModel videoDetectionAlgVModel = (VideoDetectionAlgVModel) owner;
                // This value is read before the url check, but it feeds only the first skip rule.
                boolean hasLastMediaUrl = videoDetectionAlgVModel.lastMediaUrl.length() > 0;
                if (info.url.length() > 0) {
                    if (info.needsReferer() && referer != null && referer.length() != 0) {
                        info.setReferer(referer);
                    }
                    // This block only logs when the current info item is ready. It does not affect
                    // the decision below.
                    DetectionState state = (DetectionState) videoDetectionAlgVModel.state.b;
                    boolean isInfoState = state instanceof InfoState;
                    if (isInfoState) {
                        DetectedVideoItem current = ((InfoState) state).item;
                        if (current != null && current.isReady()) {
                            AppLog.log("Watching set new info state with Regular Download... currentState: " + state
                                    + " skippingInfo: " + info);
                        }
                    }
                    // Breaking out of this labeled block skips the update and goes to the skip
                    // log. The rules run in order. First, skip if the current item needs a
                    // referer, is skippable and lastMediaUrl is non-empty. Second, skip if the
                    // current item is null or not ready while the new one is ready. Third, a ready
                    // item arriving in FinishedState also falls through to the skip log. For
                    // example, InfoState with a null item plus a ready info is skipped, while
                    // FinishedState plus an unready info goes to setInfo.
                    skip: {
                        if (isInfoState) {
                            InfoState infoState = (InfoState) state;
                            DetectedVideoItem current = infoState.item;
                            if (current != null && current.needsReferer() && infoState.item.isSkippable() && hasLastMediaUrl) {
                                break skip;
                            }
                        }
                        if (isInfoState) {
                            DetectedVideoItem current = ((InfoState) state).item;
                            if ((current == null || !current.isReady()) && info.isReady()) {
                                break skip;
                            }
                        }
                        if (!(state instanceof FinishedState) || !info.isReady()) {
                            AppLog.log("Setting set new info state... state: " + state + " info: " + info);
                            videoDetectionAlgVModel.setInfo(info);
                            return;
                        }
                    }
                    AppLog.log("Skipping set new info state... currentState: " + state + " skippingInfo: " + info);
                } else {
                    // Here a new IdleState goes straight to state.d, whereas kind 0 calls emit on
                    // its view model.
                    videoDetectionAlgVModel.state.d(new IdleState());
                }
                return;
            }
        }
    }
}
