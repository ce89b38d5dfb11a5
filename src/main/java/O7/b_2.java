package O7;

/** Thin interface under the name the first-commit lines use: io.reactivex.rxjava3.functions.Consumer. */
public interface b_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
