package language;

/** Marks the activity component as the injector of LanguageActivity (Hilt's generated-injector interface). */
public interface LanguageActivityInjector {
}
