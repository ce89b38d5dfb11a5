/*
 * Middle layer between the singleton component and each activity component. It creates one
 * RetainedLifecycleImpl on first request, caches it through DoubleCheck, and returns that same
 * object to every caller. It also builds activity component builders, and each one shares this
 * retained parent and the singleton component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements
        ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;
    /**
     * Wraps LifecycleProvider in DoubleCheck, so the new object LifecycleProvider makes on its
     * first call is the one kept afterwards.
     */
    public final Provider provider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.provider = DoubleCheck.provider(new LifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder tied to this retained component.
        return new ActivityCBuilder(singletonComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because LifecycleProvider only ever returns RetainedLifecycleImpl
        // instances.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
