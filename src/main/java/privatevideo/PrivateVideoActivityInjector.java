package privatevideo;

/** Marks the activity component as the injector of PrivateVideoActivity (Hilt's generated-injector interface). */
public interface PrivateVideoActivityInjector {
}
