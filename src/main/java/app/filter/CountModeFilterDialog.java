/*
 * Shows a filter dialog whose tabs are picked by a radio group: companies, branches and objects,
 * each backed by a selector adapter from the base dialog, plus a count mode list with two
 * single-select entries. Switching tabs swaps the adapter in the one RecyclerView, and typed
 * queries go to whichever adapter the checked tab uses. Apply checks that all three selectors have
 * a selection and that the device is online, stores the selections in the base dialog's id fields,
 * reports them to the ApplyListener and closes. Cancel and back copy the stored ids back and
 * restore the last applied count mode.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import java.util.ArrayList;

import app.adapters.ItemFilterAdapter;
import app.binding.CountModeFilterBinding;
import app.dialog2.FilterDialog;
import app.filter.FilterItem;
import network.NetworkChecker;
import app.ui2.BaseRecyclerAdapter;
import app.filter2.DefaultItemFilterAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import welratec.trakzee.extra.ExtraUtils;

/**
 * Acts as its own RadioGroup listener and as the device selector's SelectionListener, so tab
 * changes and object selection changes both arrive here.
 */
public final class CountModeFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener {
    private final CountModeFilterBinding binding;
    private final ApplyListener listener;
    /**
     * Backing list for the count mode adapter, filled once in the constructor with two entries.
     */
    private ArrayList<FilterItem> filterItems;
    /**
     * Assigned in the constructor and not reassigned afterwards, so the checks below that throw
     * UninitializedPropertyAccessException do not trigger once construction is done.
     */
    private ItemFilterAdapter adModeStatus;
    /**
     * Count mode from the last successful apply, and 0 until then; updateLabels and cancelFilters
     * push it back into adModeStatus so the list shows the applied choice rather than an unapplied
     * click.
     */
    private int selectedCountMode;


    /**
     * Called on a successful apply; the three id strings are the selectors' selected ids, which
     * applyFilters has checked are not empty.
     */
    public interface ApplyListener {
        void onFilterApplied(String companyIds, String branchIds, String objectIds, int countMode);
    }

    /**
     * Sends each query change to the adapter of the checked tab; a submit only hides the keyboard.
     */
    private final class QueryListener implements SearchView.OnQueryTextListener {


        public QueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            // The lookup serves only as a null check: with no radio button checked,
            // getCheckedRadioButtonId returns -1, findViewById returns null and
            // checkNotNullExpressionValue throws, which is one reason the constructor checks a
            // radio button.
            View viewFindViewById = CountModeFilterDialog.this.binding.radioGroup.findViewById(CountModeFilterDialog.this.binding.radioGroup.getCheckedRadioButtonId());
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "binding.rgGrpFilter.find…ter.checkedRadioButtonId)");
            int checkedRadioButtonId = CountModeFilterDialog.this.binding.radioGroup.getCheckedRadioButtonId();
            BaseRecyclerAdapter modeAdapter = null;
            // Branch tab filters the driver selector, company tab the vehicle selector, count mode
            // tab adModeStatus, and any other checked id the device selector.
            if (checkedRadioButtonId != R.id.rbBranch) {


                if (checkedRadioButtonId != R.id.rbCompany) {


                    if (checkedRadioButtonId != R.id.rbCountMode) {
                        Filter filter = CountModeFilterDialog.this.getDeviceSelector().getFilter();
                        filter.filter(str, new FilterCompleteListener());
                        return true;
                    }


                    ItemFilterAdapter itemFilterAdapter = adModeStatus;
                    if (itemFilterAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
                    } else {
                        modeAdapter = itemFilterAdapter;
                    }
                    Filter filter2 = modeAdapter.getFilter();
                    filter2.filter(str, new FilterCompleteListener());
                    return true;
                }


                Filter filter3 = CountModeFilterDialog.this.getVehicleSelector().getFilter();
                filter3.filter(str, new FilterCompleteListener());
                return true;
            }


            Filter filter4 = CountModeFilterDialog.this.getDriverSelector().getFilter();
            filter4.filter(str, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            ExtraUtils.Companion.hideKeyboard(CountModeFilterDialog.this.getActivityContext(), CountModeFilterDialog.this.binding.searchView);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            CountModeFilterDialog countModeFilterDialog = CountModeFilterDialog.this;
            // Shows the progress bar when the filter matches nothing and hides it otherwise; a
            // query that matches 0 items leaves it VISIBLE, one that matches 3 sets it GONE.
            countModeFilterDialog.binding.progressLayout.progressBar.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the UI in this order: inflate and set content, wire the toolbar and radio listeners,
     * fill the count mode adapter, attach the query listener, then check the company radio last so
     * onCheckedChanged finds everything ready.
     */
    public CountModeFilterDialog(FragmentActivity fragmentActivity, ApplyListener applyListener) {
        super(fragmentActivity, false, 0, 4, null);
        Intrinsics.checkNotNullParameter(fragmentActivity, "mContext");
        this.listener = applyListener;
        this.filterItems = new ArrayList<FilterItem>();
        CountModeFilterBinding inflatedBinding = CountModeFilterBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context))");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        SearchView searchView = inflatedBinding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        inflatedBinding.toolbarLayout.toolbar.setTitle(fragmentActivity.getString(R.string.filter));
        inflatedBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // The apply menu item and the navigation icon lead to applyFilters and cancelFilters.
        inflatedBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.adModeStatus = new ItemFilterAdapter(fragmentActivity);
        // Single selection lets applyFilters parse getSelectedIds as one integer.
        this.adModeStatus.setSingleSelect(true);
        String string = fragmentActivity.getString(R.string.FilterIgnition);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.FilterIgnition)");
        // The two entries differ in label and in their second argument, 0 for the first and 1 for
        // the second.
        filterItems.add(new FilterItem(string, 0, 0, 0, null, false, 60, null));
        String string2 = fragmentActivity.getString(R.string.speed);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.string.speed)");
        filterItems.add(new FilterItem(string2, 1, 0, 0, null, false, 60, null));
        ItemFilterAdapter itemFilterAdapter2 = adModeStatus;
        if (itemFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
            itemFilterAdapter2 = null;
        }
        itemFilterAdapter2.setFilterItems(filterItems);
        BaseRecyclerAdapter baseRecyclerAdapter2 = null;
        ItemFilterAdapter itemFilterAdapter3 = adModeStatus;
        if (itemFilterAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
        } else {
            baseRecyclerAdapter2 = itemFilterAdapter3;
        }
        // Gives the adapter's filter each entry's label as the text that queries are matched
        // against.
        baseRecyclerAdapter2.addFilters(new ItemLabelProvider());
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        // Object selection changes call onChanged, which refreshes the object tab's count label.
        getDeviceSelector().setListener(this);
        resetSelections();
        // Fires onCheckedChanged because the group listener is already set, so the dialog opens
        // showing the company list.
        this.binding.companyRadio.setChecked(true);
        // Once the base dialog reports its data loaded, the radio labels get their counts and the
        // count mode list its applied choice.
        setLoadedCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateLabels();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns false for every item, apply included; only menu_apply runs applyFilters.
     */
    private static boolean handleMenuItemClick(CountModeFilterDialog dialog, MenuItem it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (it.getItemId() != R.id.menu_apply) {
            return false;
        }
        dialog.applyFilters();
        return false;
    }

    private static void handleNavigationClick(CountModeFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancelFilters();
    }





    /**
     * Checks the company, branch and object selections in that order and stops at the first empty
     * one with a toast naming it; then it needs a network connection. Any failed check leaves the
     * dialog open with its selections as they were.
     */
    private void applyFilters() {
        String vehicleIds = getVehicleSelector().getSelectedItems();
        String deviceIds = getDeviceSelector().getSelectedIdsString();
        String driverIds = getDriverSelector().getSelectedIdsString();
        ItemFilterAdapter itemFilterAdapter = adModeStatus;
        if (itemFilterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
            itemFilterAdapter = null;
        }
        // Parsed before the checks below, so it runs even when they fail; Integer.parseInt throws
        // NumberFormatException unless the selected ids form one integer, e.g. "1" gives count
        // mode 1.
        int selectedCountMode = Integer.parseInt(itemFilterAdapter.getSelectedIds());
        if (Intrinsics.areEqual(vehicleIds, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string3 = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.please_select_company)");
            companion.showToast(context, string3);
            return;
        }
        if (Intrinsics.areEqual(driverIds, "")) {
            ExtraUtils.Helpers companion2 = ExtraUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string4 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.please_select_branch)");
            companion2.showToast(context2, string4);
            return;
        }
        if (Intrinsics.areEqual(deviceIds, "")) {
            ExtraUtils.Helpers companion3 = ExtraUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String string5 = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.please_select_vehicle)");
            companion3.showToast(context3, string5);
            return;
        }
        NetworkChecker networkChecker = NetworkChecker.instance;
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        if (networkChecker.isOnline(context4)) {
            // With no listener the method returns without storing anything or closing.
            if (this.listener != null) {
                // Stored only here, so a later cancel restores this applied value.
                this.selectedCountMode = selectedCountMode;
                // Stores the selections twice: the group, fleet and type fields keep the applied
                // copy that cancelFilters reads back, while the vehicle, device and driver fields
                // take the current values.
                setGroupIds(vehicleIds);
                setFleetIds(driverIds);
                setTypeIds(deviceIds);
                setVehicleIds(vehicleIds);
                setDeviceIds(driverIds);
                setDriverIds(deviceIds);
                this.listener.onFilterApplied(vehicleIds, driverIds, deviceIds, selectedCountMode);
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // The ids were already read into locals and passed to the listener, so resetting
                // selections here cannot change what was reported.
                resetSelections();
            }
            return;
        }
        // Offline: the selections stay as they are, so apply can be pressed again once connected.
        Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops changes made since the last apply: it updates the auto-load toggle, restores the
     * applied count mode and ids, then closes. It can run after the dialog has already closed,
     * because dismiss is called only while isShowing.
     */
    private void cancelFilters() {
        // Checked only when auto-load is on and the vehicle selector is not open.
        getAutoLoadToggle().setChecked(isAutoLoad() && !ExtraUtils.Companion.isVehicleSelectorOpen());
        ItemFilterAdapter itemFilterAdapter = adModeStatus;
        if (itemFilterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
            itemFilterAdapter = null;
        }
        itemFilterAdapter.setSelectedIdAndNotify(this.selectedCountMode);
        // Copies the applied ids back into the live fields. Fleet ids hold branch ids, type ids
        // hold object ids, and group ids hold company ids, matching the pairing written in
        // applyFilters.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Scrolls only when exactly one company is selected; with 0 or several there is no single
     * position to bring into view.
     */
    private void scrollToSelectedCompany() {
        if (getVehicleSelector().getSelectedCount() == 1) {
            this.binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getFirstSelectedPosition());
        }
    }

    /**
     * Each radio label shows its selector's selected count, e.g. 2 selected branches give the
     * branch string followed by " ( 2 )".
     */
    private void updateLabels() {
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        ItemFilterAdapter itemFilterAdapter2 = adModeStatus;
        if (itemFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
            itemFilterAdapter2 = null;
        }
        // Puts the last applied count mode back into the list, discarding any selection made
        // without applying.
        itemFilterAdapter2.setSelectedIdAndNotify(this.selectedCountMode);
    }

    @Override
    public void onChanged() {
        this.binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // setQuery fires onQueryTextChange with an empty string, so the checked tab's adapter is
        // filtered with an empty query before the dialog is next shown.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancelFilters dismisses only while isShowing, so it works whether or not the base call
        // has already closed the dialog.
        cancelFilters();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query before the adapter swap means the new tab does not start with the
        // previous tab's query.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Hides a progress bar left visible by an empty result on the previous tab.
        this.binding.progressLayout.progressBar.setVisibility(View.INVISIBLE);
        this.binding.searchView.setVisibility(View.VISIBLE);
        BaseRecyclerView recyclerView;
        BaseRecyclerAdapter baseRecyclerAdapter;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getDriverSelector().resetFilter();
                recyclerView = this.binding.recyclerView;
                baseRecyclerAdapter = getDriverSelector();
                break;
            case R.id.rbCompany:
                getVehicleSelector().resetFilter();
                // Company tab sets its adapter here and posts the scroll so it runs after the
                // adapter change is processed; it returns early, skipping the shared setAdapter
                // below.
                this.binding.recyclerView.setAdapter(getVehicleSelector());
                this.binding.recyclerView.post(this::scrollToSelectedCompany);
                return;
            case R.id.rbCountMode:
                baseRecyclerAdapter = null;
                ItemFilterAdapter itemFilterAdapter3 = adModeStatus;
                if (itemFilterAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
                    itemFilterAdapter3 = null;
                }
                itemFilterAdapter3.resetFilter();
                recyclerView = this.binding.recyclerView;
                ItemFilterAdapter itemFilterAdapter4 = adModeStatus;
                if (itemFilterAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adModeStatus");
                    break;
                }
                baseRecyclerAdapter = itemFilterAdapter4;
                break;
            default:
                getDeviceSelector().resetFilter();
                recyclerView = this.binding.recyclerView;
                baseRecyclerAdapter = getDeviceSelector();
                break;
        }
        // Branch, count mode and object tabs all share this single adapter swap after resetting
        // their own filter.
        recyclerView.setAdapter(baseRecyclerAdapter);
    }
}
