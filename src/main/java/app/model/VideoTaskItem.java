package app.model;

import java.io.Serializable;

/**
 * Row of table VideoTaskItem: a downloaded or saved media file (columns in AppDatabase_Impl). The
 * fields after the columns are not stored: download progress handed between the workers and the
 * list, and the selection state of the media lists.
 */
public class VideoTaskItem implements Serializable {
    public String url;
    public String coverUrl;
    public String coverPath;
    public String title;
    public String groupName;
    public long downloadCreateTime;
    public int taskState;
    public String mimeType;
    public String finalUrl;
    public int errorCode;
    public int videoType;
    public int totalTs;
    public int curTs;
    public float speed;
    public float percent;
    public long downloadSize;
    public long totalSize;
    public String fileHash;
    public String saveDir;
    public boolean isCompleted;
    public boolean isInDatabase;
    public long lastUpdateTime;
    public String fileName;
    public String filePath;
    public boolean isPaused;
    public String errorMessage;
    public String id;
    public String lineInfo;
    public boolean isSecurity;
    public long fileSize;
    public long fileDate;
    public long fileDuration;

    public int status;
    public int failed;
    public long totalBytes;
    public long downloadedBytes;
    public String refererUrl;
    public String metadata;
    public String downloadId;
    public String sizeText;
    public boolean selected;
    public boolean selectionMode;

    public VideoTaskItem() {
    }

    public VideoTaskItem(String url) {
        this.url = url;
    }

    /**
     * The media kind the lists filter on: "image" for image MIME types, else "video".
     */
    public String getType() {
        return mimeType != null && mimeType.startsWith("image") ? "image" : "video";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setName(String name) {
        this.fileName = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.id = taskId;
    }

    public void setLineInfo(String lineInfo) {
        this.lineInfo = lineInfo;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
