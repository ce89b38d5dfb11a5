// Stand-in for an internal dialog-listener class of the Vungle ad SDK (not served; ads are not
// rebuilt). ActionClickListener/DismissListener merged its lambdas; they do nothing here.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class x_2 {
    private x_2() {
    }

    public static void a(x_2 owner, DialogInterface dialog, int which) {
    }

    public static void b(x_2 owner, DialogInterface dialog) {
    }
}
