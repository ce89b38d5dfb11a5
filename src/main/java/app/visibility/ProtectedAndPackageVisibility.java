/*
 * Defines a visibility singleton for members that are both protected and package-visible. Compared
 * with another visibility, it returns 0 for an equal one, null for internal, 1 against the private
 * and private-to-this kinds, and -1 against all others. It displays as protected with a marker and
 * normalizes to plain protected.
 */
package app.visibility;

import visibilities.InternalVisibility;
import visibilities.PrivateToThisVisibility;
import visibilities.PrivateVisibility;
import visibilities.ProtectedVisibility;
import visibilities.Visibilities;
import visibilities.Visibility;

import tables.FactoryProducer;

import util.RuntimeChecks;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    @Override
    public final Integer compareWith(Visibility visibility) {
        RuntimeChecks.checkNotNullParameter(visibility, "visibility");
        if (RuntimeChecks.areEqual(this, visibility)) {
            return 0;
        }
        // This is checked before the private test, so internal gets null rather than -1.
        if (visibility == InternalVisibility.INSTANCE) {
            return null;
        }
        // Reading this field makes sure Visibilities is initialized.
        FactoryProducer registry = Visibilities.registry;
        // Example: PrivateToThisVisibility.INSTANCE gives 1, while any non-private, non-internal
        // visibility gives -1.
        return visibility == PrivateVisibility.INSTANCE || visibility == PrivateToThisVisibility.INSTANCE ? 1 : -1;
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Visibility normalize() {
        return ProtectedVisibility.INSTANCE;
    }

    public ProtectedAndPackageVisibility(String str, boolean z) {
        super(str, z);
    }
}
