package D7;

/** kotlin.jvm.internal.Intrinsics under the second short name its callers use (the same members as D7.b_2). */
public final class Intrinsics extends b_2 {
    private Intrinsics() {
    }
}
