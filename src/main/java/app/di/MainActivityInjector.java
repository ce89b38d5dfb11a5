package app.di;

/** Marks the activity component as the injector of MainActivity (Hilt's generated-injector interface). */
public interface MainActivityInjector {
}
