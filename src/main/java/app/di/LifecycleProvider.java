package app.di;

import app.inject.Supplier;
import app.lifecycle.RetainedLifecycle;

/**
 * Every get call returns a new RetainedLifecycle; any reuse depends on the wrapping supplier.
 */
public final class LifecycleProvider implements Supplier {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
