package base;

/** Thin class under the name the first-commit lines use for kotlin.Unit: INSTANCE is the one value. */
public final class CommonUnit {
    public static final CommonUnit INSTANCE = new CommonUnit();

    private CommonUnit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
