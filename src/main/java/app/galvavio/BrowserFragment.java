package app.galvavio;

/** Browser page of the main screen's pager (page 1): everything is in GalvaVioFragment, the name much of its code uses. */
public final class BrowserFragment extends GalvaVioFragment {
}
