/*
 * Builds a retained component from the singleton component given at construction. The holder
 * setter only returns the builder for chaining, and each build call creates a new component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained component from the singleton component; the holder is not kept. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * Final and set once, so every component this builder makes shares this one singleton parent.
     */
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
