/*
 * Immutable value holder: a millisecond time, a u_2 source, a j_2 format, two doubles and a count,
 * all set once by the constructor.
 */
package app.data;

import P.u_2;

import z0.j_2;

public final class MediaEntry {
    public final long timeMillis;
    public final u_2 source;
    public final j_2 format;
    public final double rating;
    public final double score;
    public final int count;
    public MediaEntry(long timeMillis, u_2 source, j_2 format, double rating, double score, int count) {
        this.timeMillis = timeMillis;
        this.source = source;
        this.format = format;
        this.rating = rating;
        this.score = score;
        this.count = count;
    }
}
