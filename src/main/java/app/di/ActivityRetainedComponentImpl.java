package app.di;

import app.components.RetainedComponent;
import app.inject.SingletonSupplier;
import app.inject.Supplier;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained component built from the singleton component. It keeps the supplier of its
 * RetainedLifecycle.
 */
public final class ActivityRetainedComponentImpl implements
        RetainedComponent, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;
    public final Supplier provider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.provider = SingletonSupplier.of(new LifecycleProvider());
    }
}
