package webtab;

/** Marks the activity component as the injector of WebTabActivity (Hilt's generated-injector interface). */
public interface WebTabActivityInjector {
}
