/*
 * Shows a filter dialog where the user picks alert types, companies, branches and objects, one
 * list at a time, and hands the chosen id strings to a callback. A radio group picks which list
 * the shared RecyclerView shows. Companies, branches and objects come from the base dialog's
 * vehicle, driver and device selectors, and types come from a local AlertTypeFilterAdapter2. The
 * search box filters whichever list is shown, and each tab label carries that list's selected
 * count. Apply checks each list and the network before calling back and snapshotting the types;
 * back or navigation copies the ids stored by the last apply back and restores that type snapshot.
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

import app.adapters.AlertTypeFilterAdapter2;
import app.binding.AlertFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import network.NetworkChecker;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AlertTypeBean;

/**
 * Registers itself with the radio group for tab switches, with the device selector for selection
 * changes and with the type adapter for check changes; each keeps one tab label current.
 */
public final class AlertFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener, AlertTypeFilterAdapter2.OnChildCheckChangeListener {


    @NotNull
    private final AlertFilterBinding binding;

    private AlertTypeFilterAdapter2 typeAdapter;
    /**
     * May be null; apply then still validates, dismisses and snapshots the types, but stores no
     * ids and calls nothing.
     */
    @Nullable
    private final FilterApplyCallback listener;
    /**
     * Holds fresh beans built from each type's id, name and check flag, taken by setAlertTypes and
     * by a successful apply, so later edits to the shown beans do not reach them; saveAndDismiss
     * rebuilds the type list from this.
     */
    private ArrayList<AlertTypeBean> selectedTypes;
    /**
     * The same list object last given to setAlertTypes and handed to the type adapter.
     */
    private ArrayList<AlertTypeBean> alertTypes;

    public AlertFilterDialog(@NotNull FragmentActivity context, @Nullable FilterApplyCallback listener) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.selectedTypes = new ArrayList<>();
        this.alertTypes = new ArrayList<>();
        AlertFilterBinding inflate = AlertFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = inflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        inflate.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        inflate.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflate.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(this, item));
        inflate.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        this.alertTypes = new ArrayList<>();
        this.selectedTypes = new ArrayList<>();
        inflate.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        inflate.recyclerView.setLayoutManager(linearLayoutManager);
        inflate.searchView.setOnQueryTextListener(new QueryTextListener());
        // Must exist before rbCompany is checked below, since that check fires onCheckedChanged,
        // which reads typeAdapter through updateTabLabels.
        this.typeAdapter = new AlertTypeFilterAdapter2(getMContext());
        // Maps each bean to its type name as the text for the type adapter.
        typeAdapter.addFilters(new TypeNameFormatter());
        // Device selection changes arrive in onChanged, which refreshes only the object label.
        getDeviceSelector().setListener(this);
        typeAdapter.setOnChildCheckChangeListener(this);
        // The radio listener is already set, so this fires onCheckedChanged and shows the company
        // list first.
        inflate.rbCompany.setChecked(true);
        // RefreshLabelsTask calls updateTabLabels when the base dialog invokes this callback.
        setLoadedCallback(new RefreshLabelsTask());
        resetSelections();
    }

    /**
     * Only the apply item does anything; the handler returns false for every item.
     */
    private static final boolean onMenuItemClicked(AlertFilterDialog dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        int itemId = item.getItemId();
        if (itemId == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    private static final void onNavigationClicked(AlertFilterDialog dialog, View it) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.saveAndDismiss();
    }


    /**
     * Checks run in this order and stop at the first failure, each showing a toast and leaving the
     * dialog open: empty type ids, then empty company ids, then empty branch ids, then empty
     * object ids while the object tab is visible. For example, with types and companies chosen but
     * no branch, only the branch toast shows.
     */
    private final void applyFilter() {
        String companyId = getVehicleSelector().getSelectedIdsString();
        String branchId = getDriverSelector().getSelectedIdsString();
        String objectId = getDeviceSelector().getSelectedIdsString();
        String typeId = typeAdapter.getSavedItems();
        if (Intrinsics.areEqual(typeId, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_alert_type);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…please_select_alert_type)");
            helpers.showToast(context, string);
        } else if (Intrinsics.areEqual(companyId, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, string);
        } else if (Intrinsics.areEqual(branchId, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_branch)");
            helpers.showToast(context, string);
        } else if (binding.rbObject.getVisibility() != View.VISIBLE || !Intrinsics.areEqual(objectId, "")) {
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // When offline, nothing is stored and the dialog stays open with its current choices.
            if (networkChecker.isOnline(context2)) {
                if (listener != null) {
                    // Stores each list's ids twice: group and vehicle get the company ids, fleet
                    // and device the branch ids, type and driver the object ids. saveAndDismiss
                    // later copies group, type and fleet back into vehicle, driver and device.
                    // Auto load is switched off here, which also makes saveAndDismiss mark the
                    // view model as not applied.
                    setAutoLoad(false);
                    setGroupIds(companyId);
                    setFleetIds(branchId);
                    setTypeIds(objectId);
                    setVehicleIds(companyId);
                    setDeviceIds(branchId);
                    setDriverIds(objectId);
                    listener.onFilterSelected(companyId, branchId, objectId, typeId);
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {dismiss();}
                resetSelections();
                // Snapshot of the types as applied, so a later back press restores this state; a
                // null type name throws here.
                selectedTypes.clear();
                for (var beans : alertTypes) {
                    String typeName = beans.getTypeName();
                    Intrinsics.checkNotNull(typeName);
                    selectedTypes.add(new AlertTypeBean(beans.getAlertId(), typeName, beans.isCheck()));
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_vehicle)");
            helpers.showToast(context, string);
        }
    }

    /**
     * Sends each query to the filter of the list on show: branch, company or type by their radio
     * ids, and the device selector for rbObject or any other id. Each run reports its count to a
     * new FilterResultListener.
     */
    private final class QueryTextListener implements SearchView.OnQueryTextListener {


        @Override
        public boolean onQueryTextChange(@NotNull String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter = null;
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = getDriverSelector().getFilter();
                    filter.filter(query, new FilterResultListener());
                    break;
                case R.id.rbCompany:
                    filter = getVehicleSelector().getFilter();
                    filter.filter(query, new FilterResultListener());
                    break;
                default:
                    filter = getDeviceSelector().getFilter();
                    filter.filter(query, new FilterResultListener());
                    break;
                case R.id.rbType:
                    filter = typeAdapter.getFilter();
                    filter.filter(query, new FilterResultListener());
                    break;
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NotNull String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }


    }

    /**
     * Throws away unapplied edits: applied is set true only while auto load is still on and
     * hasAtMostOneEntry returns false, and the vehicle, driver and device ids get the values the
     * last apply stored.
     */
    private final void saveAndDismiss() {
        getViewModel().setApplied(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        // A separate list is needed because setAlertTypes makes its argument the shown list and
        // clears selectedTypes before copying from that argument; passing selectedTypes itself
        // would empty it before the copy loop ran. A null type name throws.
        ArrayList<AlertTypeBean> newArry = new ArrayList<>();
        for (var alertType : selectedTypes) {
            String typeName = alertType.getTypeName();
            Intrinsics.checkNotNull(typeName);
            newArry.add(new AlertTypeBean(alertType.getAlertId(), typeName, alertType.isCheck()));
        }
        setAlertTypes(newArry);
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Guarded because onBackPressed may already have closed the dialog through its super call.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Run through post after the adapter swap; it scrolls only when exactly one company is chosen,
     * to that company's position.
     */
    private static final void scrollToCompanyPosition(AlertFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (dialog.getVehicleSelector().getSelectedCount() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getFirstSelectedPosition());
        }
    }

    /**
     * Same rule as for companies: it scrolls only when exactly one type is checked, to the first
     * checked one.
     */
    private static final void scrollToTypePosition(AlertFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (dialog.typeAdapter.countSelected() == 1) {
            dialog.binding.recyclerView.smoothScrollToPosition(dialog.typeAdapter.indexOfFirstChecked());
        }
    }

    /**
     * Each label reads as the tab name plus its count, for example "Type ( 3 )" when three types
     * are checked.
     */
    private final void updateTabLabels() {
            binding.rbType.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.countSelected() + " )");
            binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
            binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
            binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");

    }

    private final class FilterResultListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {
                // Shows the empty view only when the filter matched nothing; any match hides it
                // with GONE.
                binding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onChanged() {
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void onCheckChanged() {
        binding.rbType.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.countSelected() + " )");
    }

    /**
     * Clears the query and focus after closing, so the next opening starts with an empty search
     * box.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Replaces the type list: the adapter's filter is cleared before the new items go in,
     * selectedTypes becomes a fresh copy of them, and checking rbType switches the dialog to the
     * type tab. A null type name throws.
     */
    public final void setAlertTypes(@NotNull ArrayList<AlertTypeBean> alAlertType) {
        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");
        alertTypes = alAlertType;
        selectedTypes.clear();
        typeAdapter.clearFilter();
        typeAdapter.setFilterItems(alAlertType);
        for (var alertType : alAlertType) {
            String typeName = alertType.getTypeName();
            Intrinsics.checkNotNull(typeName);
            selectedTypes.add(new AlertTypeBean(alertType.getAlertId(), typeName, alertType.isCheck()));
        }
        binding.rbType.setChecked(true);

    }

    public interface FilterApplyCallback {
        /**
         * Gets the id strings of the company, branch and object selectors and of the type adapter,
         * in that order, as applyFilter passes them.
         */
        public void onFilterSelected(String company, String branch, String object, String type);
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the navigation icon, so unapplied choices are dropped.
        super.onBackPressed();
        saveAndDismiss();
    }

    @Override
    public void onCheckedChanged(@NotNull RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clears the search first so the new list starts unfiltered, and hides the empty view left
        // from the last search.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyState.emptyView.setVisibility(View.INVISIBLE);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                // Each case resets the selector's filter before attaching it, so stale filtered
                // results from an earlier search do not show.
                getVehicleSelector().resetFilter();
                binding.recyclerView.setAdapter(getVehicleSelector());
                // Posted so the scroll runs after the RecyclerView has laid out the adapter just
                // attached.
                this.binding.recyclerView.post(() -> scrollToCompanyPosition(AlertFilterDialog.this));
                break;
            case R.id.rbBranch:
                getDriverSelector().resetFilter();
                binding.recyclerView.setAdapter(getDriverSelector());
                break;
            case R.id.rbType:
                typeAdapter.clearFilter();
                binding.recyclerView.setAdapter(typeAdapter);
                this.binding.recyclerView.post(() -> scrollToTypePosition(AlertFilterDialog.this));
                break;
            default:
                getDeviceSelector().resetFilter();
                binding.recyclerView.setAdapter(getDeviceSelector());
                // Unlike the company and type cases, this scroll runs at once instead of through
                // post.
                if (getDeviceSelector().getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(getDeviceSelector().getFirstSelectedPosition());
                }
            break;
        }
        // Refreshes all four labels, since any list's count may have changed while its tab was
        // hidden.
        updateTabLabels();
    }

    static final class TypeNameFormatter implements BaseRecyclerAdapter.TextExtractor<AlertTypeBean> {

        @Override
        public String apply(@NotNull AlertTypeBean item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // String.valueOf yields "null" for a bean with no type name, so filtering does not
            // fail on it.
            return String.valueOf(item.getTypeName());
        }
    }

    /**
     * Wraps updateTabLabels as a no-argument function returning Unit, the shape setLoadedCallback
     * takes.
     */
    private final class RefreshLabelsTask extends Lambda implements Function0 {

        RefreshLabelsTask() {
            super(0);
        }

        @Override
        @NotNull
        public Object invoke() {
            this.refresh();
            return Unit.INSTANCE;
        }

        public final void refresh() {
            updateTabLabels();
        }
    }
}
