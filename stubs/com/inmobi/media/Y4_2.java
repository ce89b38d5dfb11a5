// Stand-in for an internal class of the InMobi ad SDK (see y7_2.java); ChunkDownloadTask's type-1
// branch (an R8-merged InMobi runnable) forwards to a, which does nothing here.
package com.inmobi.media;

public final class Y4_2 {
    private Y4_2() {
    }

    public static void a(Y4_2 owner, long time, String legacy, int startMs, String page) {
    }
}
