package functions;

/** Thin interface under the name the app's code uses: io.reactivex.rxjava3.functions.Function. */
public interface MapFunction extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
