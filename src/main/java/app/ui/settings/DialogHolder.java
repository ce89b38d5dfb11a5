package app.ui.settings;

import app.dialogs.RatingDialog;

/**
 * Pairs a fragment with the rating dialog it opened. It is set as that dialog's callback.
 */
public final class DialogHolder {
    public final Constants fragment;
    public final RatingDialog dialog;

    public DialogHolder(Constants constants, RatingDialog dialog) {
        this.fragment = constants;
        this.dialog = dialog;
    }
}
