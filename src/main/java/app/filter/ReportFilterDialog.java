/*
 * Shows a full-screen report filter in which a radio group switches one recycler view among the
 * company, branch, object and duration lists, each searchable from a shared search view. Typed
 * text goes to the filter of the list whose tab is checked, and a no-data view appears when that
 * filter leaves zero rows. Apply requires non-empty company, object and branch selections and a
 * network connection. It then records the picks through the inherited id setters, hands them to
 * OnSelectListener and closes the dialog. Back or navigation restores the last applied picks and
 * closes; tab labels show selection counts once loading finishes.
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

import app.adapters.DurationFilterAdapter;
import app.binding.ReportFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;

import com.gentrax.gentrax.R;

import network.NetworkChecker;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener {
     private final ReportFilterBinding binding;
    private final OnSelectListener listener;
     /**
      * Duration id from the last successful apply, or the adapter's initial pick before any apply;
      * resetFilter puts the duration list back to it so a cancelled edit is discarded.
      */
     private String selection;
     private DurationFilterAdapter statusAdapter;

    public interface OnSelectListener {
        /**
         * Receives the id strings the selectors produce plus the chosen duration id; it is only
         * called once all three id strings are non-empty and the network check passes.
         */
        void onApply(String companyIds,  String branchIds,  String vehicleIds,  String durationId);
    }

    public ReportFilterDialog(FragmentActivity mContext, OnSelectListener onSelectListener) {
        super(mContext, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(mContext, "context");
        this.listener = onSelectListener;
        this.selection = "";
        ReportFilterBinding viewBinding = ReportFilterBinding.inflate(LayoutInflater.from(mContext));
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
        this.binding = viewBinding;
        setContentView(viewBinding.getRoot());
        SearchView searchView = viewBinding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        viewBinding.rgFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.layToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        viewBinding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        viewBinding.layToolbar.toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(this, menuItem));
        viewBinding.layToolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        this.statusAdapter = new DurationFilterAdapter(getMContext());
        // Read after the adapter exists, so a cancel before any apply restores the adapter's own
        // initial pick rather than the empty string set above.
        this.selection = this.statusAdapter.getSelectedId();
        viewBinding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Makes onChanged fire when the device selection changes, keeping the object tab's count
        // current.
        getDeviceSelector().setListener(this);
        this.statusAdapter.addFilters(new DurationItemNameMapper());
        resetSelections();
        // The radio listener is already attached, so if this changes the checked button,
        // onCheckedChanged clears the search and installs the device selector list through its
        // fallback branch.
        viewBinding.rbDefault.setChecked(true);
        // Labels need the selectors' counts, so they are written when loading reports completion
        // rather than during construction.
        setLoadedCallback(new Function0() {
            @Override
            public final Object invoke() {
                updateLabels();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the apply item has an action; false is returned for every item, apply included.
     */
    private static boolean onMenuItemClicked( ReportFilterDialog dialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * The navigation button discards pending edits instead of applying them.
     */
    private static void onNavigationClicked( ReportFilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.resetFilter();
    }

    public final ReportFilterBinding getBinding() {
        return this.binding;
    }

    private final void applyFilter() {
         // All four values are read up front; the checks below only test the three id strings, not
         // the duration id.
         String selectedId = this.statusAdapter.getSelectedId();
         String selectedCompanyIds = getVehicleSelector().getSelectedItems();
         String selectedVehicleIds = getDeviceSelector().getSelectedIdsString();
         String selectedBranchIds = getDriverSelector().getSelectedIdsString();
        String contextName = "context";
        String message;
        // Checks stop at the first empty string, in the order company, object (device selector),
        // branch (driver selector). For example, with companies chosen but no objects, only the
        // vehicle toast shows and nothing is stored.
        if (Intrinsics.areEqual(selectedCompanyIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, contextName);
             message = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, message);
            return;
        }else{
            if (Intrinsics.areEqual(selectedVehicleIds, "")) {
                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, contextName);
                 message = getContext().getString(R.string.please_select_vehicle);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
                helpers.showToast(context, message);
                return;
            }
            if (Intrinsics.areEqual(selectedBranchIds, "")) {
                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, contextName);
                 message = getContext().getString(R.string.please_select_branch);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
                helpers.showToast(context, message);
                return;
            }else{
            // The network is checked only after the selections pass, so a missing selection gets
            // its own message even when offline.
            if (!NetworkChecker.INSTANCE.isConnected(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener, nothing is stored and the dialog stays open.
            if (this.listener != null) {
                setAutoLoad(false);
                // The group, fleet and type values keep the applied company, branch and object
                // ids; resetFilter copies them back into the vehicle, driver and device values to
                // undo later edits.
                setGroupIds(selectedCompanyIds);
                setFleetIds(selectedBranchIds);
                setTypeIds(selectedVehicleIds);
                setVehicleIds(selectedCompanyIds);
                setDeviceIds(selectedBranchIds);
                setDriverIds(selectedVehicleIds);
                // Remembered so that a later cancel restores this duration.
                this.selection = selectedId;
                this.listener.onApply(selectedCompanyIds, selectedBranchIds, selectedVehicleIds, selectedId);
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                resetSelections();
            }

        }
    }

    }
    private void resetFilter() {
        // Auto-load is enabled in the view model only when the auto-load flag is set and
        // hasAtMostOneEntry is false; after any apply the flag has been cleared, so this passes
        // false.
        getViewModel().setAutoLoadEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Puts back what the last apply recorded: the duration, the company ids from the group
        // value, the object ids from the type value and the branch ids from the fleet value. This
        // happens before resetSelections runs.
        this.statusAdapter.setSelectedId(this.selection);
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        // isShowing guards dismiss, so this also works when the dialog has already been closed.
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private void updateLabels() {
        ReportFilterBinding reportFilterBinding = this.binding;
        // Each label is its tab text followed by the selected count in spaced parentheses; a count
        // of 3 yields "... ( 3 )".
        reportFilterBinding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        reportFilterBinding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        reportFilterBinding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resetFilter dismisses only if the dialog is still showing, so the result is the same
        // whether or not the back handling already closed it.
        resetFilter();
    }

    @Override
    public void onCheckedChanged( RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query first keeps the previous tab's search text from carrying over to the
        // list about to be shown.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Hidden on every switch; a later search on the new list shows it again if nothing
        // matches.
        this.binding.layNoData.noDataView.setVisibility(View.INVISIBLE);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Branch and company lists are refreshed or restored before being attached. Every id other
        // than branch, company and duration, including the default button, falls through to the
        // device selector.
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDriverSelector().refreshItems();
            this.binding.recyclerView.setAdapter(getDriverSelector());
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            getVehicleSelector().restoreItems();
            this.binding.recyclerView.setAdapter(getVehicleSelector());
            // Posted so the scroll runs after the recycler view has taken the new adapter.
            this.binding.recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    ReportFilterDialog.scrollToSelectedCompany(ReportFilterDialog.this);
                }
            });
        } else if (checkedRadioButtonId != R.id.rbDuration) {
            getDeviceSelector().reloadItems();
            this.binding.recyclerView.setAdapter(getDeviceSelector());
        } else {
            this.binding.recyclerView.setAdapter(this.statusAdapter);
        }
    }

    private static void scrollToSelectedCompany( ReportFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Scrolls only when exactly one company is chosen; with none or several there is no single
        // row to bring into view.
        if (dialog.getVehicleSelector().getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getFirstSelectedPosition());
        }
    }

    @Override
    public void onChanged() {
        // Triggered by the device selector, so only the object label needs refreshing here.
        this.binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // The query is emptied and the keyboard hidden after the dialog closes, so the next
        // showing starts with no search text.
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
            ExtraUtils.Companion.hideKeyboard(ReportFilterDialog.this.getMContext(), ReportFilterDialog.this.getBinding().searchView);
            // Returning true marks the submit as handled, so submitting only hides the keyboard.
            return true;
        }

        @Override
        public boolean onQueryTextChange( String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter = null;
            // The checked tab picks which adapter's filter receives the text; the default case
            // covers the device list, as in onCheckedChanged.
            switch (ReportFilterDialog.this.getBinding().rgFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = ReportFilterDialog.this.getDriverSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    filter = ReportFilterDialog.this.getVehicleSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbDuration:
                    filter = ReportFilterDialog.this.statusAdapter.getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    break;
                default:
                    filter = ReportFilterDialog.this.getDeviceSelector().getFilter();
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
            // 0 is View.VISIBLE and 8 is View.GONE, so the no-data view appears only when the
            // filter leaves zero items.
            ReportFilterDialog.this.getBinding().layNoData.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }
}
