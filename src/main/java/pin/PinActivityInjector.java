package pin;

/** Marks the activity component as the injector of PinActivity (Hilt's generated-injector interface). */
public interface PinActivityInjector {
}
