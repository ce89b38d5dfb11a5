package app.tabs;

/**
 * Row of table TabModel: one browser tab, at most one of them selected.
 */
public class StreamInfo {
    public String id;
    public String url;
    public boolean selected;
    public byte[] thumbnail;

    public StreamInfo(String id, String url, boolean selected, byte[] thumbnail) {
        this.id = id;
        this.url = url;
        this.selected = selected;
        this.thumbnail = thumbnail;
    }
}
