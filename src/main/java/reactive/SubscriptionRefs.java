package reactive;

/** Thin class under the name the app's code uses: dispose a subscription. */
public final class SubscriptionRefs {
    private SubscriptionRefs() {
    }

    public static void dispose(SubscriptionRef subscription) {
        subscription.dispose();
    }
}
