/*
 * Registers three Firebase client header names with HeaderRegistry, each under the default value
 * provider, once when the class is initialized.
 */
package net.selrelio;

import metadata.HeaderRegistry;
import metadata.HeaderValues;

public final class FirebaseClientHeaders {
    static {
        HeaderRegistry.register("x-firebase-client-log-type", HeaderValues.DEFAULT_PROVIDER);
        HeaderRegistry.register("x-firebase-client", HeaderValues.DEFAULT_PROVIDER);
        HeaderRegistry.register("x-firebase-gmpid", HeaderValues.DEFAULT_PROVIDER);
    }
}
