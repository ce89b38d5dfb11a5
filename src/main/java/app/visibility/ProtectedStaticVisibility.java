/*
 * Defines a visibility singleton for protected static members that keeps the base class's
 * comparison, displays as protected with a static marker and normalizes to plain protected.
 */
package app.visibility;

import visibilities.ProtectedVisibility;
import visibilities.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    @Override
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility normalize() {
        return ProtectedVisibility.INSTANCE;
    }

    public ProtectedStaticVisibility(String str, boolean z) {
        super(str, z);
    }
}
