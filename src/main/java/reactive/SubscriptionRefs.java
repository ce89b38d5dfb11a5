package reactive;

/** Thin class under the name the first-commit lines use: dispose a subscription. */
public final class SubscriptionRefs {
    private SubscriptionRefs() {
    }

    public static void dispose(SubscriptionRef subscription) {
        subscription.dispose();
    }
}
