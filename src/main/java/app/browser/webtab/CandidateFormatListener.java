package app.browser.webtab;

import entity.DetectedVideoItem;

/**
 * Callbacks for actions on the formats of a detected video.
 */
public interface CandidateFormatListener {
    void onCandidateSelected(DetectedVideoItem info, String candidate);
    void onCandidateDownloadRequested(DetectedVideoItem info, String candidate);
    /**
     * candidate comes from selectedFormats and format from fileNames, for the same video id.
     */
    void onCandidateConvertRequested(DetectedVideoItem info, String candidate, String format);
    void onCancel();
}
