/*
 * Registers three Google API header names with HeaderRegistry under the default value provider
 * during class initialization, which also sets headerIndex to 0.
 */
package net.selrelio;

import metadata.HeaderRegistry;
import metadata.HeaderValues;

public abstract class GoogleApiHeaders {
    public static final int headerIndex;
    static {
        headerIndex = 0;
        HeaderRegistry.register("x-goog-api-client", HeaderValues.DEFAULT_PROVIDER);
        HeaderRegistry.register("google-cloud-resource-prefix", HeaderValues.DEFAULT_PROVIDER);
        HeaderRegistry.register("x-goog-request-params", HeaderValues.DEFAULT_PROVIDER);
    }
}
