package game;

/** Marks the activity component as the injector of MiniGameActivity (Hilt's generated-injector interface). */
public interface MiniGameActivityInjector {
}
