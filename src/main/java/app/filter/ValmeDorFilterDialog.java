/*
 * Runs a filter dialog with company, branch, driver and rating tabs that share one RecyclerView
 * and one search box. The radio group swaps the list's adapter, and SearchQueryListener sends each
 * query to the filter of whichever tab is checked. The apply menu item validates the choices,
 * checks the network, stores the ids in the base dialog's fields, reports them to
 * FilterApplyListener and dismisses. The navigation icon and back press instead restore the last
 * applied state through applySelection. Company and branch changes narrow the driver list through
 * filterDrivers, and checkedDriverIds carries the driver ticks between these calls.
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

import app.adapters.DriverFilterAdapter;
import app.adapters.ValmeDorFilterAdapter;
import app.binding.ValmeDorFilterBinding;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDorFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DriverFilterAdapter.OnChildCheckChangeListener, ValmeDorFilterAdapter.ChildCheckListener {
    private final ValmeDorFilterBinding binding;
    private DriverFilterAdapter driverAdapter;
    private ValmeDorFilterAdapter ratingAdapter;
    private final FilterApplyListener listener;
    /**
     * Every driver passed to addDriverData. filterDrivers derives the shown subset from it and
     * never removes from it.
     */
    private ArrayList<DriverItem.Driver> drivers;
    /**
     * Reused list that buildRatingSummaries clears and refills, so each call returns this same
     * instance.
     */
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> ratingSummaries;
    /**
     * Driver ids from the last successful apply, either "0" or a comma list. applySelection
     * restores the driver ticks from it.
     */
    private String selectedDriverId;
    /**
     * Driver ids ticked right now, where "0" means all. filterDrivers reads it to set each
     * driver's check.
     */
    private String checkedDriverIds;
    /**
     * Rating value read from the rating adapter, restored by applySelection and passed to the
     * listener.
     */
    private String ratingFilter;

    public ValmeDorFilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        drivers = new ArrayList();
        ratingSummaries = new ArrayList();
        selectedDriverId = "0";
        checkedDriverIds = "0";
        ratingFilter = "";
        ValmeDorFilterBinding viewBinding = ValmeDorFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
        binding = viewBinding;
        setContentView(viewBinding.getRoot());
        SearchView searchView = viewBinding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        viewBinding.rgFilter.setOnCheckedChangeListener(this);
        viewBinding.searchView.setOnQueryTextListener(new SearchQueryListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.layToolbar.toolbar.setTitle(getActivityContext().getString(R.string.filter));
        viewBinding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        final ValmeDorFilterDialog valmeDorFilterDialog = ValmeDorFilterDialog.this;
        valmeDorFilterDialog.binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(valmeDorFilterDialog, item));
        final ValmeDorFilterDialog valmeDorFilterDialog2 = ValmeDorFilterDialog.this;
        valmeDorFilterDialog2.binding.layToolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(valmeDorFilterDialog2, view));
        // Both base selectors allow several ids at once, which is how comma lists such as "3,5"
        // arise.
        ValmeDorFilterDialog.this.getVehicleSelector().setSingleSelection(false);
        ValmeDorFilterDialog.this.getDriverSelector().setSingleSelection(false);
        ValmeDorFilterDialog valmeDorFilterDialog3 = ValmeDorFilterDialog.this;
        valmeDorFilterDialog3.driverAdapter = new DriverFilterAdapter(valmeDorFilterDialog3.getActivityContext());
        valmeDorFilterDialog3.driverAdapter.setSingleSelect(false);
        ValmeDorFilterDialog valmeDorFilterDialog4 = ValmeDorFilterDialog.this;
        valmeDorFilterDialog4.ratingAdapter = new ValmeDorFilterAdapter(valmeDorFilterDialog4.getActivityContext());
        // The dialog listens to both adapters and both selectors. Driver ticks update
        // checkedDriverIds, and company or branch changes refilter the drivers.
        ValmeDorFilterDialog.this.driverAdapter.setListener(ValmeDorFilterDialog.this);
        ValmeDorFilterDialog.this.ratingAdapter.setChildCheckListener(ValmeDorFilterDialog.this);
        ValmeDorFilterDialog.this.getVehicleSelector().setListener(ValmeDorFilterDialog.this);
        ValmeDorFilterDialog.this.getDriverSelector().setListener(ValmeDorFilterDialog.this);
        ValmeDorFilterDialog.this.driverAdapter.addFilters(new DriverNameFormatter());
        ValmeDorFilterDialog.this.ratingAdapter.addFilters(new RatingTitleFormatter());
        // The rating list starts with every entry checked. ratingFilter is seeded from it, so a
        // back press before any apply restores that first selection.
        ValmeDorFilterDialog.this.ratingAdapter.submitItems(ValmeDorFilterDialog.this.buildRatingSummaries());
        ValmeDorFilterDialog.this.ratingFilter = ValmeDorFilterDialog.this.ratingAdapter.getSelectedValue();
        ValmeDorFilterDialog.this.resetSelections();
        // This runs after every adapter exists, so the radio group's change callback can attach
        // the company list as the first tab.
        viewBinding.rbCompany.setChecked(true);
    }
    /**
     * Only the apply item acts. Returning false reports the click as not consumed.
     */
    private static final boolean onMenuItemClick(ValmeDorFilterDialog dialog, MenuItem it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * The navigation icon discards pending edits by restoring the last applied state rather than
     * applying.
     */
    private static final void onNavigationClick(ValmeDorFilterDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applySelection();
    }

    /**
     * Pairs the rating_title and rating_value arrays by index, for example title 1 with value 1.
     * valueArray must be at least as long as titleArray, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> buildRatingSummaries() {
        ratingSummaries.clear();
        // Clears any text filter on the rating adapter so the refilled list is not shown through
        // an old query.
        ratingAdapter.clearFilter();
        String[] titleArray = getContext().getResources().getStringArray(R.array.rating_title);
        Intrinsics.checkNotNullExpressionValue(titleArray, "context.resources.getStr\u2026ray(R.array.rating_title)");
        String[] valueArray = getContext().getResources().getStringArray(R.array.rating_value);
        Intrinsics.checkNotNullExpressionValue(valueArray, "context.resources.getStr\u2026ray(R.array.rating_value)");
        int length = titleArray.length;
        for (int i = 0; i < length; i++) {
            ValmeDorSummaryItem.ValmeDorSummary valmeDorSummary = new ValmeDorSummaryItem.ValmeDorSummary();
            String title = titleArray[i];
            Intrinsics.checkNotNullExpressionValue(title, "titleArray[i]");
            valmeDorSummary.setFilterTitle(title);
            String value = valueArray[i];
            Intrinsics.checkNotNullExpressionValue(value, "valueArray[i]");
            valmeDorSummary.setFilterValue(value);
            valmeDorSummary.setCheck(true);
            ratingSummaries.add(valmeDorSummary);
        }
        return ratingSummaries;
    }

    /**
     * Checks company, then branch, then driver. The first empty one shows its toast and ends the
     * call, with nothing stored and the dialog left open.
     */
    private final void applyFilter() {
        String companyIds = getVehicleSelector().getSelectedIds();
        // The branch ids count as empty whenever the branch list has no filtered items, so an
        // empty list blocks apply even if ids are selected.
        String branchIds = getDriverSelector().getFilteredItems().isEmpty() ? "" : getDriverSelector().getSelectedIds();
        String driverIds = this.driverAdapter.getFilteredItems().isEmpty() ? "" : this.driverAdapter.getSelectedDriverIds();
        // This is read before validation, so even a rejected apply updates ratingFilter, and a
        // later back press restores this newer rating.
        this.ratingFilter = this.ratingAdapter.getSelectedValue();
        if (Intrinsics.areEqual(companyIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, string);
        } else if (Intrinsics.areEqual(branchIds, "")) {
            ExtraUtils.Helpers helpers2 = ExtraUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_branch)");
            helpers2.showToast(context2, string2);
        } else if (Intrinsics.areEqual(driverIds, "")) {
            ExtraUtils.Helpers helpers3 = ExtraUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String string3 = getContext().getString(R.string.please_select_driver);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.please_select_driver)");
            helpers3.showToast(context3, string3);
        } else {
            NetworkChecker iNetworkChecker = NetworkChecker.INSTANCE;
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            boolean networkResult = iNetworkChecker.isNetworkAvailable(context4);
            // Without a network the dialog only shows a toast and stays open, and none of the ids
            // below are stored.
            if (networkResult) {
                setAutoLoad(false);
                // The driver ids go into both fields, so the saved and the ticked state match
                // after applying.
                selectedDriverId = driverIds;
                checkedDriverIds = driverIds;
                // Company ids are stored as both group and vehicle ids, and branch ids as both
                // fleet and device ids. applySelection later restores from the group and fleet
                // copies.
                setGroupIds(companyIds);
                setFleetIds(branchIds);
                setVehicleIds(companyIds);
                setDeviceIds(branchIds);
                FilterApplyListener filterApplyListener = this.listener;
                if (filterApplyListener != null) {
                    // A rating filter of "0" is reported as "All"
                    filterApplyListener.onFilterApply(companyIds, branchIds, selectedDriverId, Intrinsics.areEqual(ratingFilter, "0") ? "All" : ratingFilter);
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // After closing, the rating list is rebuilt fully checked for the next opening.
                resetSelections();
                ratingAdapter.submitItems(buildRatingSummaries());
                return;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rolls the dialog back to the last applied state: rating, company, branch and driver choices.
     * It then closes the dialog.
     */
    private final void applySelection() {
        // The flag is true only when auto-load is on and hasAtMostOneEntry returns false.
        getFilterBackgroundFlag().setValue(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ratingAdapter.setSelectedValue(ratingFilter);
        // Group and fleet ids get parsed as a single int. When the saved value is a comma list
        // such as "3,5", resetSelections below checks its ids instead. Several driver ids are restored by
        // rebuilding the driver list.
        if (!getGroupIds().contains(",")) getVehicleSelector().selectItem(Integer.parseInt(getGroupIds()));
        if (!getFleetIds().contains(",")) getDriverSelector().selectItem(Integer.parseInt(getFleetIds()));
        // selectedDriverId is "0" until the first apply and afterwards holds validated, non-empty
        // ids. A single id parses, and a comma list such as "7,9" is re-ticked by filterDrivers.
        if (selectedDriverId.contains(",")) {
            checkedDriverIds = selectedDriverId;
            filterDrivers();
        } else {
            driverAdapter.selectDriver(Integer.parseInt(selectedDriverId));
        }
        // This undoes any company or branch changes that onGroupSelectionChanged or
        // onBranchSelectionChanged stored since the last apply.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        // This is set again after filterDrivers, so ticks made since the last apply are dropped.
        checkedDriverIds = selectedDriverId;
        resetSelections();
        ratingAdapter.submitItems(buildRatingSummaries());
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing())
            dismiss();
    }

    /**
     * Builds the visible driver list from the selected branch and company ids, then sets each
     * driver's tick from checkedDriverIds. Take branch "2,4" and company "1": the list keeps
     * drivers in branch 2 or 4. Branch "0" with company "0" keeps every driver. Branch "0" with
     * company "1,3" keeps drivers of company 1 or 3.
     */
    private final void filterDrivers() {
        List<String> driverFleetIds = StringsKt.split(getDriverSelector().getSelectedIds(), new String[]{","}, false, 0);
        List<String> driverCompanyIds = StringsKt.split(getVehicleSelector().getSelectedIds(), new String[]{","}, false, 0);
        ArrayList<DriverItem.Driver> driverItems = new ArrayList<>();
        for (DriverItem.Driver item : drivers) {
            // The ids are compared as strings, so an id must match a split piece exactly,
            // including any spaces.
            if (driverFleetIds.contains(String.valueOf(item.getBranchId()))) {
                driverItems.add(item);
            }
        }
        // "0" stands for every company or branch
        if (Intrinsics.areEqual(getDriverSelector().getSelectedIds(), "0") && Intrinsics.areEqual(getVehicleSelector().getSelectedIds(), "0"))
        {
            driverItems = new ArrayList<>(drivers);
        }
        else if (Intrinsics.areEqual(getDriverSelector().getSelectedIds(), "0")) {
            driverItems = new ArrayList<>();
            for (DriverItem.Driver item : drivers) {
                if (driverCompanyIds.contains(String.valueOf(item.getCompanyId())))
                    driverItems.add(item);
            }
        }
        // "0" in any letter case ticks every listed driver. Otherwise only drivers whose id
        // appears in the comma list are ticked. With "7,9", drivers 7 and 9 are ticked and the
        // rest are cleared.
        if (StringsKt.equals(checkedDriverIds, "0", true)) {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(driverItems, 10));
            for (DriverItem.Driver driver : driverItems) {
                driver.setCheck(true);
                results.add(Unit.INSTANCE);
            }
        } else {
            List driverIds = StringsKt.split(checkedDriverIds, new String[]{","}, false, 0);
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(driverItems, 10));
            Iterator<DriverItem.Driver> iterator = driverItems.iterator();
            while (iterator.hasNext()) {
                DriverItem.Driver driver = iterator.next();
                driver.setCheck(driverIds.contains(String.valueOf(driver.getDriverId())));
                results.add(Unit.INSTANCE);
            }
        }
        this.driverAdapter.updateDrivers(driverItems);
        // A comma list is already ticked above. Otherwise Integer.parseInt reads a single number, such as "0".
        if (!checkedDriverIds.contains(","))
            this.driverAdapter.selectDriver(Integer.parseInt(checkedDriverIds));
    }

    /**
     * A changed company selection drops the driver ticks to "0" (all) and resets the device ids to
     * "0" before storing the new company ids. It then reloads and refilters. Re-selecting the same
     * ids, compared ignoring case, keeps the ticks.
     */
    @Override
    public void onGroupSelectionChanged(boolean isLongClick) {
        if (!StringsKt.equals(getVehicleIds(), getVehicleSelector().getSelectedIds(), true)) {
            checkedDriverIds = "0";
            setDeviceIds("0");
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        loadVehicles(true);
        filterDrivers();
    }

    @Override
    public void onChildCheckChanged() {
        // Keeps checkedDriverIds in step with the ticks, so the next filterDrivers, after a
        // company or branch event with unchanged ids, re-ticks the same drivers.
        checkedDriverIds = this.driverAdapter.getSelectedDriverIds();
    }

    /**
     * Each close also clears the search query and its focus, so the next opening does not start
     * with an old query in the box.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }
    /**
     * Appends to the existing drivers rather than replacing them, so passing the same list twice
     * keeps both copies. It then refilters right away.
     */
    public final void addDriverData(ArrayList<DriverItem.Driver> driverData) {
        Intrinsics.checkNotNullParameter(driverData, "driverData");
        drivers.addAll(driverData);
        filterDrivers();
    }

    /**
     * Works like onGroupSelectionChanged but keeps the company ids. Only a changed branch
     * selection resets the driver ticks to "0".
     */
    @Override
    public void onBranchSelectionChanged(boolean isLongClick) {
        if (!StringsKt.equals(getDeviceIds(), getDriverSelector().getSelectedIds(), true)) {
            checkedDriverIds = "0";
            setDeviceIds(getDriverSelector().getSelectedIds());
        }
        FilterDialog.loadVehicles$default(this, false, 1, null);
        filterDrivers();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press rolls back like the navigation icon, after the base class handles the press.
        applySelection();
    }

    /**
     * Each tab switch clears the query and hides the empty view, then attaches that tab's adapter
     * with its text filter cleared. The list scrolls only when exactly one item is checked, since
     * with several checked there is no single row to show.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.layNoData.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().clearFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            if (getVehicleSelector().countSelected() != 1)
                return;
            else {
                binding.recyclerView.smoothScrollToPosition(getVehicleSelector().findFirstChecked());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().clearFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
            if (getDriverSelector().countSelected() != 1)
                return;
            else {
                binding.recyclerView.smoothScrollToPosition(getDriverSelector().findFirstChecked());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDriver) {
            driverAdapter.clearFilter();
            binding.recyclerView.setAdapter(driverAdapter);
            if (driverAdapter.countSelected() != 1)
                return;
            else {
                binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstChecked());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbRating) {
            // The rating tab has no search box, so this is the only tab that hides it.
            binding.searchView.setVisibility(View.GONE);
            ratingAdapter.clearFilter();
            binding.recyclerView.setAdapter(ratingAdapter);
        }
    }

    @Override
    public void show() {
        super.show();
        // Each opening runs the rating filter with an empty query, which brings back its full
        // list.
        ratingAdapter.getFilter().filter(StringsKt.trim("").toString());
    }

    /**
     * Receives the applied ids as strings, either "0" or comma lists. ratingDriving is "All" when
     * the rating value is "0".
     */
    public interface FilterApplyListener {
        void onFilterApply(String vehicleIds, String deviceIds, String driverId, String ratingDriving);
    }

    /**
     * Sends each query to the text filter of the checked tab. A query typed when no tab matches is
     * ignored, and both callbacks report the event handled.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            switch (binding.rgFilter.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;

                case R.id.rbBranch:
                    getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;

                case R.id.rbDriver:
                    driverAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;

                case R.id.rbRating:
                    ratingAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Submitting only hides the keyboard, since filtering already happens as the text
            // changes.
            ExtraUtils.Companion.hideKeyboard(getActivityContext(), binding.searchView);
            return true;
        }
    }

    /**
     * Each query gets its own instance, and every instance shows or hides the same empty view.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        // Shows the empty view when the filter leaves no items
        @Override
        public void onFilterComplete(int count) {
            binding.layNoData.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
