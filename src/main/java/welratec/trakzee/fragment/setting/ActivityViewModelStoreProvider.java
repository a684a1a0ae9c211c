/*
 * Supplies the host activity's ViewModelStore, which scopes the view model to the activity rather
 * than to the fragment.
 */
package welratec.trakzee.fragment.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ActivityViewModelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // With this store, the instance outlives the fragment's view, and any other caller in the
        // same activity using this store receives the same instance.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        final ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }
}
