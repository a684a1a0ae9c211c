/*
 * Runs a three-tab filter dialog (company, branch, driver) in which a radio group swaps one shared
 * RecyclerView between the parent's vehicle selector, the parent's driver selector and a local
 * driver adapter. Search text from the SearchView is routed to the Filter of whichever adapter is
 * showing. The driver list is loaded once through an activity-scoped view model, kept in
 * selectedDriver, and rebuilt on every switch to the driver tab from the branches and companies
 * currently checked. Applying validates the selections, stores the ids as the last applied state
 * and hands them to the listener; back or navigation restores that state instead.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.adapters.DriverFilterAdapter2;

import app.base.Resource;

import app.binding.DialogFilterBinding;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DriverFilterItem;

import app.reports.BaseReportViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dialog2.FilterDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.FilterItem;

import network.NetworkChecker;

public final class FilterDialog6 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    /**
     * May be null; applyFilter then still stores the ids, dismisses and resets, but reports
     * nothing.
     */
    private final FilterDialog6.OnFilterApplyListener listener;
    private final int filterMode;
    private final DialogFilterBinding binding;
    private BaseReportViewModel viewModel;

    private DriverFilterAdapter2 driverAdapter;

    /**
     * Full driver list from the last successful load, never filtered; onCheckedChanged copies
     * matching drivers from it into driverAdapter each time the driver tab opens.
     */
    private DriverFilterItem selectedDriver;

    public FilterDialog6(FragmentActivity activity, FilterDialog6.OnFilterApplyListener listener, int mode) {
        super(activity, false, mode, 2, (DefaultConstructorMarker)null);
        this.listener = listener;
        this.filterMode = mode;
        DialogFilterBinding binding1 = DialogFilterBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding1, "inflate(LayoutInflater.from(context))");
        this.binding = binding1;
        this.selectedDriver = new DriverFilterItem();
        this.setContentView(this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        this.bindSearchView(searchView);
        // Registered before rbCompany is checked below so that check routes through
        // onCheckedChanged and attaches the vehicle selector as the first adapter.
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getMContext());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        // Scoped to the activity, so the same instance and its LiveData outlive this dialog.
        this.viewModel = new ViewModelProvider(this.getMContext()).get(BaseReportViewModel.class);
        this.binding.searchView.setOnQueryTextListener(new FilterDialog6.SearchQueryListener());
        this.binding.toolbarLayout.toolbar.setTitle(this.getMContext().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the click unconsumed after applying; other items do nothing here.
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(it -> {
            if (it.getItemId() == R.id.menu_apply) {
                this.applyFilter();
            }
            return false;
        });
        // The navigation icon cancels rather than applies, restoring the last applied ids.
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> this.resetFilter());
        this.resetSelections();
        // Checking company may fire onCheckedChanged, whose company branch touches only the
        // vehicle selector; driverAdapter is not assigned until further down, so the tab checked
        // here must stay company.
        this.binding.rbCompany.setChecked(true);
        final class LoadedCallback extends Lambda implements Function0 {
            LoadedCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.onLoaded();
                return Unit.INSTANCE;
            }

            public final void onLoaded() {
                FilterDialog6.access$refreshSummary(FilterDialog6.this);
            }
        }
        // Refreshes the three count labels once the parent reports its data loaded.
        this.setLoadedCallback(new LoadedCallback());
        this.driverAdapter = new DriverFilterAdapter2(this.getMContext());
        this.driverAdapter.addFilters(new FilterItemNameMapper());
        // Every check toggle in the driver list recounts all three labels, not just the driver
        // one.
        this.driverAdapter.setOnCheckChangeListener(new DriverFilterAdapter2.OnCheckChangeListener() {
            @Override
            public void onChanged() {
                FilterDialog6.access$refreshSummary(FilterDialog6.this);
            }
        });
        this.viewModel.loadDriverFilter();
        Unit unit = Unit.INSTANCE;
        // Progress is shown before observing; the observer hides it on every result, success or
        // error.
        this.toggleProgress(true);
        LiveData driverFilterData = this.viewModel.getDriverFilter();
        FragmentActivity owner = this.getMContext();
        final class DriverFilterObserver extends Lambda implements Function1 {
            DriverFilterObserver() {
                super(1);
            }

            public final void onResult(Resource<DriverFilterItem> result) {
                FilterDialog6.this.toggleProgress(false);
                // Selection and list are emptied before looking at the result, so an error leaves
                // an empty driver tab rather than stale drivers.
                FilterDialog6.access$setSelectedDriver$p(FilterDialog6.this, new DriverFilterItem());
                FilterDialog6.access$getDriverAdapter$p(FilterDialog6.this).clearItems();
                if (result instanceof Resource.Success) {
                    Resource.Success<DriverFilterItem> success = (Resource.Success<DriverFilterItem>) result;
                    FilterDialog6.access$setSelectedDriver$p(FilterDialog6.this, success.getData());
                    FilterDialog6 dialog = FilterDialog6.this;
                    // Each driver is inserted at index 0, so the list ends up reversed: drivers A,
                    // B, C become C, B, A, and the "All" row added next sits above them.
                    for (DriverFilterItem.Driver driver : success.getData().getDriver()) {
                        FilterDialog6.access$getDriverAdapter$p(dialog).insertItem(0, new FilterItem(driver.getDriverName(), driver.getDriverId(), 0, 0, null, false, 60, null));
                    }

                    // "All" carries id 0, the same value the branch and company checks treat as
                    // every item.
                    FilterDialog6.access$getDriverAdapter$p(FilterDialog6.this).insertItem(0, new FilterItem("All", 0, 0, 0, null, false, 60, null));
                    FilterDialog6.access$refreshSummary(FilterDialog6.this);
                } else if (result instanceof Resource.Error) {
                    FilterDialog6.this.showToast(((Resource.Error) result).getMessage());
                }
            }

            @Override
            public Object invoke(Object value) {
                this.onResult((Resource) value);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new DriverFilterObserver();
        // Observed with the activity as lifecycle owner, so results keep arriving only while that
        // activity is started.
        driverFilterData.observe(owner, new FunctionObserver(observer));
    }

    public FilterDialog6(FragmentActivity activity, FilterDialog6.OnFilterApplyListener listener, int mode, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set the mode argument is ignored and 0 is used.
        this(activity, listener, (mask & 4) != 0 ? 0 : mode);
    }

    /**
     * Static accessors that let the inner listener and observer classes read and write this
     * dialog's private state.
     */
    public static final DriverFilterAdapter2 access$getDriverAdapter$p(FilterDialog6 $this) {
        return $this.driverAdapter;
    }

    public static final DialogFilterBinding access$getBinding$p(FilterDialog6 $this) {
        return $this.binding;
    }

    public static final void access$setSelectedDriver$p(FilterDialog6 $this, DriverFilterItem item) {
        $this.selectedDriver = item;
    }

    public static final void access$refreshSummary(FilterDialog6 $this) {
        $this.updateLabels();
    }

    /**
     * Company ids come from the vehicle selector, branch ids from the driver selector and driver
     * ids from driverAdapter; driver ids are never checked for emptiness.
     */
    private final void applyFilter() {
        String vehicleIds = this.getVehicleSelector().getSelectedIds();
        String driverIds = this.driverAdapter.getSavedIds();
        String deviceIds = this.getDriverSelector().getSelectedIds();
        // Checks run in order company, branch, network; only the first failing one shows a toast
        // and the dialog stays open.
        if (Intrinsics.areEqual(vehicleIds, "")) {
            ExtraUtils.Helpers utils = ExtraUtils.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            utils.showToast(context, message);
        } else if (!Intrinsics.areEqual(deviceIds, "")) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            if (NetworkChecker.INSTANCE.isNetworkAvailable(context)) {
                if (this.listener != null) {
                    this.setAutoLoad(false);
                    // Group and fleet ids are the last applied values; resetFilter copies them
                    // back into vehicle and device ids when the user cancels.
                    this.setGroupIds(vehicleIds);
                    this.setFleetIds(deviceIds);
                    this.setVehicleIds(vehicleIds);
                    this.setDeviceIds(deviceIds);
                    // Arguments go in the order company ids, branch ids, driver ids, whatever the
                    // parameter names say.
                    this.listener.onFilterApplied(vehicleIds, deviceIds, driverIds);
                }

                ExtraUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
                // Guarded because apply can be reached when the dialog is not on screen.
                if (this.isShowing()) {
                    this.dismiss();
                }

                this.resetSelections();
            } else {
                Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            ExtraUtils.Helpers utils = ExtraUtils.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            utils.showToast(context, message);
        }

    }

    private final void resetFilter() {
        // Auto-load is requested on close only if this dialog has it enabled and it is not
        // disabled globally; applyFilter turns it off first, so a cancel after an apply passes
        // false.
        this.getViewModel().onFilterClosed(this.isAutoLoad() && !ExtraUtils.Companion.isAutoLoadDisabled());
        ExtraUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
        // Reverts to the ids saved at the last apply, e.g. applied "3,5", then company "7" picked
        // and cancelled, vehicle ids become "3,5" again.
        this.setVehicleIds(this.getGroupIds());
        this.setDeviceIds(this.getFleetIds());
        this.resetSelections();
        if (this.isShowing()) {
            this.dismiss();
        }

    }

    /**
     * Produces labels such as "Company ( 2 )"; called after loads and check changes so the counts
     * track the selections.
     */
    private final void updateLabels() {
        this.binding.rbCompany.setText(this.getMContext().getString(R.string.company) + " ( " + this.getVehicleSelector().getSelectedCount() + " )");
        this.binding.rbDriver.setText(this.getMContext().getString(R.string.driver) + " ( " + this.driverAdapter.getSelectedCount() + " )");
        this.binding.rbBranch.setText(this.getMContext().getString(R.string.branch) + " ( " + this.getDriverSelector().getSelectedCount() + " )");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onGroupSelectionChanged(boolean flag) {
        super.onGroupSelectionChanged(flag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false clears the query without submitting it, so no search is triggered on
        // close.
        this.binding.searchView.setQuery((CharSequence)"", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dialog back handling closes the dialog first; resetFilter then finds it not showing and
        // skips its own dismiss, but still restores the ids and resets selections.
        this.resetFilter();
    }

    /**
     * Reads the group's current checked id rather than checkedId; any id other than company or
     * branch falls to the driver tab.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query and each adapter's filter keeps text typed on one tab from hiding
        // rows on the next.
        this.binding.searchView.setQuery((CharSequence)"", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
        // progressView doubles as the empty-result marker set by FilterCompleteListener, so it is
        // hidden until a new filter reports its count.
        this.binding.loadingLayout.progressView.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView;
        int position;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.getVehicleSelector().clearFilter();
            this.binding.recyclerView.setAdapter(this.getVehicleSelector());
            // With exactly one item checked, the list scrolls to it so the choice is visible.
            if (this.getVehicleSelector().getSelectedCount() == 1) {
                recyclerView = this.binding.recyclerView;
                position = this.getVehicleSelector().findFirstCheckedIndex();
                recyclerView.smoothScrollToPosition(position);
            }

        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            this.getDriverSelector().clearFilter();
            this.binding.recyclerView.setAdapter(this.getDriverSelector());
        } else {
            this.driverAdapter.clearFilter();
            this.binding.recyclerView.setAdapter(this.driverAdapter);
            // Rebuilt from scratch on every visit so the driver list follows branch and company
            // changes made on the other tabs.
            this.driverAdapter.clearItems();
            // Only drivers of the selected branches are listed
            for (DriverFilterItem.Driver driver : this.selectedDriver.getDriver()) {
                // The joined branch ids are split and compared whole, so branch 1 does not match when
                // only branch 12 is selected; "0" (all branches) lists the drivers of the checked companies.
                if (StringsKt.split(this.getDriverSelector().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(driver.getBranchId()))
                        || this.getDriverSelector().getSelectedIds().equals("0") && (this.getVehicleSelector().getSelectedIds().equals("0") || StringsKt.split(this.getVehicleSelector().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(driver.getCompanyId())))) {
                    this.driverAdapter.addItem(new FilterItem(driver.getDriverName(), driver.getDriverId(), 0, 0, null, false, 60, null));
                }
            }

            // "All" is added only when at least one driver matched, so a branch with no drivers
            // shows an empty list.
            if (!this.driverAdapter.getItems().isEmpty() && this.driverAdapter.getItems().size() > 0) {
                this.driverAdapter.insertItem(0, new FilterItem("All", 0, 0, 0, null, false, 60, null));
            }

            // Same single-selection scroll as the company tab, using the driver adapter's checked
            // index.
            if (this.driverAdapter.getSelectedCount() == 1) {
                recyclerView = this.binding.recyclerView;
                position = this.driverAdapter.findFirstCheckedIndex();
                recyclerView.smoothScrollToPosition(position);
            }

        }
    }

    /**
     * Routes text to the active adapter's Filter exactly as SearchQueryListener does; rbBranch
     * goes to the driver selector, rbCompany to the vehicle selector, anything else to
     * driverAdapter.
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
        int checkedRadioButtonId = this.binding.radioGroup.getCheckedRadioButtonId();
        Filter filter;
        FilterCompleteListener completeListener;
        if (checkedRadioButtonId != R.id.rbBranch) {
            if (checkedRadioButtonId != R.id.rbCompany) {
                filter = this.driverAdapter.getFilter();
                completeListener = new FilterCompleteListener();
            } else {
                filter = this.getVehicleSelector().getFilter();
                completeListener = new FilterCompleteListener();
            }
        } else {
            filter = this.getDriverSelector().getFilter();
            completeListener = new FilterCompleteListener();
        }
        filter.filter(query, completeListener);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {}

        @Override
        public void onFilterComplete(int count) {
            // Filtering finishes asynchronously; a count of 0 makes progressView VISIBLE (0) as an
            // empty marker, any other count makes it GONE (8).
            FilterDialog6.access$getBinding$p(FilterDialog6.this).loadingLayout.progressView.setVisibility(count == 0 ? 0 : 8);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {}

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            int checkedRadioButtonId = FilterDialog6.access$getBinding$p(FilterDialog6.this).radioGroup.getCheckedRadioButtonId();
            Filter filter;
            FilterCompleteListener completeListener;
            if (checkedRadioButtonId != R.id.rbBranch) {
                if (checkedRadioButtonId != R.id.rbCompany) {
                    filter = FilterDialog6.access$getDriverAdapter$p(FilterDialog6.this).getFilter();
                    completeListener = new FilterCompleteListener();
                } else {
                    filter = FilterDialog6.this.getVehicleSelector().getFilter();
                    completeListener = new FilterCompleteListener();
                }
            } else {
                filter = FilterDialog6.this.getDriverSelector().getFilter();
                completeListener = new FilterCompleteListener();
            }
            // Each keystroke starts a new filter pass; true marks the change handled.
            filter.filter(query, completeListener);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(FilterDialog6.this.getMContext(), FilterDialog6.access$getBinding$p(FilterDialog6.this).searchView);
            return true;
        }
    }

    /**
     * applyFilter calls this only after company and branch ids are non-empty and the network is
     * available.
     */
    public interface OnFilterApplyListener {
        void onFilterApplied(String companyString, String branchString, String groupString);
    }
}
