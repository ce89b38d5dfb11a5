/*
 * A predicate for the file walk in DownloadResponseHandler that accepts only regular files whose
 * extension matches mp4 by StringExtensions.textEquals with its flag set, so directories are never
 * returned.
 */
package download.worker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.StringExtensions;

import java.io.File;

public final class Mp4FileFilter extends Lambda implements Function1 {
    public static final Mp4FileFilter INSTANCE = new Mp4FileFilter(1);

    public Mp4FileFilter(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object obj) {
        File it = (File) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isFile() &&
                StringExtensions.textEquals(
                        StringExtensions.substringAfterLastChar('.', it.getName(), ""),
                        "mp4", true
                );
    }
}
