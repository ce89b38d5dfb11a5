// Stand-in for an internal class of the InMobi ad SDK (see y7_2.java).
package com.inmobi.media;

public final class X6_2 {
    private X6_2() {
    }
}
