package app.download;

/** The index of a chunk of a download (printed in failure logs). */
public final class ChunkIndex {
    public final int index;

    public ChunkIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return String.valueOf(index);
    }
}
