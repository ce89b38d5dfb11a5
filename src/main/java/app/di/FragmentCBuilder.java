/*
 * Supplies the fragment-level component for one activity. The builder keeps the singleton and
 * activity components it was given. Each build() passes both to a new ServiceComponentImpl, so
 * every component built from one builder shares the same two parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the fragment component (ServiceComponentImpl); the fragment itself is not kept. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentCBuilder(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returning the same builder lets callers chain fragment(...).build(), and the result
        // depends only on the two parent components.
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ServiceComponentImpl(singletonComponent, activityComponent);
    }
}
