// Replacement of the youtube-dl library's Java API (see YoutubeDL.java): what a yt-dlp run
// printed and how it ended.
package com.yausername.youtubedl_android;

public final class YoutubeDLResponse {
    private final int exitCode;
    private final String out;
    private final String err;

    public YoutubeDLResponse(int exitCode, String out, String err) {
        this.exitCode = exitCode;
        this.out = out;
        this.err = err;
    }

    public int getExitCode() {
        return exitCode;
    }

    public String getOut() {
        return out;
    }

    public String getErr() {
        return err;
    }
}
