/*
 * Collects the singleton and retained components through public fields and builds a view-model
 * component from them. Both fields are read only in build, so they must be assigned before it is
 * called, or null is passed on.
 */
package app.common;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelCImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/** Builds the view model component; the handle and lifecycle are not used by any view model. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SingletonComponentImpl singletonComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Returns this without storing the handle, so chained builder calls still work while the
     * argument is dropped.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
    }
}
