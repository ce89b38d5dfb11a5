package functions;

/** Thin interface under the name the first-commit lines use: io.reactivex.rxjava3.functions.Consumer. */
public interface ConsumerAction extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
