/*
 * Keeps an Android context and adds itself to the given service host's listeners after calling
 * ensureActive on that host.
 */
package app.core;

import shared.ServiceHost;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;

public final class ContextBinder {
    public final Context context;

    public ContextBinder(Context context, ServiceHost serviceHost) {
        // Allocated but never stored
        new HashMap<>();
        this.context = context;
        // Called before the listener is added, so the host is checked before it gains this entry.
        serviceHost.ensureActive();
        Preconditions.checkNotNull(this);
        serviceHost.listeners.add(this);
    }
}
