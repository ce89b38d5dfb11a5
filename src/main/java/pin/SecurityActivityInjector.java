package pin;

/** Marks the activity component as the injector of SecurityActivity (Hilt's generated-injector interface). */
public interface SecurityActivityInjector {
}
