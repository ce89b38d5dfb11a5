/*
 * Holds one shared empty annotation set for callers to reuse.
 */
package app.annotations;

public final class EmptyHolder {
    public static final EmptyAnnotations EMPTY = new EmptyAnnotations();
}
