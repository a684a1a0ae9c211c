/*
 * Lets the user pick companies, branches and objects on three radio tabs, which swap one
 * RecyclerView between the base dialog's vehicle selector, driver selector and list adapter, with
 * a search box that filters whichever adapter is on screen. The apply menu item checks that every
 * tab has a selection and that the device is online, stores the chosen ids through the base class
 * setters, marks each entry of checkedItems as checked or not, hands the table to the
 * FilterCallback and closes. Back or navigation copies the last applied ids back and closes
 * without calling back. checkedItems, liveItems, searchQuery and status are shared state that
 * updateSelection pushes into the object list whenever a tab changes, loading finishes or a status
 * is chosen.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterListAdapter;
import app.binding.VehicleFilterDialogBinding;
import app.dialog2.FilterDialog;

import com.gentrax.gentrax.R;

import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

import app.ui.helpers.MessageFormatter;

import network.NetworkChecker;

/**
 * Acts as its own tab listener and as the object adapter's selection listener, so tab swaps and
 * the object count label are both handled here.
 */
public final class LiveTrackingFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, FilterListAdapter.OnFilterChangeListener {
    private final FilterCallback callback;
    private final VehicleFilterDialogBinding binding;
    /**
     * Last text typed in the search box, kept so updateSelection can pass the same query to the
     * object list after a tab switch or a reload.
     */
    private String searchQuery = "";
    /**
     * Status key passed to the object list with every updateItems call; it stays "all" until
     * onStatusSelected replaces it.
     */
    private String status = "all";
    /**
     * Saved check state keyed by object id. updateSelection replaces the whole table with the
     * caller's, and applySelection rewrites each entry's checked flag before returning the same
     * table through the callback.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> checkedItems = new Hashtable<>();
    /**
     * Only stored here and passed back into updateSelection; nothing in this class reads its
     * contents.
     */
    private LiveTrackingItems liveItems;
    /**
     * Non-null once the no-vehicle toast has been shown; onStatusSelected clears it, so the toast
     * appears at most once per status change.
     */
    private Toast noVehicleToast;

    public interface FilterCallback {
        /**
         * refreshed is false for the status-driven refresh that keeps the dialog open, and true
         * for a confirmed apply that closes it.
         */
        void onFilterApplied(Hashtable<Integer, FilterLiveTrackingCheck> checkedItems, boolean refreshed);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Runs on the UI thread after the asynchronous filter finishes; a count of zero shows
            // the no-data view and any other count hides it.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Recorded before filtering so that a later updateSelection reuses the same query.
            searchQuery = query;
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;
                // Covers the object tab and any other checked id, so the object list adapter is
                // the fallback.
                default:
                    getListAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Only hides the keyboard, because filtering already happened on each text change.
            ExtraUtils.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }
    }

    public LiveTrackingFilterDialog2(FragmentActivity context, FilterCallback callback) {
        super(context, false, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        VehicleFilterDialogBinding bindingVar = VehicleFilterDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(bindingVar, "inflate(LayoutInflater.from(context))");
        this.binding = bindingVar;
        setContentView(bindingVar.getRoot());

        Intrinsics.checkNotNullExpressionValue(binding.searchView, "binding.searchView");
        bindSearchView(binding.searchView);
        // Registered before rbCompany is checked at the end of the constructor, so that check
        // reaches onCheckedChanged and installs the company adapter.
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applySelection(true);
            }
            return false;
        });
        // Navigation discards unapplied changes instead of applying them.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> applyAndClose());

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        getListAdapter().setOnFilterChangeListener(this);
        resetSelections();

        // Reapplies the saved checks to the object list and refreshes only the object count label.
        setCompletionCallback(new Function0() {
            @Override
            public Object invoke() {
                runAction();
                return Unit.INSTANCE;
            }

            public final void runAction() {
                updateSelection(checkedItems, liveItems);
                binding.rbObject.setText(getActivity().getString(R.string.object) + " ( " + getListAdapter().getSelectedCount() + " )");
            }
        });

        // Unlike the completion callback, refreshes all three tab counts before reapplying the
        // saved checks.
        setLoadedCallback(new Function0() {
            @Override
            public Object invoke() {
                runAction();
                return Unit.INSTANCE;
            }

            public final void runAction() {
                updateTabLabels();
                updateSelection(checkedItems, liveItems);
            }
        });

        // With the hidden tab gone, the company tab comes first and takes the first-radio
        // background.
        binding.rbHidden.setVisibility(View.GONE);
        binding.rbCompany.setBackgroundResource(R.drawable.bg_filter_first_radio);
        binding.rbCompany.setChecked(true);
    }

    // Restores the last applied selection and closes the dialog.
    private void applyAndClose() {
        // The group, type and fleet ids hold the values stored by the last successful apply, so
        // copying them into the vehicle, driver and device ids discards anything changed since.
        String vehicles = getGroupIds();
        String drivers = getTypeIds();
        String devices = getFleetIds();
        setVehicleIds(vehicles);
        setDriverIds(drivers);
        setDeviceIds(devices);
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // super.onBackPressed may already have closed the dialog, so dismiss runs only while it is
        // still showing.
        if (isShowing()) {
            dismiss();
        }
        // Runs after closing so that the object list again reflects checkedItems instead of the
        // discarded changes.
        updateSelection(checkedItems, liveItems);
    }

    private void scrollToSelectedCompany() {
        // Scrolls only when exactly one company is selected; with none or several there is no
        // single row to bring into view.
        if (getVehicleSelector().getSelectedCount() == 1) {
            int position = getVehicleSelector().getSelectedPosition();
            binding.recyclerView.smoothScrollToPosition(position);
        }
    }

    private void updateTabLabels() {
        // Each label reads like "Company ( 2 )": the tab name followed by that tab's selected
        // count.
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getListAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    @Override
    public void onSelectionChanged() {
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getListAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Setting an empty query also resets searchQuery through SearchQueryListener when the box
        // held text, so the lists are no longer filtered afterwards.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * With triggerCallback false, only the object ids are re-read and reported with refreshed
     * false while the dialog stays open. With true, every tab must have a selection and the device
     * must be online before anything is stored, reported and closed.
     */
    public void applySelection(boolean triggerCallback) {
        // drivers holds the object list's ids and devices holds the branch ids; each is a
        // comma-separated id string that is empty when nothing is selected.
        String vehicles = getVehicleSelector().getSelectedIds();
        String drivers = getListAdapter().getSelectedIds();
        String devices = getDriverSelector().getSelectedIds();

        if (!triggerCallback) {
            // Re-reads the object selection for the current status without closing the dialog
            getListAdapter().refreshSelection();
            drivers = getListAdapter().getSelectedIds();
            // Both the saved type ids and the current driver ids take the new object ids, so a
            // later back press keeps this object selection instead of an older one.
            setTypeIds(drivers);
            setDriverIds(drivers);

            Set<Integer> keys = checkedItems.keySet();
            Intrinsics.checkNotNullExpressionValue(keys, "htSaveData.keys");
            // For example, drivers "12,34" with keys 12, 34 and 56 checks 12 and 34 and unchecks
            // 56. An empty string splits into one empty entry that matches no key, so every entry
            // is unchecked.
            List<String> selectedIds = StringsKt.split(drivers, new String[]{","}, false, 0);
            for (Integer id : keys) {
                FilterLiveTrackingCheck check = checkedItems.get(id);
                Intrinsics.checkNotNull(check);
                check.setChecked(selectedIds.contains(String.valueOf(id)));
            }

            if (callback != null) {
                callback.onFilterApplied(checkedItems, false);
            }
            resetSelections();

            // The toast is created only when no object is selected and no such toast has been
            // shown since the last status change.
            if (Intrinsics.areEqual(drivers, "") && noVehicleToast == null) {
                noVehicleToast = Toast.makeText(getActivity(), MessageFormatter.INSTANCE.format(getContext().getString(R.string.no_vehicle_found)), Toast.LENGTH_LONG);
                if (noVehicleToast != null) {
                    noVehicleToast.show();
                }
            }
        } else if (Intrinsics.areEqual(vehicles, "")) {
            // The tabs are checked in the order company, branch, object; only the first empty one
            // gets a message, and nothing is stored.
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, message);
        } else if (Intrinsics.areEqual(devices, "")) {
            ExtraUtils.Helpers helpers2 = ExtraUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String message2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message2, "context.getString(R.string.please_select_branch)");
            helpers2.showToast(context2, message2);
        } else if (Intrinsics.areEqual(drivers, "")) {
            ExtraUtils.Helpers helpers3 = ExtraUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String message3 = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message3, "context.getString(R.string.please_select_vehicle)");
            helpers3.showToast(context3, message3);
        } else {
            // Reached only when all three id strings are non-empty.
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            if (networkChecker.isConnected(context4)) {
                // Without a callback nothing is saved and the dialog stays open.
                if (callback != null) {
                    // The ids are stored twice: the group, fleet and type setters keep the applied
                    // values that applyAndClose later restores, and the vehicle, device and driver
                    // setters hold the current ones.
                    getListAdapter().saveSelection();
                    setGroupIds(vehicles);
                    setFleetIds(devices);
                    setTypeIds(drivers);
                    setVehicleIds(vehicles);
                    setDeviceIds(devices);
                    setDriverIds(drivers);

                    Set<Integer> keys = checkedItems.keySet();
                    Intrinsics.checkNotNullExpressionValue(keys, "htSaveData.keys");
                    List<String> selectedIds = StringsKt.split(drivers, new String[]{","}, false, 0);
                    // Same marking as the status refresh, now against the confirmed object ids.
                    for (Integer id : keys) {
                        FilterLiveTrackingCheck check = checkedItems.get(id);
                        Intrinsics.checkNotNull(check);
                        check.setChecked(selectedIds.contains(String.valueOf(id)));
                    }

                    // Called before closing, so the listener receives the table with its new
                    // checked flags.
                    callback.onFilterApplied(checkedItems, true);
                    ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    // Resetting and reapplying after dismiss rebuilds the object list from the
                    // stored ids and the updated checkedItems.
                    resetSelections();
                    updateSelection(checkedItems, liveItems);
                }
            } else {
                // When offline, the selection stays unsaved and the dialog stays open.
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onStatusSelected(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Cleared first so that a status with no matching objects can show the toast again.
        noVehicleToast = null;
        this.status = status;
        // Reloads vehicles for the new status, then runs the refresh that does not close the
        // dialog.
        FilterDialog.loadVehicles$default(this, false, 1, null);
        applySelection(false);
    }

    public void updateSelection(Hashtable<Integer, FilterLiveTrackingCheck> savedSelections, LiveTrackingItems updatedLiveItems) {
        // A null table throws here, so callers must pass an existing table; the dialog then keeps
        // and mutates that same instance.
        Intrinsics.checkNotNull(savedSelections);
        checkedItems = savedSelections;
        liveItems = updatedLiveItems;
        // The object list receives the saved checks together with the current search query and
        // status.
        getListAdapter().updateItems(checkedItems, searchQuery, status);
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the last applied ids are restored exactly as with the
        // navigation button.
        super.onBackPressed();
        applyAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the query on every tab change keeps one tab's search from filtering another
        // tab's list.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // The no-data view stays hidden until a new filter result shows it again.
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchDivider.setVisibility(View.VISIBLE);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getDriverSelector().refreshList();
                binding.recyclerView.setAdapter(getDriverSelector());
                break;
            case R.id.rbCompany:
                getVehicleSelector().refreshList();
                binding.recyclerView.setAdapter(getVehicleSelector());
                // Posted so the scroll runs after the RecyclerView has taken the new adapter and
                // laid it out.
                binding.recyclerView.post(() -> scrollToSelectedCompany());
                break;
            default:
                getListAdapter().refreshList();
                binding.recyclerView.setAdapter(getListAdapter());
                // Only the object tab reapplies the saved checks after its refresh.
                updateSelection(checkedItems, liveItems);
                break;
        }
        updateTabLabels();
    }

    @Override
    public void show() {
        super.show();
        // The labels are refreshed on every show, after the base class has shown the dialog.
        updateTabLabels();
    }
}
