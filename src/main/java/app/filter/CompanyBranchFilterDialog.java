/*
 * Shows a filter dialog whose radio tabs switch one shared list between company, branch and object
 * pickers from the FilterDialog base and two local speed-limit lists. A free-text field replaces
 * the list when the custom speed type is chosen. Search input and tab changes go to whichever
 * adapter the checked tab shows, and each filter run toggles the no-data label by its result
 * count. Apply validates in a fixed order, needs a network connection, records the ids in the base
 * and reports them to the listener. Cancel, back and the navigation icon restore the ids recorded
 * at the last apply.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ChildFilterAdapter;
import app.adapters.ItemFilterAdapter2;
import app.binding.CompanyBranchFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;

import com.gentrax.gentrax.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.filter.FilterItem;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;

public final class CompanyBranchFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, DefaultItemFilterAdapter.SelectionListener {
    /**
     * May be null; applyFilter then neither records nor reports the ids, but still hides the
     * keyboard, dismisses and resets selections.
     */
    private final SelectionListener listener;
    private final CompanyBranchFilterBinding binding;
    private final int mode;
    /**
     * Id text of the chosen speed-limit type, captured on every apply attempt; "1" is the custom
     * entry, whose value comes from the text field.
     */
    private String summaryValue;
    /**
     * Either the typed text or the ids chosen in speedLimitValueAdapter, depending on
     * summaryValue.
     */
    private String speedLimitValue;
    /**
     * Speed-limit type list holding the custom entry (id 1) and the as-per-alert entry (id 2).
     */
    private ChildFilterAdapter speedSummaryAdapter;
    /**
     * Preset value list with ids 1 and 53, used when the chosen type is not custom.
     */
    private ItemFilterAdapter2 speedLimitValueAdapter;

    public CompanyBranchFilterDialog(FragmentActivity context, SelectionListener listener, int mode) {
        // The flag 2 goes to the base constructor alongside mode. Its meaning lies in
        // FilterDialog.
        super(context, false, mode, 2, (DefaultConstructorMarker) null);
        this.listener = listener;
        this.mode = mode;
        CompanyBranchFilterBinding cmpBranchFilterBind = CompanyBranchFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = cmpBranchFilterBind;
        this.summaryValue = "";
        this.speedLimitValue = "";
        setContentView(cmpBranchFilterBind.getRoot());
        SearchView searchView = this.binding.searchView;
        bindSearchView(searchView);
        // The listener is set before rbCompany is checked at the end of the constructor, so that
        // check runs onCheckedChanged and binds the company list when the dialog opens.
        this.binding.rgFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager value = new LinearLayoutManager(getMContext());
        this.binding.rvFilter.setLayoutManager(value);
        this.speedSummaryAdapter = new ChildFilterAdapter(getMContext());
        // Search on this list matches against each item's name through FilterItemNameMapper.
        this.speedSummaryAdapter.addFilters(new FilterItemNameMapper());
        String string = getMContext().getString(R.string.custom);
        this.speedSummaryAdapter.addItem(new FilterItem(string, 1, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        String string2 = getMContext().getString(R.string.as_per_alert);
        this.speedSummaryAdapter.addItem(new FilterItem(string2, 2, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        // Starts on id 2, so the preset list is the default path for the value; selecting id 1
        // switches the value tab to the text field.
        this.speedSummaryAdapter.setSelectedIdAndRefresh(2);
        this.speedLimitValueAdapter = new ItemFilterAdapter2(getMContext());
        this.speedLimitValueAdapter.addFilters(new FilterItemNameMapper());
        String string3 = getMContext().getString(R.string.overspeed);
        this.speedLimitValueAdapter.addItem(new FilterItem(string3, 1, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        String string4 = getMContext().getString(R.string.zone_over_speeding);
        this.speedLimitValueAdapter.addItem(new FilterItem(string4, 53, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        // Starts on id 1, so speedLimitValue is non-empty on apply unless the user unchecks it.
        this.speedLimitValueAdapter.setSelectedIdAndRefresh(1);
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        // Only object selection changes call back into this dialog, through onChanged, which
        // refreshes only the object label.
        getDeviceSelector().setListener(this);
        this.binding.layToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        this.binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.layToolbar.toolbar.setOnMenuItemClickListener((item) -> {
            return CompanyBranchFilterDialog.onMenuItemClick(this, item);
        });
        this.binding.layToolbar.toolbar.setNavigationOnClickListener((v) -> {
            CompanyBranchFilterDialog.onNavigationClick(this, v);
        });
        resetSelections();
        this.binding.rbCompany.setChecked(true);
        // The base receives RefreshLabelsAction, so each time it invokes this callback all three
        // tab labels re-read their counts.
        setLoadedCallback(new RefreshLabelsAction());
    }

    /**
     * Constructor for default arguments. When bit 4 of defaultsMask is set, mode becomes 0. For
     * example, a mask of 4 with mode of 3 still passes 0.
     */
    public CompanyBranchFilterDialog(FragmentActivity fragmentActivity, SelectionListener selectionListener, int mode, int defaultsMask, DefaultConstructorMarker marker) {
        this(fragmentActivity, selectionListener, (defaultsMask & 4) != 0 ? 0 : mode);
    }

    /**
     * Only the apply item does any work; false is returned in both branches.
     */
    private static final boolean onMenuItemClick(CompanyBranchFilterDialog dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
            return false;
        }
        return false;
    }

    /**
     * The toolbar navigation icon cancels exactly as the back key does.
     */
    private static final void onNavigationClick(CompanyBranchFilterDialog dialog, View it) {
        dialog.cancelSelection();
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: company, branch, object
     * (only while the object tab is visible), speed type, speed value. Without a connection a
     * no-internet toast appears and the dialog stays open with its selections.
     */
    private final void applyFilter() {
        // Company ids come from the vehicle selector, objects from the device selector and
        // branches from the driver selector, matching the adapters each tab binds in
        // onCheckedChanged.
        String cmpId = getVehicleSelector().getSelectedId();
        String objIds = getDeviceSelector().getSelectedIds();
        String branchIds = getDriverSelector().getSelectedIds();
        String ids = this.speedSummaryAdapter.getSelectedIdsText();
        // Both speed fields are stored before validation, so a failed apply still updates them.
        this.summaryValue = ids;
        // Example: with the custom entry chosen and "80" typed, speedLimitValue is "80"; with id 2
        // chosen, it is the ids selected in the preset list, such as those of the overspeed (1) or
        // zone entry (53).
        this.speedLimitValue = Intrinsics.areEqual(ids, "1") ? String.valueOf(this.binding.etSpeedLimitValue.getText()) : this.speedLimitValueAdapter.getSelectedIdsCsv();
        if (Intrinsics.areEqual(cmpId, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = getContext();
            String string = getContext().getString(R.string.please_select_company);
            companion.showToast(context, string);
        } else if (Intrinsics.areEqual(branchIds, "")) {
            ExtraUtils.Helpers companion2 = ExtraUtils.Companion;
            Context context2 = getContext();
            String string2 = getContext().getString(R.string.please_select_branch);
            companion2.showToast(context2, string2);
        } else if (this.binding.rbObject.getVisibility() == 0 && Intrinsics.areEqual(objIds, "")) {
            ExtraUtils.Helpers companion3 = ExtraUtils.Companion;
            Context context3 = getContext();
            String string3 = getContext().getString(R.string.please_select_vehicle);
            companion3.showToast(context3, string3);
        } else if (Intrinsics.areEqual(this.summaryValue, "")) {
            ExtraUtils.Helpers companion4 = ExtraUtils.Companion;
            Context context4 = getContext();
            String string4 = getMContext().getString(R.string.please_select_speed_limit);
            companion4.showToast(context4, string4);
        } else if (Intrinsics.areEqual(this.speedLimitValue, "")) {
            ExtraUtils.Helpers companion5 = ExtraUtils.Companion;
            Context context5 = getContext();
            String string5 = getContext().getString(R.string.please_add_speed_limit_value);
            companion5.showToast(context5, string5);
        } else {
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context6 = getContext();
            if (networkChecker.isConnected(context6)) {
                SelectionListener selectionListener = this.listener;
                if (selectionListener != null) {
                    // Group, fleet and type ids keep the applied company, branch and object ids,
                    // which cancelSelection later copies back into the vehicle, device and driver
                    // ids.
                    setAutoLoad(false);
                    setGroupIds(cmpId);
                    setFleetIds(branchIds);
                    setTypeIds(objIds);
                    setVehicleIds(cmpId);
                    setDeviceIds(branchIds);
                    setDriverIds(objIds);
                    // Example call: company, branch and object ids, then "1" and "80" for a custom
                    // limit of 80.
                    selectionListener.onSelectionApplied(cmpId, branchIds, objIds, this.summaryValue, this.speedLimitValue);
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // Selections are reset after dismissing, while the applied ids remain in the base
                // fields set above.
                resetSelections();
                return;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private final void cancelSelection() {
        boolean z = true;
        // The view-model flag ends true only when auto-load is on and hasAtMostOneEntry returns
        // false; with auto-load off it is always false.
        if (!isAutoLoad() || ExtraUtils.Companion.hasAtMostOneEntry()) {
            z = false;
        }
        getViewModel().setValue(z);
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Restores the ids saved by the last apply, so changes made since then are dropped.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    private final void setLabelTexts() {
        // Each label reads as the localized word followed by the count in brackets, e.g. a company
        // count of 3 gives the company word plus " ( 3 )".
        this.binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        this.binding.rbObject.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        this.binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // app.filter2.DefaultItemFilterAdapter.SelectionListener
    public void onChanged() {
        // Runs when the device selector reports a change, so only the object label is refreshed
        // here; the other two wait for the loaded callback.
        this.binding.rbObject.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // The base dismiss runs first; clearing the query with submit false fires
        // onQueryTextChange with empty text, so the current tab's list is unfiltered the next time
        // the dialog opens.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        SearchView searchView = this.binding.searchView;
        searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        // cancelSelection dismisses only while isShowing() is true, so a dismiss done by the base
        // call is not repeated.
        super.onBackPressed();
        cancelSelection();
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every tab switch clears the query, hides the keyboard and the no-data label before
        // binding the new tab's adapter.
        this.binding.searchView.setQuery("", false);
        SearchView searchView = this.binding.searchView;
        searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.layNoData.tvNoData.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.binding.searchView.setVisibility(View.VISIBLE);
            this.binding.rvFilter.setVisibility(View.VISIBLE);
            this.binding.etSpeedLimitValue.setVisibility(View.GONE);
            getVehicleSelector().clearSelection();
            this.binding.rvFilter.setAdapter(getVehicleSelector());
            // With exactly one selected entry the list scrolls to it so it is visible.
            if (getVehicleSelector().getSelectedCount() == 1) {
                this.binding.rvFilter.smoothScrollToPosition(getVehicleSelector().getFirstSelectedIndex());
                return;
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            // The branch list is reloaded each time its tab opens, before it is bound.
            getDriverSelector().reload();
            this.binding.rvFilter.setAdapter(getDriverSelector());
            this.binding.searchView.setVisibility(View.VISIBLE);
            this.binding.rvFilter.setVisibility(View.VISIBLE);
            this.binding.etSpeedLimitValue.setVisibility(View.GONE);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbSpeedLimit) {
            this.binding.rvFilter.setAdapter(this.speedSummaryAdapter);
            this.binding.searchView.setVisibility(View.VISIBLE);
            this.binding.rvFilter.setVisibility(View.VISIBLE);
            this.binding.etSpeedLimitValue.setVisibility(View.GONE);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbSpeedLimitValue) {
            this.binding.rvFilter.setAdapter(this.speedLimitValueAdapter);
            // Nothing selected in the type list only shows a message and leaves the view
            // visibility as it was; type "1" hides search and list and shows the text field; any
            // other type shows the preset list.
            if (Intrinsics.areEqual(this.speedSummaryAdapter.getSelectedIdsText(), "")) {
                showMessage(getMContext().getString(R.string.please_select_speed_limit));
            } else {
                if (Intrinsics.areEqual(this.speedSummaryAdapter.getSelectedIdsText(), "1")) {
                    this.binding.searchView.setVisibility(View.GONE);
                    this.binding.rvFilter.setVisibility(View.GONE);
                    this.binding.etSpeedLimitValue.setVisibility(View.VISIBLE);
                } else {
                    this.binding.searchView.setVisibility(View.VISIBLE);
                    this.binding.rvFilter.setVisibility(View.VISIBLE);
                    this.binding.etSpeedLimitValue.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other checked id falls here and shows the object list from the device selector.
            this.binding.searchView.setVisibility(View.VISIBLE);
            this.binding.rvFilter.setVisibility(View.VISIBLE);
            this.binding.etSpeedLimitValue.setVisibility(View.GONE);
            getDeviceSelector().resetSelection();
            this.binding.rvFilter.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                this.binding.rvFilter.smoothScrollToPosition(getDeviceSelector().getFirstSelectedIndex());
            }
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // Routes the typed query to the checked tab's filter, defaulting to the object list, the
        // same as QueryListener.onQueryTextChange.
        switch (this.binding.rgFilter.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbCompany:
                getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbSpeedLimit:
                this.speedSummaryAdapter.getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbSpeedLimitValue:
                this.speedLimitValueAdapter.getFilter().filter(query, new FilterCompleteListener());
                return;
            default:
                getDeviceSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
        }
    }

    /**
     * Receives the ids validated in applyFilter; speedLimitType is the chosen type id, "1" for
     * custom, and speedLimitValue is the typed text or the preset ids.
     */
    public interface SelectionListener {
        void onSelectionApplied(String companyIds, String branchIds, String objectIds, String speedLimitType, String speedLimitValue);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int count) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the no-data label shows only when
            // filtering leaves zero items.
            CompanyBranchFilterDialog.this.binding.layNoData.tvNoData.setVisibility(count == 0 ? 0 : 8);
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextSubmit(String newText) {
            // Submit only hides the keyboard, because filtering already ran on each text change;
            // true marks the submit as handled.
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = CompanyBranchFilterDialog.this.getMContext();
            SearchView searchView = CompanyBranchFilterDialog.this.binding.searchView;
            companion.hideKeyboard(context, searchView);
            return true;
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            // Picks the filter of the checked tab; the default case covers the object tab.
            switch (CompanyBranchFilterDialog.this.binding.rgFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = CompanyBranchFilterDialog.this.getDriverSelector().getFilter();
                    break;
                case R.id.rbCompany:
                    filter = CompanyBranchFilterDialog.this.getVehicleSelector().getFilter();
                    break;
                case R.id.rbSpeedLimit:
                    filter = CompanyBranchFilterDialog.this.speedSummaryAdapter.getFilter();
                    break;
                case R.id.rbSpeedLimitValue:
                    filter = CompanyBranchFilterDialog.this.speedLimitValueAdapter.getFilter();
                    break;
                default:
                    filter = CompanyBranchFilterDialog.this.getDeviceSelector().getFilter();
                    break;
            }
            filter.filter(newText, new FilterCompleteListener());
            return true;
        }
    }

    // Refreshes the tab labels with the current selection counts.
    private final class RefreshLabelsAction extends Lambda<Unit> implements Function0<Unit> {
        RefreshLabelsAction() {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
        }

        public final void refresh() {
            CompanyBranchFilterDialog.this.setLabelTexts();
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            refresh();
            return Unit.INSTANCE;
        }
    }
}
