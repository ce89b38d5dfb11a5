/*
 * Supplies the view-model store of a lazily held owner. invoke() forwards to provide(), which
 * reads lazyOwner, casts the value to l0_2 and returns its getViewModelStore(). All eight index
 * branches run the same code, so the index does not affect the result. The owner is fetched from
 * lazyOwner on each call, not at construction.
 */
package app.tab;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

public final class ViewModelStoreProvider extends r8.k_2 implements q8.a_2 {
    /**
     * Picks a branch; 0 to 6 have their own cases and everything else takes default, all with
     * equal results.
     */
    public final int index;
    public final e8.f_2 lazyOwner;

    public ViewModelStoreProvider(e8.f_2 lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    /**
     * A lazy value of any type other than l0_2 makes the cast throw ClassCastException; otherwise
     * the store is passed with its name to D7.b_2.W and returned.
     */
    public final k0_2 provide() {
        switch (index) {
            case 0: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 1: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 2: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 3: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 4: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 5: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 6: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            // Any index outside 0 to 6 arrives here and gets the same store as the numbered cases.
            default: {
                k0_2 viewModelStore = ((l0_2) this.lazyOwner.getValue()).getViewModelStore();
                D7.b_2.W(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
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
