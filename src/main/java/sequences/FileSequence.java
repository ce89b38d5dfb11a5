package sequences;

import java.io.File;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence of files (kotlin.sequences.Sequence<File>) under the name the app's code uses. */
public final class FileSequence {
    public final Sequence<File> files;

    public FileSequence(Sequence<File> files) {
        this.files = files;
    }

    public Iterator<File> iterator() {
        return files.iterator();
    }
}
