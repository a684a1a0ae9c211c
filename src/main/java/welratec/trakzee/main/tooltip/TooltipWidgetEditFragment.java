/*
 * Shows the tooltip widget rights items in a list, lets the user save their arrangement or move to
 * the arrangement screen, and asks before leaving. setupViews sorts the view model's items, hands
 * them to the adapter, and wires system back, the arrange button and the save-result observer.
 * Saving goes through the view model, and the observed result either finishes the activity with a
 * reload flag or shows the error. The home button and system back both go through exitOrConfirm,
 * which asks about discarding only when the view model reports it is initialized.
 */
package welratec.trakzee.main.tooltip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.adapters.WidgetArrangementAdapter;
import app.base.Resource;
import app.binding.FragmentTooltipWidgetEditBinding;
import app.ui.helpers.ApiErrorUtilsKt;
import app.ui2.BaseBindingFragment;

import com.gentrax.gentrax.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.base.RequestParams;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.extra.ExtraUtils;

public final class TooltipWidgetEditFragment extends BaseBindingFragment<FragmentTooltipWidgetEditBinding> {
    /**
     * Assigned in setupViews; reading it before then hits the uninitialized-property check.
     */
    private WidgetArrangementAdapter mTooltipWidgetEditAdapter;
    /**
     * Resolved on the first getValue call; the factory comes from the hosting activity, and the
     * other providers are given this fragment.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TooltipViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    public TooltipWidgetEditFragment() {
        // The base class receives the inflate function and uses it to create the binding.
        super(Inflater.INSTANCE);
    }

    /**
     * OK finishes the whole activity without saving, while Cancel only dismisses the dialog and
     * keeps the edits on screen.
     */
    private final void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.add_object_discard_changes_label);
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> {
            TooltipWidgetEditFragment.onDiscardConfirmed(TooltipWidgetEditFragment.this, dialogInterface, which);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> {
            TooltipWidgetEditFragment.onDiscardCancelled(dialogInterface, which);
        });
        builder.show();
    }

    private static final void onDiscardConfirmed(TooltipWidgetEditFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // No result is set here, unlike the save path, so no reload extra goes back to the caller.
        fragment.requireActivity().finish();
    }

    private static final void onDiscardCancelled(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    private final TooltipViewModel getViewModel() {
        return (TooltipViewModel) this.viewModel.getValue();
    }

    private final void exitOrConfirm() {
        // When the view model reports initialized, leaving needs confirmation; otherwise the
        // activity closes at once.
        if (getViewModel().getInitialized()) {
            showDiscardDialog();
        } else {
            requireActivity().finish();
        }
    }

    private final void observeSaveResult() {
        // On success the activity finishes and asks the caller to reload the widgets
        final class SaveResultHandler extends Lambda implements Function1 {
            SaveResultHandler() {
                super(1);
            }

            /**
             * A null result is ignored, and so is any Resource that is neither Success nor Error.
             */
            public final void handle(Resource<RequestParams> result) {
                if (result != null) {
                    Fragment fragment = TooltipWidgetEditFragment.this;
                    if (result instanceof Resource.Success) {
                        // -1 is Activity.RESULT_OK, and the isReloadWidget extra goes back to the
                        // caller with it.
                        fragment.requireActivity().setResult(-1, new Intent().putExtra("isReloadWidget", true));
                        fragment.requireActivity().finish();
                    } else if (result instanceof Resource.Error) {
                        Resource.Error error = (Resource.Error) result;
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ApiErrorUtilsKt.showStateError(error, requireActivity);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((Resource<RequestParams>) o);
                // The Function1 contract needs a return value, so Unit is returned after handling.
                return Unit.INSTANCE;
            }
        }
        // Tying the observer to the view lifecycle owner stops delivery once the view is
        // destroyed, and a recreated view gets its own observer.
        getViewModel().getSaveResult().observe(getViewLifecycleOwner(), new ObserverWrapper(new SaveResultHandler()));
    }

    private static final void onArrangeClicked(TooltipWidgetEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavDestination currentDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
        // The destination check stops a second tap from navigating again after the first has
        // already left this screen, since the action is only defined from this destination and
        // navigating it from elsewhere throws.
        if (currentDestination != null && currentDestination.getId() == R.id.tooltipWidgetEditFragment) {
            FragmentKt.findNavController(fragment).navigate(TooltipWidgetNavigation.Companion.toArrangementAction());
        }
    }

    @Override
    protected String getScreenName() {
        return "tooltip_edit_widget";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        String string = getString(R.string.edit_widget);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit_widget)");
        setActionBarTitle(companion.translateLabel("3015", string));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.mTooltipWidgetEditAdapter = new WidgetArrangementAdapter(requireActivity, getViewModel());
        ((FragmentTooltipWidgetEditBinding) getBinding()).recyclerView.setAdapter(this.mTooltipWidgetEditAdapter);
        // Checked widgets first, then by index
        CollectionsKt.sortWith(getViewModel().getRightsItems(), ComparisonsKt.compareBy(UncheckedPredicate.INSTANCE, IndexSelector.INSTANCE));
        WidgetArrangementAdapter widgetArrangementAdapter = this.mTooltipWidgetEditAdapter;
        if (widgetArrangementAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTooltipWidgetEditAdapter");
            widgetArrangementAdapter = null;
        }
        // The adapter receives the list after the in-place sort above: checked items come before
        // unchecked ones, and each group is ordered by index. For example, items with index 3
        // checked, 1 unchecked and 2 checked end up in the order 2, 3, 1.
        widgetArrangementAdapter.setWidgetItems(getViewModel().getRightsItems());
        // Registered with the view lifecycle owner, so the system back press follows the
        // same discard path as the home button.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // System back goes through the same discard check as the home button, for as long
                // as the view exists.
                TooltipWidgetEditFragment.this.exitOrConfirm();
            }
        });
        ((FragmentTooltipWidgetEditBinding) getBinding()).arrangeButton.setOnClickListener(view -> onArrangeClicked(this, view));
        observeSaveResult();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_save_data, menu);
        // The arrange item from the shared save menu is explicitly made visible on this screen.
        menu.findItem(R.id.menu_arrange).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // android.R.id.home is the action bar's up button.
        if (itemId == android.R.id.home) {
            exitOrConfirm();
        } else if (itemId != R.id.menu_arrange) {
            if (itemId == R.id.menu_save) {
                // The outcome arrives through the observer set up in observeSaveResult, not as a
                // return value.
                getViewModel().saveTooltipArrangement();
            }
        } else {
            // Uses the same destination guard as onArrangeClicked.
            NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.tooltipWidgetEditFragment) {
                FragmentKt.findNavController(this).navigate(TooltipWidgetNavigation.Companion.toArrangementAction());
            }
        }
        // Every item returns false, handled or not, so the menu system never treats the event as
        // consumed.
        return false;
    }
}
