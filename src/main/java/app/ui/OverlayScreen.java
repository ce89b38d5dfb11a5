package app.ui;

/** The screen code EmptyClickListener reads for its last kind (the read has no effect). */
public final class OverlayScreen {
    public static final int REQUEST_CODE = 0;

    private OverlayScreen() {
    }
}
