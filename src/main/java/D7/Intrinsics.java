package D7;

/** Thin class under the second name the first-commit lines use for kotlin.jvm.internal.Intrinsics, as D7.b_2. */
public final class Intrinsics extends b_2 {
    private Intrinsics() {
    }
}
