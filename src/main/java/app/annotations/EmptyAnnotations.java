/*
 * Represents an annotation set with no descriptors: iteration yields nothing, findAnnotation finds
 * nothing, and isEmpty always reports true.
 */
package app.annotations;

import collections.EmptyIterator;

import java.util.Iterator;

import runtime.Intrinsics;
import shared.AnnotationsDefaults;
import names.FqName;

public final class EmptyAnnotations implements Annotations {
    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        // A null name is rejected before null is returned, as in the other sets.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return null;
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return AnnotationsDefaults.hasAnnotation(this, fqName);
    }

    @Override
    public String toString() {
        return "EMPTY";
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
