package history;

/** Marks the activity component as the injector of HistoryActivity (Hilt's generated-injector interface). */
public interface HistoryActivityInjector {
}
