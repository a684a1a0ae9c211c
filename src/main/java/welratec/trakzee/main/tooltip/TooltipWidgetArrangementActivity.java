/*
 * Hosts the arrangement screen. Its base class builds the binding through ActivityBindingInflater,
 * and TooltipViewModel is created lazily in this activity's own store with the default factory and
 * extras. onCreate sets up the toolbar and then asks the model to load widget rights. A hosted
 * fragment that looks the model up through requireActivity() gets this same instance.
 */
package welratec.trakzee.main.tooltip;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityTooltipWidgetArrangementBinding;
import app.ui2.BaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import singlevehicle.TooltipViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Activity for the tooltip widget arrangement screen
 * - Sets up toolbar
 * - Loads widget rights
 */
public final class TooltipWidgetArrangementActivity extends BaseActivity<ActivityTooltipWidgetArrangementBinding> {

    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TooltipViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider((Function0) null, this));

    public TooltipWidgetArrangementActivity() {
        super(ActivityBindingInflater.INSTANCE);
    }

    private final TooltipViewModel getViewModel() {
        return (TooltipViewModel) viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        // This first getViewModel call creates the model. onCreate runs again whenever the
        // activity is recreated, so loadWidgetRights is called again on the retained model.
        getViewModel().loadWidgetRights();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The activity returns false for every item, so no menu event is reported as consumed
        // here.
        return false;
    }
}
