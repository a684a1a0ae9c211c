/*
 * A full-screen filter dialog that collects a company, branch, vehicle, one or more EV parameters
 * and one data interval, and hands them to a FilterCallback. Five radio buttons choose which list
 * the single RecyclerView shows, and one search box filters whichever list is active. The first
 * three lists come from selectors the FilterDialog base class provides, while the parameter list
 * is fetched once through BaseReportViewModel and the interval list is built locally. Apply
 * validates every list in a fixed order, checks the network, stores the chosen ids in the base
 * class and dismisses. Back and navigation restore the previously stored ids instead.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.base.Resource;

import app.binding.FilterDialogBinding8;

import app.dialog2.FilterDialog;

import app.filter2.DefaultItemFilterAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;

import app.reports.BaseReportViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

import network.NetworkChecker;

/**
 * Acts as its own radio-group listener, text watcher and selection listener, so each list switch,
 * keystroke or tick comes back to the handlers below.
 */
public final class EvParameterFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, DefaultItemFilterAdapter.SelectionListener {
    private final FilterDialogBinding8 binding;
    private final FilterCallback callback;
    private final int initialSelection;
    private DefaultItemFilterAdapter intervalAdapter;
    /**
     * Replaced by the fetched parameter data on success; until then it holds an empty list.
     */
    private ArrayList<DefaultItem> intervalItems;
    private DefaultItemFilterAdapter parameterAdapter;
    private BaseReportViewModel viewModel12;
    /**
     * Kept in a field so the observer can remove itself once loading finishes; LiveDataObserver
     * equality lets removeObserver match this instance.
     */
    private LiveDataObserver defaultItemsObserver;

    /**
     * Receives the company, branch and vehicle ids as the strings the selectors return, the
     * selected parameter items, and the interval ids string.
     */
    public interface FilterCallback {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds, ArrayList<DefaultItem> parameters, String dataInterval);
    }

    public EvParameterFilterDialog(FragmentActivity context, FilterCallback callback, int initialSelection) {
        // The base class receives initialSelection and its own fixed arguments; the three
        // selectors used below come from it.
        super(context, false, initialSelection, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        this.initialSelection = initialSelection;
        FilterDialogBinding8 inflate = FilterDialogBinding8.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        // Both adapters show labels through FilterItemNameMapper; the interval adapter is later
        // made single-select, while the parameter adapter keeps its default mode.
        this.parameterAdapter = new DefaultItemFilterAdapter(getMContext(), 0, 2, null);
        this.intervalAdapter = new DefaultItemFilterAdapter(getMContext(), 0, 2, null);
        this.parameterAdapter.setTextExtractor(new FilterItemNameMapper());
        this.intervalAdapter.setTextExtractor(new FilterItemNameMapper());
        this.intervalItems = new ArrayList<>();
        setContentView(inflate.getRoot());
        SearchView searchView = inflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        inflate.rgFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        inflate.rvFilter.setLayoutManager(linearLayoutManager);
        // Only one device may be chosen, and likewise only one interval.
        getDeviceSelector().setSingleSelect(true);
        this.intervalAdapter.setSingleSelect(true);
        // Scoped to the host activity, so the dialog shares the report view model with the screen
        // that opened it.
        this.viewModel12 = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);
        inflate.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Device and parameter ticks call onChanged, which refreshes only those two tab labels.
        getDeviceSelector().setListener(this);
        this.parameterAdapter.setListener(this);
        inflate.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        inflate.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflate.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> handleMenuItemClick(this, menuItem));
        inflate.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        // Selections are reset before the company tab is checked; checking it fires
        // onCheckedChanged, which attaches the company list to the RecyclerView.
        resetSelections();
        inflate.rbCompany.setChecked(true);
        // Once the base class reports its lists loaded, the tab counts are refreshed.
        setLoadedCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
        // The fetch starts before the observer is attached; LiveData delivers its current value on
        // subscription, so a result already present is not missed.
        this.viewModel12.loadEvParameterFaultList();
        toggleProgress(true);
        LiveData<Resource<ArrayList<DefaultItem>>> data = this.viewModel12.getDefaultItems();
        FragmentActivity context3 = getMContext();
        // Any emission hides the progress indicator, including an intermediate one that is neither
        // Success nor Error.
        Function1<Resource<? extends ArrayList<DefaultItem>>, Unit> function = resource -> {
            toggleProgress(false);
            if (resource instanceof Resource.Success || resource instanceof Resource.Error) {
                // Success and Error are terminal, so the observer detaches and later emissions
                // from the shared view model cannot add the parameter items a second time. The
                // field is assigned before observe is called, so it is set by the time this runs.
                data.removeObserver(this.defaultItemsObserver);
            }
            if (resource instanceof Resource.Success) {
                Resource.Success<? extends ArrayList<DefaultItem>> success = (Resource.Success<? extends ArrayList<DefaultItem>>) resource;
                this.intervalItems = success.getData();
                for (DefaultItem item : success.getData()) {
                    // Each fetched item becomes a filter row with the same name and id.
                    this.parameterAdapter.addItem(new FilterItem(item.getName(), item.getId(), 0, 0, null, true, 28, null));
                }
                // "All" entry always sits at the top of the parameter list
                this.parameterAdapter.insertItem(0, new FilterItem("All", 0, 0, 0, null, true, 28, null));
                // The parameter count on its tab is refreshed now that rows exist.
                updateLabels();
            } else if (resource instanceof Resource.Error) {
                // On failure the parameter list stays empty, so Apply will stop at the "select
                // parameter" check.
                showError(((Resource.Error) resource).getError());
            }
            return Unit.INSTANCE;
        };
        this.defaultItemsObserver = new LiveDataObserver(function);
        data.observe(context3, this.defaultItemsObserver);
        // The counter only guards against index overflow; each interval becomes one row in the
        // order createIntervalItems builds them.
        int i = 0;
        for (Object obj : createIntervalItems()) {
            int itemIndex = i;
            i++;
            if (itemIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            DefaultItem intervalItem = (DefaultItem) obj;
            this.intervalAdapter.addItem(new FilterItem(intervalItem.getName(), intervalItem.getId(), 0, 0, null, false, 60, null));
        }
        // Preselects the 10-second entry, the first item createIntervalItems adds, so the interval
        // check in applySelection passes unless the user clears it.
        this.intervalAdapter.setDefaultId(10);
    }

    /**
     * A mask with bit 4 set means the caller omitted initialSelection, which then becomes 0; for
     * example mask 4 with initialSelection 7 still passes 0.
     */
    public EvParameterFilterDialog(FragmentActivity fragmentActivity, FilterCallback filterCallback, int initialSelection, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(fragmentActivity, filterCallback, (mask & 4) != 0 ? 0 : initialSelection);
    }

    /**
     * The company id comes from the vehicle selector, the vehicle ids from the device selector and
     * the branch ids from the driver selector.
     */
    private final void applySelection() {
        String company = getVehicleSelector().getSelectedId();
        String vehicle = getDeviceSelector().getSelectedIdsString();
        String branch = getDriverSelector().getSelectedIdsString();
        String data = this.intervalAdapter.getSelectedIdsString();
        // Checks run in order company, branch, vehicle, parameter, interval; the first empty value
        // shows its own toast and nothing further happens, so the dialog stays open.
        if (Intrinsics.areEqual(company, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            companion.showToast(context, string);
        } else if (Intrinsics.areEqual(branch, "")) {
            ExtraUtils.Helpers companion2 = ExtraUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_branch)");
            companion2.showToast(context2, string2);
        } else if (Intrinsics.areEqual(vehicle, "")) {
            ExtraUtils.Helpers companion3 = ExtraUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String string3 = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.please_select_vehicle)");
            companion3.showToast(context3, string3);
        } else if (this.parameterAdapter.getSelectedItems().size() == 0) {
            ExtraUtils.Helpers companion4 = ExtraUtils.Companion;
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            String string4 = getContext().getString(R.string.please_select_parameter);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri\u2026.please_select_parameter)");
            companion4.showToast(context4, string4);
        } else if (Intrinsics.areEqual(data, "")) {
            ExtraUtils.Helpers companion5 = ExtraUtils.Companion;
            Context context5 = getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "context");
            String string5 = getContext().getString(R.string.please_select_data_interval);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri\u2026ase_select_data_interval)");
            companion5.showToast(context5, string5);
        } else if (NetworkChecker.INSTANCE.isNetworkAvailable(getContext())) {
            FilterCallback filterCallback = this.callback;
            if (filterCallback != null) {
                // Each chosen value is written twice: group, fleet and type ids keep the last
                // applied choice, while vehicle, device and driver ids hold the current one.
                // resetAndDismiss copies the saved set back.
                setAutoLoad(false);
                setGroupIds(company);
                setFleetIds(branch);
                setTypeIds(vehicle);
                setVehicleIds(company);
                setDeviceIds(branch);
                setDriverIds(vehicle);
                // The selected parameter items are passed directly, so the "All" entry with id 0
                // arrives as a normal item when ticked.
                filterCallback.onFilterApplied(company, branch, vehicle, this.parameterAdapter.getSelectedItems(), data);
            }
            // Keyboard, dismissal and reset also happen when no callback was given.
            ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            resetSelections();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the apply item acts; returning false reports the click as unhandled.
     */
    private static final boolean handleMenuItemClick(EvParameterFilterDialog dialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            dialog.applySelection();
        }
        return false;
    }

    private static final void handleNavigationClick(EvParameterFilterDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.resetAndDismiss();
    }

    @Override
    public void onBackPressed() {
        // Super may already close the dialog; the isShowing check in resetAndDismiss then skips a
        // second dismiss.
        super.onBackPressed();
        resetAndDismiss();
    }

    /**
     * Discards unapplied choices by copying back the values applySelection last saved: group ids
     * to vehicle ids, type ids to driver ids and fleet ids to device ids.
     */
    private final void resetAndDismiss() {
        // The view model is enabled only when auto-load is still on and the helper does not report
        // at most one entry.
        getViewModel().setEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // The query is cleared before the adapter swap so the newly shown list starts unfiltered
        // and no stale "no data" view stays visible.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().resetFilter();
            this.binding.rvFilter.setAdapter(getVehicleSelector());
            // With exactly one company selected, the list scrolls to it; the vehicle tab does the
            // same for a single device.
            if (getVehicleSelector().getSelectedCount() == 1) {
                this.binding.rvFilter.smoothScrollToPosition(getVehicleSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            // The branch list is reset with clearFilter, while the other lists use resetFilter.
            getDriverSelector().clearFilter();
            this.binding.rvFilter.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getDeviceSelector().resetFilter();
            this.binding.rvFilter.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                this.binding.rvFilter.smoothScrollToPosition(getDeviceSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbParameter) {
            this.parameterAdapter.resetFilter();
            this.binding.rvFilter.setAdapter(this.parameterAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDataInterval) {
            this.intervalAdapter.resetFilter();
            this.binding.rvFilter.setAdapter(this.intervalAdapter);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    /**
     * Routes the text to the filter of the list whose tab is checked; any id not matched,
     * including the data interval tab, falls to the interval adapter.
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
        switch (this.binding.rgFilter.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbCompany:
                getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbParameter:
                this.parameterAdapter.getFilter().filter(query, new FilterCompleteListener());
                return;
            case R.id.rbVehicle:
                getDeviceSelector().getFilter().filter(query, new FilterCompleteListener());
                return;
            default:
                this.intervalAdapter.getFilter().filter(query, new FilterCompleteListener());
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    /**
     * The search box is cleared after closing, so the next time the dialog opens it starts with no
     * filter text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * Each tab shows its name followed by the selection count, e.g. "Parameter ( 3 )" when three
     * parameters are ticked.
     */
    private final void updateLabels() {
        this.binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        this.binding.rbVehicle.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        this.binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        this.binding.rbParameter.setText(getMContext().getString(R.string.parameter) + " ( " + this.parameterAdapter.getSelectedCount() + " )");
        this.binding.rbDataInterval.setText(getMContext().getString(R.string.data_interval_label) + " ( " + this.intervalAdapter.getSelectedCount() + " )");
    }

    /**
     * Builds 17 fixed choices in ascending order; each id matches the seconds its resource name
     * describes, e.g. 600 for ten_minute and 86400 for twentyfourhour.
     */
    private final ArrayList<DefaultItem> createIntervalItems() {
        ArrayList<DefaultItem> intervals = new ArrayList<>();
        String string = getMContext().getString(R.string.ten_second);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.ten_second)");
        intervals.add(new DefaultItem(10, string, false, null, false, null, 0, null, 252, null));
        String string2 = getMContext().getString(R.string.twenty_second);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.string.twenty_second)");
        intervals.add(new DefaultItem(20, string2, false, null, false, null, 0, null, 252, null));
        String string3 = getMContext().getString(R.string.thirty_second);
        Intrinsics.checkNotNullExpressionValue(string3, "mContext.getString(R.string.thirty_second)");
        intervals.add(new DefaultItem(30, string3, false, null, false, null, 0, null, 252, null));
        String string4 = getMContext().getString(R.string.fourty_second);
        Intrinsics.checkNotNullExpressionValue(string4, "mContext.getString(R.string.fourty_second)");
        intervals.add(new DefaultItem(40, string4, false, null, false, null, 0, null, 252, null));
        String string5 = getMContext().getString(R.string.fifty_second);
        Intrinsics.checkNotNullExpressionValue(string5, "mContext.getString(R.string.fifty_second)");
        intervals.add(new DefaultItem(50, string5, false, null, false, null, 0, null, 252, null));
        String string6 = getMContext().getString(R.string.one_minute);
        Intrinsics.checkNotNullExpressionValue(string6, "mContext.getString(R.string.one_minute)");
        intervals.add(new DefaultItem(60, string6, false, null, false, null, 0, null, 252, null));
        String string7 = getMContext().getString(R.string.two_minute);
        Intrinsics.checkNotNullExpressionValue(string7, "mContext.getString(R.string.two_minute)");
        intervals.add(new DefaultItem(120, string7, false, null, false, null, 0, null, 252, null));
        String string8 = getMContext().getString(R.string.five_minute);
        Intrinsics.checkNotNullExpressionValue(string8, "mContext.getString(R.string.five_minute)");
        intervals.add(new DefaultItem(300, string8, false, null, false, null, 0, null, 252, null));
        String string9 = getMContext().getString(R.string.ten_minute);
        Intrinsics.checkNotNullExpressionValue(string9, "mContext.getString(R.string.ten_minute)");
        intervals.add(new DefaultItem(600, string9, false, null, false, null, 0, null, 252, null));
        String string10 = getMContext().getString(R.string.fifteen_minute);
        Intrinsics.checkNotNullExpressionValue(string10, "mContext.getString(R.string.fifteen_minute)");
        intervals.add(new DefaultItem(900, string10, false, null, false, null, 0, null, 252, null));
        String string11 = getMContext().getString(R.string.thirty_minute);
        Intrinsics.checkNotNullExpressionValue(string11, "mContext.getString(R.string.thirty_minute)");
        intervals.add(new DefaultItem(1800, string11, false, null, false, null, 0, null, 252, null));
        String string12 = getMContext().getString(R.string.onehour);
        Intrinsics.checkNotNullExpressionValue(string12, "mContext.getString(R.string.onehour)");
        intervals.add(new DefaultItem(3600, string12, false, null, false, null, 0, null, 252, null));
        String string13 = getMContext().getString(R.string.twohour);
        Intrinsics.checkNotNullExpressionValue(string13, "mContext.getString(R.string.twohour)");
        intervals.add(new DefaultItem(7200, string13, false, null, false, null, 0, null, 252, null));
        String string14 = getMContext().getString(R.string.fourhour);
        Intrinsics.checkNotNullExpressionValue(string14, "mContext.getString(R.string.fourhour)");
        intervals.add(new DefaultItem(14400, string14, false, null, false, null, 0, null, 252, null));
        String string15 = getMContext().getString(R.string.eighthour);
        Intrinsics.checkNotNullExpressionValue(string15, "mContext.getString(R.string.eighthour)");
        intervals.add(new DefaultItem(28800, string15, false, null, false, null, 0, null, 252, null));
        String string16 = getMContext().getString(R.string.sixteenhour);
        Intrinsics.checkNotNullExpressionValue(string16, "mContext.getString(R.string.sixteenhour)");
        intervals.add(new DefaultItem(57600, string16, false, null, false, null, 0, null, 252, null));
        String string17 = getMContext().getString(R.string.twentyfourhour);
        Intrinsics.checkNotNullExpressionValue(string17, "mContext.getString(R.string.twentyfourhour)");
        intervals.add(new DefaultItem(86400, string17, false, null, false, null, 0, null, 252, null));
        return intervals;
    }

    /**
     * One is created per filter call; it shows the "no data" view when the filtered list is empty
     * and hides it otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            EvParameterFilterDialog.this.binding.noDataLayout.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }

    /**
     * The search listener actually registered on the SearchView; it uses the same tab routing as
     * onTextChanged.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(EvParameterFilterDialog.this.getMContext(), EvParameterFilterDialog.this.binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            switch (EvParameterFilterDialog.this.binding.rgFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    EvParameterFilterDialog.this.getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                    return true;
                case R.id.rbCompany:
                    EvParameterFilterDialog.this.getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                    return true;
                case R.id.rbParameter:
                    EvParameterFilterDialog.this.parameterAdapter.getFilter().filter(query, new FilterCompleteListener());
                    return true;
                case R.id.rbVehicle:
                    EvParameterFilterDialog.this.getDeviceSelector().getFilter().filter(query, new FilterCompleteListener());
                    return true;
                default:
                    EvParameterFilterDialog.this.intervalAdapter.getFilter().filter(query, new FilterCompleteListener());
                    return true;
            }
        }
    }

    /**
     * Called by the device selector and the parameter adapter, the two whose listener is this
     * dialog, so only their labels are refreshed.
     */
    @Override
    public void onChanged() {
        this.binding.rbVehicle.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        this.binding.rbParameter.setText(getMContext().getString(R.string.parameter) + " ( " + this.parameterAdapter.getSelectedCount() + " )");
    }
}
