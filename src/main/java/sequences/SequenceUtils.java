package sequences;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Thin class under the name the app's code uses: filter = kotlin.sequences.SequencesKt.filter. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static FileSequence filter(Sequence<File> files, Function1<? super File, Boolean> predicate) {
        return new FileSequence(SequencesKt.filter(files, predicate));
    }
}
