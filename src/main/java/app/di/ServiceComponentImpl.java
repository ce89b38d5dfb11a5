package app.di;

import app.galvavio.GalvaVioInjector;
import app.galvavio.VideoDetectionInjector;
import app.glide.GlideInjector;
import app.lifecycle.HostViewModelEntryPoint;
import app.tab.TabInjector;
import app.ui.settings.ComponentHolder;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only its singleton and activity components. The implemented injector and entry-point
 * interfaces add no fields here.
 */
public final class ServiceComponentImpl implements TabInjector, GlideInjector, GalvaVioInjector,
        VideoDetectionInjector, ComponentHolder, HostViewModelEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
