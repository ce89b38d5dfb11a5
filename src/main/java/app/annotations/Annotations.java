/*
 * Defines an iterable annotation set with an emptiness test and lookup and presence checks by
 * qualified name.
 */
package app.annotations;

import markers.MarkedIterable;

import names.FqName;

public interface Annotations extends Iterable, MarkedIterable {
    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();
}
