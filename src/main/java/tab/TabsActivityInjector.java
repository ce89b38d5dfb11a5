package tab;

/** Marks the activity component as the injector of TabsActivity (Hilt's generated-injector interface). */
public interface TabsActivityInjector {
}
