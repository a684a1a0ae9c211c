/*
 * Runs a filter dialog with three radio tabs (company, branch and alert type) that share one
 * RecyclerView and one SearchView. Checking a tab swaps the adapter on the list, clears the query
 * and refreshes the count shown in every tab label. Search text goes to the Filter of the adapter
 * behind the checked tab. Apply checks that each tab has a saved selection and that the network is
 * up, then stores the ids and reports them to the SelectionListener. Closing by back or navigation
 * instead restores the last stored ids and the alert-type snapshot held in filteredTypes.
 */
package app.filter;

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

import java.util.ArrayList;

import kotlin.Unit;

import app.adapters.AlertTypeFilterAdapter2;

import app.binding.FilterDialogBinding3;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AlertTypeBean;

import kotlin.jvm.functions.Function0;

import app.dialog2.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

/*
 * Filter dialog for alerts: lets the user pick alert types, companies and branches.
 */
public final class AlertFilterDialog2
        extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, AlertTypeFilterAdapter2.OnChildCheckChangeListener {
    /**
     * May be null; applySelection then skips storing ids and notifying, but still dismisses and
     * resets.
     */
    private final SelectionListener listener;

    private final FilterDialogBinding3 binding;

    private AlertTypeFilterAdapter2 typeAdapter;
    /**
     * The list passed to setAlertTypes, held by reference and handed to the type adapter.
     */
    private ArrayList<AlertTypeBean> allAlertTypes;
    /**
     * Snapshot of the alert types built from fresh AlertTypeBean objects, so it keeps the check
     * flags as they were when copied even if the live beans change later.
     */
    private ArrayList<AlertTypeBean> filteredTypes;

    public interface SelectionListener {
        /**
         * The third argument carries the alert-type selection string; applySelection never passes
         * an empty string for any argument.
         */
        void onSelectionChanged(String groupId, String fleetId, String vehType);
    }

    public AlertFilterDialog2(FragmentActivity act, SelectionListener listener) {
        super(act, false, 0, 6, null);
        this.listener = listener;
        this.filteredTypes = new ArrayList<>();
        this.allAlertTypes = new ArrayList<>();

        FilterDialogBinding3 inflated = FilterDialogBinding3.inflate(LayoutInflater.from(act));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;

        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // The handler returns false for every item, including apply.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));

        this.allAlertTypes = new ArrayList<>();
        this.filteredTypes = new ArrayList<>();

        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(lm);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        typeAdapter = new AlertTypeFilterAdapter2(getMContext());
        // Search text for the type tab is matched against each bean's type name, as supplied by
        // TypeLabelFormatter.
        typeAdapter.addFilters(new TypeLabelFormatter());
        typeAdapter.setOnChildCheckChangeListener(this);

        // When not already checked, this fires onCheckedChanged through the listener set above,
        // which attaches the company adapter and calls updateCountLabels. That call reads
        // typeAdapter, so this line must come after the adapter is created.
        binding.rbCompany.setChecked(true); // default select: Company tab

        // Each time the callback is invoked, the three tab counts are recomputed; Unit.INSTANCE
        // satisfies Function0's return type.
        setLoadedCallback(new Function0() {
            @Override public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
            private void refresh() {
                updateCountLabels();
            }
        });
        resetSelections();
    }

    /**
     * Only the apply item acts; any other item falls through.
     */
    private static boolean handleMenuItem(AlertFilterDialog2 self, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            self.applySelection();
        }
        return false;
    }

    /**
     * Navigation discards unapplied changes instead of applying them.
     */
    private static void handleNavigationClick(AlertFilterDialog2 self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.commitFilter();
    }

    // Filters the list of the currently selected tab.
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Each branch starts the adapter's asynchronous Filter and reports the match count to
            // the empty-view toggle. An unknown tab id filters nothing but still reports the text
            // as handled.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                    return true;
                case R.id.rbBranch:
                    getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                    return true;
                case R.id.rbType:
                    typeAdapter.getFilter().filter(query, new FilterCompleteListener());
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Submitting only hides the keyboard, because filtering already ran on each text
            // change.
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
    }

    // Shows the empty view when the filter leaves no items.
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // For example, a query matching 3 items hides the empty view, and one matching none
            // shows it.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks run in the order type, company, branch, network; the first failure shows one toast
     * and leaves the dialog open. If both types and company are empty, only the alert-type message
     * appears.
     */
    private void applySelection() {
        String selectedGroup   = getVehicleSelector().getSavedItems();
        String selectedFleet   = getDriverSelector().getSavedItems();
        String selectedTypes   = typeAdapter.getSavedItems();

        if (Intrinsics.areEqual(selectedTypes, "")) {
            ExtraUtils.Companion.showToast(getContext(),
                getContext().getString(R.string.please_select_alert_type));
        } else if (Intrinsics.areEqual(selectedGroup, "")) {
            ExtraUtils.Companion.showToast(getContext(),
                getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(selectedFleet, "")) {
            ExtraUtils.Companion.showToast(getContext(),
                getContext().getString(R.string.please_select_branch));
        } else if (!NetworkChecker.INSTANCE.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                // The group and fleet ids stored here are what commitFilter later restores when
                // the dialog is closed without applying.
                setAutoLoad(false);
                setGroupIds(selectedGroup);
                setFleetIds(selectedFleet);
                setVehicleIds(selectedGroup);
                setDeviceIds(selectedFleet);
                listener.onSelectionChanged(selectedGroup, selectedFleet, selectedTypes);
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();
            // Runs after dismiss, so the next opening starts from reset selections.
            resetSelections();

            // Remember the applied alert types so they can be restored when the dialog is closed without applying.
            filteredTypes.clear();
            // Intrinsics.checkNotNull throws if any type name is null, stopping the snapshot
            // part-way.
            for (AlertTypeBean bean : allAlertTypes) {
                String typeName = bean.getTypeName();
                Intrinsics.checkNotNull(typeName);
                filteredTypes.add(new AlertTypeBean(
                    bean.getAlertId(), typeName, bean.isCheck()));
            }
        }
    }

    // Discards unapplied changes and restores the last applied selection.
    private void commitFilter() {
        // Auto refresh is on only when auto-load is set and hasAtMostOneEntry is false; after a
        // successful apply, auto-load was set to false, so this passes false.
        getViewModel().setAutoRefresh(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Copies the stored group and fleet ids back into the working ids, dropping any unapplied
        // changes.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();

        // A separate copy is required because setAlertTypes clears filteredTypes before it
        // iterates its argument; passing filteredTypes itself would empty the list before the loop
        // and leave no types.
        ArrayList<AlertTypeBean> copy = new ArrayList<>();
        for (AlertTypeBean bean : filteredTypes) {
            String typeName = bean.getTypeName();
            Intrinsics.checkNotNull(typeName);
            copy.add(new AlertTypeBean(
                bean.getAlertId(), typeName, bean.isCheck()));
        }
        // This also switches to the type tab and rebuilds the snapshot from the copy.
        setAlertTypes(copy);

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    /**
     * Replaces the type list, clears any active type search, and takes a new snapshot from the
     * given list; an empty list leaves the snapshot empty.
     */
    public final void setAlertTypes(ArrayList<AlertTypeBean> alAlertType) {
        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");
        allAlertTypes = alAlertType;
        filteredTypes.clear();
        typeAdapter.clearFilter();
        typeAdapter.setFilterItems(alAlertType);
        for (AlertTypeBean bean : alAlertType) {
            String typeName = bean.getTypeName();
            Intrinsics.checkNotNull(typeName);
            filteredTypes.add(new AlertTypeBean(
                bean.getAlertId(), typeName, bean.isCheck()));
        }
        // Checking the Type tab fires onCheckedChanged only when it was not already checked, so
        // the count labels are also refreshed here.
        binding.rbType.setChecked(true);
        updateCountLabels();
    }

    @Override
    public void onBackPressed() {
        // commitFilter dismisses only when isShowing is still true, so it skips dismiss if the
        // base call already closed the dialog.
        super.onBackPressed();
        commitFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query and the adapter filter makes each newly shown tab start with its full
        // list.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getVehicleSelector().clearFilter();
                binding.recyclerView.setAdapter(getVehicleSelector());
                // Posting delays the scroll until the RecyclerView has handled the new adapter;
                // the branch tab never scrolls.
                binding.recyclerView.post(() -> scrollToCompany(this));
                break;

            case R.id.rbType:
                typeAdapter.clearFilter();
                binding.recyclerView.setAdapter(typeAdapter);
                binding.recyclerView.post(() -> scrollToType(this));
                break;

            case R.id.rbBranch:
                getDriverSelector().clearFilter();
                binding.recyclerView.setAdapter(getDriverSelector());
                break;
        }
        updateCountLabels();
    }

    // Scrolls to the selected company when exactly one is selected.
    private static void scrollToCompany(AlertFilterDialog2 self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // With zero or several companies selected, the list keeps its position.
        if (self.getVehicleSelector().countSelected() == 1) {
            self.binding.recyclerView.smoothScrollToPosition(self.getVehicleSelector().indexOfFirstChecked());
        }
    }

    // Scrolls to the selected alert type when exactly one is selected.
    private static void scrollToType(AlertFilterDialog2 self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        if (self.typeAdapter.countSelected() == 1) {
            self.binding.recyclerView.smoothScrollToPosition(self.typeAdapter.indexOfFirstChecked());
        }
    }

    private void updateCountLabels() {
        // Each label takes the form of the string resource followed by the count, so a tab with 2
        // selected ends in " ( 2 )".
        binding.rbType.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.countSelected() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().countSelected() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().countSelected() + " )");
    }

    @Override
    public void onCheckChanged() {
        // Only the type label is refreshed because this callback comes from the type adapter's
        // check changes.
        binding.rbType.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.countSelected() + " )");
    }

    @Override
    public void dismiss() {
        // Every dismiss path, whether apply, back or navigation, also clears the search and hides
        // the keyboard, so reopening shows no stale query.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }
}
