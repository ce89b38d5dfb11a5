package app.ui;

/** The screen code the first-commit EmptyClickListener reads for its last kind (the read has no effect). */
public final class OverlayScreen {
    public static final int REQUEST_CODE = 0;

    private OverlayScreen() {
    }
}
