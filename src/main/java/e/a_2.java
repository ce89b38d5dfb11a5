package e;

/** The name the first-commit lines give androidx.activity.result.ActivityResult (the result is read as an Object). */
public final class a_2 {
    private a_2() {
    }
}
