package common;

/** Thin class under the name the first-commit lines use for kotlin.Unit: INSTANCE is the one value. */
public final class KotlinUnit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private KotlinUnit() {
    }
}
