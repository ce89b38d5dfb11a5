package guide;

/** Marks the activity component as the injector of GuideActivity (Hilt's generated-injector interface). */
public interface GuideActivityInjector {
}
