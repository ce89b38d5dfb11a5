package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;

import com.tallelio.videodownloader.R;

import app.ui.settings.DialogHolder;

/** Asks the user to rate the app with stars; the rating goes to callback (the settings page). */
public final class RatingDialog extends Dialog {
    public DialogHolder callback;

    public RatingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        findViewById(R.id.rateButton).setOnClickListener(v -> {
            if (callback != null) {
                callback.onRated((int) ratingBar.getRating());
            }
        });
    }
}
