package events;

/**
 * Thin class under the name the app's code uses: app.event.EventChannel of String (the
 * shared TabsViewModel's events, read by the downloaded-media page as a filter name).
 */
public class EventChannel extends app.event.EventChannel<String> {
}
