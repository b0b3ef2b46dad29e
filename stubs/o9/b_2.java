// Stands in for the minified name the sources give the view-model scope extension of AndroidX lifecycle:
// p(viewModel) hands on to ViewModelKt.getViewModelScope(viewModel).
package o9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class b_2 {
    private b_2() {
    }

    public static CoroutineScope p(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
