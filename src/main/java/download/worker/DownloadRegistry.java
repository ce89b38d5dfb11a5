/*
 * Two static, unsynchronized LinkedHashMaps keep pending and active entries in insertion order.
 */
package download.worker;

import java.util.LinkedHashMap;

public abstract class DownloadRegistry {
    public static final LinkedHashMap pendingTasks = new LinkedHashMap();
    public static final LinkedHashMap activeTasks = new LinkedHashMap();
}
