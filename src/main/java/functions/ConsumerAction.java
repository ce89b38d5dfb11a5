package functions;

/** Thin interface under the name the app's code uses: io.reactivex.rxjava3.functions.Consumer. */
public interface ConsumerAction extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
