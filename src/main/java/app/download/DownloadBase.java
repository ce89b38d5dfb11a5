/*
 * Holds a shared logger field that is initialised to null.
 */
package app.download;

import logging.AppLog;

public abstract class DownloadBase {
    public static final AppLog logger = null;
}
