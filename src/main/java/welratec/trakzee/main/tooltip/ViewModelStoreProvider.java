package welratec.trakzee.main.tooltip;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore for a by-viewModels lazy: the activity's own store, or for a
 * fragment its host activity's store, so the fragments share the activity's view model.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;
    final Fragment $this_fragmentViewModels;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
        this.$this_fragmentViewModels = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = null;
        this.$this_fragmentViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = this.$this_viewModels != null ? this.$this_viewModels : this.$this_fragmentViewModels.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
