package intro;

/** Marks the activity component as the injector of IntroActivity (Hilt's generated-injector interface). */
public interface IntroActivityInjector {
}
