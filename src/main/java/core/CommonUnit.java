package core;

/** Thin class under the name the first-commit lines use for kotlin.Unit: INSTANCE is the one value. */
public final class CommonUnit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private CommonUnit() {
    }
}
