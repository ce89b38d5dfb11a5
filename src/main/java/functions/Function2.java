package functions;

/**
 * kotlin.jvm.functions.Function2 of Objects, for the suspend lambdas: a class that extends Kotlin's
 * SuspendLambda (a Function of Object) cannot also implement the raw Function2.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
