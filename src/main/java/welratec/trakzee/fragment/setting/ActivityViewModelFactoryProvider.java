/*
 * Supplies the view model factory of the fragment's host activity, so view models obtained through
 * it are built the same way the activity builds its own.
 */
package welratec.trakzee.fragment.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ActivityViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The activity is looked up on each invoke rather than stored, so the fragment must be
        // attached at the time the lazy view model is first read.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        final ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
