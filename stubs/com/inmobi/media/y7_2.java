// Stand-in for an internal class of the InMobi ad SDK (not served; ads are not rebuilt). The
// MultiActionClickListener merged one of its click lambdas; the call does nothing here.
package com.inmobi.media;

import android.view.View;

public final class y7_2 {
    private y7_2() {
    }

    public static void a(y7_2 owner, X6_2 argument, View view) {
    }
}
