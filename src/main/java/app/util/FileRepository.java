package app.util;

/** The downloaded-media files, through the one FileUtil (binding #11). */
public final class FileRepository {
    public final FileUtil fileUtil;

    public FileRepository(FileUtil fileUtil) {
        this.fileUtil = fileUtil;
    }
}
