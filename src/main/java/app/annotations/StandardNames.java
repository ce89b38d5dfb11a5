/*
 * Holds shared Name constants for annotation argument names, each created once through
 * Name.identifier so that callers reuse the same instances.
 */
package app.annotations;

import names.Name;

public abstract class StandardNames {
    public static final Name MESSAGE = Name.identifier("message");
    public static final Name REPLACE_WITH = Name.identifier("replaceWith");
    public static final Name LEVEL = Name.identifier("level");
    public static final Name EXPRESSION = Name.identifier("expression");
    public static final Name IMPORTS = Name.identifier("imports");
}
