package media;

/** Marks the activity component as the injector of PlayMediaActivity (Hilt's generated-injector interface). */
public interface PlayMediaActivityInjector {
}
