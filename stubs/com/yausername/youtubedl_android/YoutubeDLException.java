// Replacement of the youtube-dl library's Java API (see YoutubeDL.java): its checked error.
package com.yausername.youtubedl_android;

public class YoutubeDLException extends Exception {
    public YoutubeDLException(String message) {
        super(message);
    }
}
