/*
 * Describes one annotation by its qualified name, a raw map of value arguments, its type and its
 * source element.
 */
package app.annotations;

import descriptors.SourceElement;

import java.util.Map;

import names.FqName;
import types.KotlinType;

public interface AnnotationDescriptor {
    FqName getFqName();

    Map getAllValueArguments();

    KotlinType getType();

    SourceElement getSource();
}
