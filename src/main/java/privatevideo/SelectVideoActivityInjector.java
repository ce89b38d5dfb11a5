package privatevideo;

/** Marks the activity component as the injector of SelectVideoActivity (Hilt's generated-injector interface). */
public interface SelectVideoActivityInjector {
}
