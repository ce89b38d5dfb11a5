// Replacement of the youtube-dl library's Java API (see YoutubeDL.java): one yt-dlp run, the URL
// and the command-line options in the order they were added.
package com.yausername.youtubedl_android;

import java.util.ArrayList;
import java.util.List;

public final class YoutubeDLRequest {
    public final String url;
    public final List<String> options = new ArrayList<>();

    public YoutubeDLRequest(String url) {
        this.url = url;
    }

    public YoutubeDLRequest addOption(String option) {
        options.add(option);
        return this;
    }

    public YoutubeDLRequest addOption(String option, String argument) {
        options.add(option);
        options.add(argument);
        return this;
    }
}
