/*
 * Supplies a new RetainedLifecycleImpl on every get(); ActivityRetainedComponentImpl keeps only
 * the first.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class LifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
