/*
 * Shows a full-screen live-tracking filter in which a radio group switches one recycler view among
 * the company, branch, object, fleet-status and status-since lists. The search view filters the
 * list on the checked tab and is hidden on the two status tabs. Apply requires non-empty company,
 * branch and object selections and a network connection. It then stores the picks in the inherited
 * id setters and the status fields, passes them to OnStatusSelectListener and closes the dialog.
 * Back or navigation restores the last applied values and closes; tab counts are written once
 * loading finishes and whenever the device selection changes.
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

import app.adapters.FleetStatusFilterAdapter;
import app.adapters.LiveTrackingStatusFilterAdapter;
import app.binding.StatusFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import app.dashboard.FleetStatus;
import app.dashboard.LiveTrackingStatus;
import network.NetworkChecker;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener {
     private final StatusFilterBinding binding;
    private final OnStatusSelectListener listener;
     /**
      * Fleet status from the last apply, or the adapter's initial pick before any apply.
      * resetFilter restores it, updateLabels re-selects it after loading, and setStatus can
      * replace it from outside.
      */
     private FleetStatus status;
     /**
      * Status-since value from the last apply; it starts at ALL and is pushed into its adapter
      * during construction.
      */
     private LiveTrackingStatus statusSince;
     private FleetStatusFilterAdapter statusAdapter;
     private LiveTrackingStatusFilterAdapter statusSinceAdapter;

    public interface OnStatusSelectListener {
        /**
         * Called only after the company, branch and object id strings are all non-empty and the
         * network check passes.
         */
        void onApply( String companyIds,  String branchIds,  String vehicleIds,  FleetStatus fleetStatus,  LiveTrackingStatus liveTrackingStatus);
    }

    public StatusFilterDialog(FragmentActivity mContext, OnStatusSelectListener onStatusSelectListener) {
        super(mContext, false, 0, 4, null);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.listener = onStatusSelectListener;
        this.status = FleetStatus.ALL;
        this.statusSince = LiveTrackingStatus.ALL;
        StatusFilterBinding viewBinding = StatusFilterBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
        this.binding = viewBinding;
        setContentView(viewBinding.getRoot());
        SearchView searchView = viewBinding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        viewBinding.layToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        viewBinding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        viewBinding.layToolbar.toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(this, menuItem));
        viewBinding.layToolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        viewBinding.rgFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        this.statusAdapter = new FleetStatusFilterAdapter(mContext);
        this.statusSinceAdapter = new LiveTrackingStatusFilterAdapter(mContext);
        // Both status lists are searched by each value's label as rendered with the dialog's
        // context.
        this.statusAdapter.addFilters(status -> status.getLabel(mContext));
        this.statusSinceAdapter.addFilters(status -> status.getLabel(mContext));
        // The status-since adapter takes the stored ALL value, while the stored fleet status is
        // instead overwritten by the fleet adapter's own initial pick.
        this.statusSinceAdapter.setSelectedStatus(this.statusSince);
        this.status = this.statusAdapter.getSelectedStatus();
        viewBinding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Lets onChanged refresh the object count whenever the device selection changes.
        getDeviceSelector().setListener(this);
        resetSelections();
        // With the radio listener already attached, checking this button runs onCheckedChanged,
        // which installs the device selector through its default case if the checked button
        // changes.
        viewBinding.rbDefault.setChecked(true);
        // Counts are only meaningful after the selectors load, so the labels are written in this
        // callback.
        setLoadedCallback(new Function0() {
            @Override
            public final Object invoke() {
                updateLabels();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the apply item acts; false is returned for every item.
     */
    private static boolean onMenuItemClicked( StatusFilterDialog dialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * Navigation discards pending edits rather than applying them.
     */
    private static void onNavigationClicked( StatusFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.resetFilter();
    }

    private final void applyFilter() {
         // Both status values are read here but never validated; only the three id strings can
         // block the apply.
         String selectedCompanyIds = getVehicleSelector().getSelectedItems();
         String selectedVehicleIds = getDeviceSelector().getSelectedIdsString();
         String selectedBranchIds = getDriverSelector().getSelectedIdsString();
         LiveTrackingStatus selectedStatusSince = this.statusSinceAdapter.getSelectedStatus();
         FleetStatus selectedStatus = this.statusAdapter.getSelectedStatus();
        String contextName = "context";
        String string;
        // Checks stop at the first empty value, in the order company, branch (driver selector),
        // object (device selector); for example, an empty branch shows only the branch toast and
        // nothing is stored.
        if (Intrinsics.areEqual(selectedCompanyIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, contextName);
             string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, string);
            return;
        }else {
            if (Intrinsics.areEqual(selectedBranchIds, "")) {
                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, contextName);
                 string = getContext().getString(R.string.please_select_branch);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_branch)");
                helpers.showToast(context, string);
                return;
            }
            if (Intrinsics.areEqual(selectedVehicleIds, "")) {
                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, contextName);
                 string = getContext().getString(R.string.please_select_vehicle);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_vehicle)");
                helpers.showToast(context, string);
                return;
            }else{
            // The network is checked only after the selections pass, so a missing selection is
            // reported even offline.
            if (!NetworkChecker.INSTANCE.isConnected(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener, nothing is stored and the dialog stays open.
            if (this.listener != null) {
                // Stored before onApply runs, so a later cancel restores these values; the group,
                // fleet and type ids keep the applied company, branch and object ids for
                // resetFilter.
                this.status = selectedStatus;
                setGroupIds(selectedCompanyIds);
                setFleetIds(selectedBranchIds);
                setTypeIds(selectedVehicleIds);
                setVehicleIds(selectedCompanyIds);
                setDeviceIds(selectedBranchIds);
                setDriverIds(selectedVehicleIds);
                this.statusSince = selectedStatusSince;
                this.listener.onApply(selectedCompanyIds, selectedBranchIds, selectedVehicleIds, this.statusAdapter.getSelectedStatus(), selectedStatusSince);
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                resetSelections();
            }
        }
        }

    }

    private final void resetFilter() {
        // Restores both status lists and the three id sets to what the last apply stored, with
        // object ids from the type value and branch ids from the fleet value, before
        // resetSelections runs.
        this.statusAdapter.setSelectedStatus(this.status);
        this.statusSinceAdapter.setSelectedStatus(this.statusSince);
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private final void updateLabels() {
        StatusFilterBinding statusFilterBinding = this.binding;
        statusFilterBinding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        statusFilterBinding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        statusFilterBinding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        // Pushing the stored status on every load means a value given through setStatus before
        // loading finishes still shows as selected.
        this.statusAdapter.setSelectedStatus(this.status);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resetFilter dismisses only while the dialog is showing, so it is harmless if the back
        // handling already closed it.
        resetFilter();
    }

    /**
     * Only stores the value; the adapter shows it at the next updateLabels or resetFilter.
     */
    public final void setStatus( FleetStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }

    @Override
    public void onCheckedChanged( RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query keeps the previous tab's search text from carrying over to the new
        // list.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.layNoData.noDataView.setVisibility(View.INVISIBLE);
        // Search view and divider are made visible on every switch, so hiding them for a status
        // tab lasts only while that tab is checked.
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.searchDivider.setVisibility(View.VISIBLE);
        BaseRecyclerView baseRecyclerView = this.binding.recyclerView;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getDriverSelector().refreshItems();
                baseRecyclerView.setAdapter(getDriverSelector());
                return;
            case R.id.rbCompany:
                getVehicleSelector().restoreItems();
                baseRecyclerView.setAdapter(getVehicleSelector());
                // Posted so the scroll happens after the recycler view has taken the company
                // adapter.
                baseRecyclerView.post(new Runnable() {
                    @Override
                    public final void run() {
                        StatusFilterDialog.scrollToSelectedCompany(StatusFilterDialog.this);
                    }
                });
                return;
            // The fleet-status list is shown without search, so both the search view and its
            // divider are hidden.
            case R.id.rbStatus:
                baseRecyclerView.setAdapter(this.statusAdapter);
                this.binding.searchView.setVisibility(View.GONE);
                this.binding.searchDivider.setVisibility(View.GONE);
                return;
            // Only the search view is hidden here; the divider stays visible.
            case R.id.rbStatusSince:
                getDriverSelector().refreshItems();
                this.binding.searchView.setVisibility(View.GONE);
                baseRecyclerView.setAdapter(this.statusSinceAdapter);
                return;
            // Any other id, including the default button, shows the device selector list.
            default:
                getDeviceSelector().reloadItems();
                baseRecyclerView.setAdapter(getDeviceSelector());
                return;
        }
    }

    private static void scrollToSelectedCompany( StatusFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Scrolls only when exactly one company is chosen; with none or several there is no single
        // row to target.
        if (dialog.getVehicleSelector().getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getFirstSelectedPosition());
        }
    }

    @Override
    public void onChanged() {
        // Called by the device selector, so only the object count needs updating.
        this.binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // Emptying the query after closing means the next showing starts unfiltered.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextSubmit( String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Returning true marks the submit as handled, so it only hides the keyboard.
            ExtraUtils.Companion.hideKeyboard(StatusFilterDialog.this.getMContext(), StatusFilterDialog.this.binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange( String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter = null;
            // The checked tab decides which adapter filters the text; the default case is the
            // device list, matching onCheckedChanged.
            switch (StatusFilterDialog.this.binding.rgFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = StatusFilterDialog.this.getDriverSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    filter = StatusFilterDialog.this.getVehicleSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbStatus:
                    filter = StatusFilterDialog.this.statusAdapter.getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbStatusSince:
                    filter = StatusFilterDialog.this.statusSinceAdapter.getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                default:
                    filter = StatusFilterDialog.this.getDeviceSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
            }
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // 0 is View.VISIBLE and 8 is View.GONE: the no-data view shows only when the filter
            // leaves no items.
            StatusFilterDialog.this.binding.layNoData.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }
}
