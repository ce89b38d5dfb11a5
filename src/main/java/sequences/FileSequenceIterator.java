/*
 * Walks a FileSequence by taking its iterator once, at construction, and delegating each hasNext
 * and next to it, so one instance makes a single pass.
 */
package sequences;

import java.io.File;
import java.util.Iterator;

/** The iterator of a FileSequence. */
public final class FileSequenceIterator implements Iterator<File> {
    private final Iterator<File> iterator;

    public FileSequenceIterator(FileSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public File next() {
        return iterator.next();
    }
}
