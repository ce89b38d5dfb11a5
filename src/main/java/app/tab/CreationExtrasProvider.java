/*
 * Supplies view-model creation extras on demand: invoke() forwards to provide(), which reads the
 * owner from lazyOwner. If the owner implements androidx.lifecycle.j_2, provide() returns its
 * default creation extras, and otherwise it returns n0.a_2.b. The index picks a switch branch, but
 * all eight branches run identical code, so the index does not change the result. The owner is
 * fetched from lazyOwner only inside provide(), not in the constructor.
 */
package app.tab;

import androidx.lifecycle.l0_2;

public final class CreationExtrasProvider extends r8.k_2 implements q8.a_2 {
    /**
     * Branch selector for provide() and invoke(); 0 to 6 have their own case and any other value
     * goes to default, with the same outcome.
     */
    public final int index;
    /**
     * getValue() is called again on every provide() call; this class does not cache the owner.
     */
    public final e8.f_2 lazyOwner;

    public CreationExtrasProvider(e8.f_2 lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    /**
     * The result is never null: if the owner is not an androidx.lifecycle.j_2, or its
     * getDefaultViewModelCreationExtras() yields null, n0.a_2.b is returned instead.
     */
    public final n0.b_2 provide() {
        n0.b_2 extras = null;
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if the lazy value is not an l0_2.
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                // The instanceof guard yields null for owners without default extras, which leads
                // to the fallback below.
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Example: an owner that is only an l0_2 leaves extras null, so n0.a_2.b is
                // returned.
                return extras == null ? n0.a_2.b : extras;
            }
            case 1: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            case 2: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            case 3: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            case 4: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            case 5: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            case 6: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
            // Indices outside 0 to 6, negatives included, land here and behave like the numbered
            // cases.
            default: {
                l0_2 owner = (l0_2) this.lazyOwner.getValue();
                androidx.lifecycle.j_2 factoryOwner = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? n0.a_2.b : extras;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return provide();
            case 1:
                return provide();
            case 2:
                return provide();
            case 3:
                return provide();
            case 4:
                return provide();
            case 5:
                return provide();
            case 6:
                return provide();
            default:
                return provide();
        }
    }
}
