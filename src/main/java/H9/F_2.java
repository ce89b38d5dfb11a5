package H9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Thin class under the name the first-commit lines use: G0 = ViewModelKt.getViewModelScope. */
public final class F_2 {
    private F_2() {
    }

    public static CoroutineScope G0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
