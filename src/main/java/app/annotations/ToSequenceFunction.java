/*
 * Turns an annotation set into a sequence of its descriptors; CompositeAnnotations uses the shared
 * instance to flatten its delegate sets during iteration.
 */
package app.annotations;

import collections.CollectionsKt;

import runtime.Intrinsics;
import kotlin.jvm.functions.Function1;
import lambdas.Lambda;

public final class ToSequenceFunction extends Lambda implements Function1 {
    /**
     * Arity 1 marks a one-argument function.
     */
    public static final ToSequenceFunction TO_SEQUENCE = new ToSequenceFunction(1);

    public ToSequenceFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Annotations annotations = (Annotations) o;
        Intrinsics.checkNotNullParameter(annotations, "it");
        return CollectionsKt.asSequence(annotations);
    }
}
