/*
 * Runs a three-tab filter dialog (company, branch, object) in which each tab shows one selector
 * adapter from the base dialog in a single RecyclerView. Checking a radio button swaps the
 * adapter, and typing in the search view sends the query to the active tab's filter, which shows
 * the no-data panel when nothing matches. Apply checks each selection and the object limit, then
 * needs a network connection before it saves the ids in the base dialog, calls the listener and
 * dismisses. Back and navigation restore the saved ids and discard any unapplied changes.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FilterFragmentBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import welratec.trakzee.extra.ExtraUtils;

/**
 * Acts as its own radio-group listener, text watcher and object-selection listener, so all three
 * callbacks share the binding and the selectors of the base dialog.
 */
public final class FilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, DefaultItemFilterAdapter.SelectionListener {
    /**
     * May be null; apply then still validates and enforces the limit but saves nothing and stays
     * open.
     */
    private final FilterApplyListener listener;
    private final int defaultSelection;
    private boolean multiSelect;
    /**
     * Values of zero or below turn off the object limit; the defaults constructor uses -1.
     */
    private final int maxSelectionCount;
    private final FilterFragmentBinding binding;

    public FilterDialog2(FragmentActivity context, FilterApplyListener listener, int defaultSelection, boolean multiSelect, int maxSelectionCount) {
        super(context, false, defaultSelection, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.defaultSelection = defaultSelection;
        this.multiSelect = multiSelect;
        this.maxSelectionCount = maxSelectionCount;
        // All later view access goes through this binding, so it must be inflated and set as
        // content before any listener is wired.
        FilterFragmentBinding inflated = FilterFragmentBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        binding = inflated;
        setContentView(binding.getRoot());
        androidx.appcompat.widget.SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        // Registered before rbCompany is checked below, so that check fires onCheckedChanged and
        // installs the company adapter as the first list.
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this.getHostContext());
        binding.recyclerFilter.setLayoutManager(manager);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // The object selector reports each selection change to onChanged, which keeps the object
        // tab's count label current.
        getDeviceSelector().setListener(this);
        getDeviceSelector().setSingleSelect(multiSelect);
        binding.toolbarPanel.toolbar.setTitle(getHostContext().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_apply) {
                onApplyClicked();
            }
            return false;
        });
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(view -> resetAndDismiss());
        // Selections are reset before the first tab is chosen, so the first adapter shows the
        // reset state.
        resetSelections();
        binding.rbCompany.setChecked(true);
        // Once the base dialog has loaded, updateLabels writes the selected count into all three
        // tab labels.
        setLoadedCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                updateLabels();
            }
        });
    }

    // Default-arguments constructor: set bits in mask mark parameters that fall back to their defaults.
    public FilterDialog2(FragmentActivity context, FilterApplyListener listener, int defaultSelection, boolean multiSelect, int maxSelectionCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: a mask of 24 has bits 8 and 16 set, so it keeps the given defaultSelection,
        // forces multiSelect to false and removes the limit with -1.
        this(context, listener, (mask & 4) != 0 ? 0 : defaultSelection, (mask & 8) != 0 ? false : multiSelect, (mask & 16) != 0 ? -1 : maxSelectionCount);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void onChanged() {
        // Only the object label is refreshed here; the company and branch labels change only
        // through updateLabels.
        binding.rbVehicle.setText(getHostContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false sets the query text without submitting it, leaving an empty search box for
        // the next time the dialog opens.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = this.getContext();
        helpers.hideKeyboard(context, binding.searchView);
    }

    public final void hideObjectSection() {
        // A hidden object tab also skips the object check in onApplyClicked.
        binding.rbVehicle.setVisibility(View.GONE);
    }

    /**
     * Stores the ids as both the saved set and the working set; the pairs are group with vehicle,
     * fleet with device and type with driver, and applySelection and resetAndDismiss use the same
     * pairing.
     */
    public final void setFilterIds(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        setGroupIds(companyIds);
        setFleetIds(branchIds);
        setTypeIds(vehicleIds);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        setDriverIds(getTypeIds());
        // Posted to the list so the reset runs after work already queued for that view.
        binding.recyclerFilter.post(() -> resetSelections());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resetAndDismiss dismisses only while isShowing, so calling it after the default back
        // handling does not dismiss twice.
        resetAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // The old query and no-data state belong to the previous tab's filter, so both are cleared
        // before the next adapter is shown.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = this.getContext();
        helpers.hideKeyboard(context, binding.searchView);
        binding.panelNoData.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().refresh();
            binding.recyclerFilter.setAdapter(getVehicleSelector());
            // Scrolls only when exactly one item is selected; with several selected there is no
            // single item to scroll to.
            if (getVehicleSelector().getSelectedCount() == 1) {
                binding.recyclerFilter.smoothScrollToPosition(getVehicleSelector().getFirstSelectedPosition());
                return;
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            // The branch tab reloads its items and does not scroll to its selection.
            getDriverSelector().reloadItems();
            binding.recyclerFilter.setAdapter(getDriverSelector());
        } else {
            // Any other checked id, including the object tab, falls through to the object
            // selector.
            getDeviceSelector().resetFilter();
            binding.recyclerFilter.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                binding.recyclerFilter.smoothScrollToPosition(getDeviceSelector().getFirstSelectedPosition());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence query, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(query, "query");
        (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch ? getDriverSelector().getFilter() : binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany ? getVehicleSelector().getFilter() : getDeviceSelector().getFilter()).filter(query, new FilterCompleteListener());
    }

    /**
     * Checks run in order: company, then branch, then object (only when its tab is visible), then
     * the object limit. The first failure shows a toast and keeps the dialog open.
     */
    private final void onApplyClicked() {
        String companyIds = getVehicleSelector().getSelectedIdsString();
        String vehicleIds = getDeviceSelector().getSelectedIdsString();
        String branchIds = getDriverSelector().getSelectedIdsString();
        if (Intrinsics.areEqual(companyIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, message);
            return;
        }
        if (Intrinsics.areEqual(branchIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            helpers.showToast(context, message);
            return;
        }
        if (binding.rbVehicle.getVisibility() == View.VISIBLE && Intrinsics.areEqual(vehicleIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
            helpers.showToast(context, message);
            return;
        }
        // Only the object selector counts toward the limit. Example: with a limit of 5, six
        // selected objects show the warning built with 5, while five selected objects go on to
        // apply.
        if (maxSelectionCount > 0) {
            if (getDeviceSelector().getSelectedCount() <= maxSelectionCount) {
                if (listener != null) {
                    applySelection(companyIds, branchIds, vehicleIds, listener);
                    return;
                }
                return;
            }
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = this.getContext().getString(R.string.max_object_selection_warning_message);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026election_warning_message)");
            // Arrays.copyOf wraps the single limit value as the format arguments.
            String warning = String.format(string, Arrays.copyOf(new Object[]{maxSelectionCount}, 1));
            Intrinsics.checkNotNullExpressionValue(warning, "format(format, *args)");
            this.showToast(warning);
            return;
        }
        if (listener != null) {
            applySelection(companyIds, branchIds, vehicleIds, listener);
        }
    }

    private final void applySelection(String companyIds, String branchIds, String vehicleIds, FilterApplyListener applyListener) {
        // Offline, only the no_internet toast is shown; the ids are not changed and the dialog
        // stays open with its selections intact.
        if (NetworkChecker.INSTANCE.isConnected(this.getContext())) {
            setAutoLoad(false);
            // Both id sets get the new selection, so a later resetAndDismiss restores these
            // applied values.
            setGroupIds(companyIds);
            setFleetIds(branchIds);
            setTypeIds(vehicleIds);
            setVehicleIds(companyIds);
            setDeviceIds(branchIds);
            setDriverIds(vehicleIds);
            // Called before dismiss, so the listener runs while the dialog is still showing.
            applyListener.onApply(companyIds, branchIds, vehicleIds);
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = this.getContext();
            helpers.hideKeyboard(context, binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            // Runs after dismiss, so the selectors start from the stored ids the next time the
            // dialog opens.
            resetSelections();
            return;
        }
        Context toastContext = this.getContext();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Toast.makeText(toastContext, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    private final void resetAndDismiss() {
        // Auto-load is turned on only when isAutoLoad is true and hasAtMostOneEntry returns false.
        getViewModel().setAutoLoadEnabled(this.isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = this.getContext();
        helpers.hideKeyboard(context, binding.searchView);
        // Copies the saved set back into the working set and drops any selection made since the
        // last apply or setFilterIds.
        setVehicleIds(this.getGroupIds());
        setDriverIds(this.getTypeIds());
        setDeviceIds(this.getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    private final void updateLabels() {
        // Each label has the form "<tab name> ( <selected count> )", for example a company label
        // with 3 selected items ends in "( 3 )".
        binding.rbCompany.setText(getHostContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbVehicle.setText(getHostContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getHostContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    public interface FilterApplyListener {
        /**
         * onApplyClicked passes the company, branch and object id strings in that order, as built
         * by each selector's getSelectedIdsString.
         */
        void onApply(String selectedVehicleIds, String selectedFleetIds, String selectedTypeIds);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero matches show the panel and any other count removes it; a tab switch only makes
            // the panel INVISIBLE until the next filter result.
            binding.panelNoData.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getHostContext();
            helpers.hideKeyboard(context, binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch ? getDriverSelector().getFilter() : binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany ? getVehicleSelector().getFilter() : getDeviceSelector().getFilter()).filter(query, new FilterCompleteListener());
            return true;
        }
    }
}
