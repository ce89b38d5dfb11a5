/*
 * Carries one parsed progress reading: byte counts as doubles, optional fragment index and count,
 * a tag and the raw output line. toString formats both sizes with FormatUtils.formatSize and
 * prints missing fragment numbers as null.
 */
package download.worker;

import kotlin.jvm.internal.Intrinsics;
import app.format.FormatUtils;

public final class FragmentProgress {

    public final String tag;
    public final double downloaded;
    public final double total;
    public final Integer fragmentIndex;
    public final Integer fragmentCount;
    public final String sourceLine;

    public FragmentProgress(String tag, double downloaded, double total, Integer fragmentIndex, Integer fragmentCount, String sourceLine) {
        // Only sourceLine is checked; tag and the fragment numbers may be null, and live-stream
        // readings pass null fragments.
        Intrinsics.checkNotNullParameter(sourceLine, "sourceLine");
        this.tag = tag;
        this.downloaded = downloaded;
        this.total = total;
        this.fragmentIndex = fragmentIndex;
        this.fragmentCount = fragmentCount;
        this.sourceLine = sourceLine;
    }

    @Override
    public final String toString() {
        return FormatUtils.formatSize(this.downloaded) +
                " / " +
                FormatUtils.formatSize(this.total) +
                "  frag: " +
                this.fragmentIndex +
                " / " +
                this.fragmentCount;
    }
}
