/*
 * Fragment-level component despite its name: it keeps its singleton and activity parents and
 * answers Hilt's view-model factory request by delegating to the activity component. Fragments
 * therefore get the same view-model key set and builder setup as their activity.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory through the activity component rather than reusing an
        // earlier one.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
