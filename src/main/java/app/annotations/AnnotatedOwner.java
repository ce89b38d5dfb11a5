/*
 * Exposes an owner's annotation set through its single getter, getAnnotations.
 */
package app.annotations;

public interface AnnotatedOwner {
    Annotations getAnnotations();
}
