/*
 * Lists three retention levels for annotations: runtime, binary and source.
 */
package app.annotations;

public enum Retention {
    RUNTIME,
    BINARY,
    SOURCE
}
