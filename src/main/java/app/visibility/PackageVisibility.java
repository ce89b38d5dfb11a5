/*
 * Defines a package-private visibility singleton and how it orders against other visibilities. It
 * is equal to itself and ranks above the private and private-to-this visibilities. It ranks below
 * every other visibility. It displays as public with a package marker and normalizes to protected.
 */
package app.visibility;

import visibilities.PrivateToThisVisibility;
import visibilities.PrivateVisibility;
import visibilities.ProtectedVisibility;
import visibilities.Visibilities;
import visibilities.Visibility;

import tables.FactoryProducer;

import util.RuntimeChecks;

public final class PackageVisibility extends Visibility {
    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    @Override
    public final Integer compareWith(Visibility visibility) {
        RuntimeChecks.checkNotNullParameter(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        // Reading this field makes sure Visibilities is initialized.
        FactoryProducer registry = Visibilities.registry;
        // Example: compareWith(PrivateVisibility.INSTANCE) gives 1, and
        // compareWith(ProtectedVisibility.INSTANCE) gives -1.
        return visibility == PrivateVisibility.INSTANCE || visibility == PrivateToThisVisibility.INSTANCE ? 1 : -1;
    }

    @Override
    public final String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public final Visibility normalize() {
        return ProtectedVisibility.INSTANCE;
    }

    public PackageVisibility(String str, boolean z) {
        super(str, z);
    }
}
