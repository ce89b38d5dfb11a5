package splash;

/** Marks the activity component as the injector of SplashActivity (Hilt's generated-injector interface). */
public interface SplashActivityInjector {
}
