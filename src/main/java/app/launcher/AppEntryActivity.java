/*
 * Activity whose only behavior is passing a new c_2 to the u_2 constructor.
 */
package app.launcher;

import l3.c_2;

import t3.u_2;

public final class AppEntryActivity extends u_2 {

    public AppEntryActivity() {
        super(new c_2());
    }

}
