/*
 * A filter dialog with three radio tabs (company, branch, object) that swaps which selector
 * adapter one RecyclerView shows, narrows the list by search text and fleet status, and reports a
 * map of checked vehicles to a callback. The search text and status label sit in fields and are
 * passed, with the checked map, to the object adapter's filterItems through saveAndNotify. The
 * constructor's callbacks, tab switches and applySelection all call saveAndNotify.
 * applyFilter(false) reloads the object list and reports the selection without closing.
 * applyFilter(true) validates the choices, checks connectivity, stores ids, reports and dismisses.
 * Back and toolbar navigation go through applySelection instead, which closes without calling the
 * callback.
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
import app.ui.helpers.MessageFormatter;
import app.dashboard.FleetStatus;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.Helpers;
import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

/**
 * The dialog is its own radio-group listener and object-item listener, so the constructor
 * registers this instance with both.
 */
public final class LiveTrackingFilterDialog extends FilterDialog implements
        RadioGroup.OnCheckedChangeListener,
        FilterListAdapter.OnItemCheckedListener {

    /**
     * isSubmit is false for automatic reloads after a status change, and true only from the apply
     * menu once all three choices are set and a connection exists.
     */
    public interface FilterCallback {
        void onFilterApplied(Hashtable<Integer, FilterLiveTrackingCheck> newCheckedItems, boolean isSubmit);
    }

    private final VehicleFilterDialogBinding binding;
    /**
     * Keyed by vehicle id. saveAndNotify replaces the reference with the map it is given, so the
     * callback and this dialog share and mutate one instance.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> checkedItems;
    private final FilterCallback callback;

    /**
     * Both values go into every filterItems call. The status is a lower-cased label, and "all"
     * applies until the first status change.
     */
    private String searchQuery = "";
    private String statusFilter = "all";

    /**
     * Keeps the "no vehicle found" toast from repeating. It is never cleared when the toast ends,
     * only in onStatusChanged.
     */
    private Toast lastToast;

    /**
     * Stays null until saveAndNotify first receives items. Internal refreshes pass it back
     * unchanged.
     */
    private LiveTrackingItems items;

    public LiveTrackingFilterDialog(FragmentActivity context, FilterCallback callback) {
        super(context, false);
        this.callback = callback;
        this.checkedItems = new Hashtable<>();
        VehicleFilterDialogBinding binding =
                VehicleFilterDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;

        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.toolbarContainer.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarContainer.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the menu click unconsumed.
        binding.toolbarContainer.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_apply) {
                applyFilter(true);
            }
            return false;
        });
        binding.toolbarContainer.toolbar.setNavigationOnClickListener(v -> {
            applySelection();
        });

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        getListAdapter().setOnItemCheckedListener(this);
        // Selections are reset before the refresher and loaded callbacks exist, so that reset runs
        // none of them.
        resetSelections();

        // Re-filters with the current map, query and status first, then rewrites the object tab
        // count.
        setObjectLabelRefresher(() -> {
            saveAndNotify(this.checkedItems, this.items);
            this.binding.objectRadio.setText(this.getActivity().getString(R.string.object) + " ( " + getListAdapter().getCount() + " )");
            return Unit.INSTANCE;
        });

        // When loading ends, all three tab counts refresh before the filter is reapplied to the
        // object list.
        setLoadedCallback(() -> {
            updateTabLabels();
            saveAndNotify(this.checkedItems, this.items);
            return Unit.INSTANCE;
        });
        // The company tab is checked last, after its listener is registered. If it was unchecked,
        // onCheckedChanged fires and installs the company selector as the first adapter.
        binding.divider.setVisibility(View.GONE);
        binding.companyRadio.setBackgroundResource(R.drawable.bg_filter_first_radio);
        binding.companyRadio.setChecked(true);
    }

    /**
     * Each label is the string plus the adapter count, e.g. company with 3 entries reads "Company
     * ( 3 )".
     */
    private void updateTabLabels() {
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getCount() + " )");
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getListAdapter().getCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getCount() + " )");
    }

    @Override
    public void onObjectCountChanged() {
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getListAdapter().getCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        Helpers.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * The three ids are read before any reload. The automatic path re-reads the object ids after
     * reloading, so objectId is only used on submit.
     */
    public final void applyFilter(boolean isSubmit) {
        String companyId = getVehicleSelector().getSelectedId();
        String objectId = getListAdapter().getSelectedIds();
        String branchId = getDriverSelector().getSelectedId();

        if (!isSubmit) {
            // Auto apply - Only update objects list without hiding dialog
            getListAdapter().reload();
            // The same comma-separated id string is stored by both setTypeIds and setDriverIds.
            final String newTypeId = getListAdapter().getSelectedIds();
            setTypeIds(newTypeId);
            setDriverIds(newTypeId);

            // Mark each saved item as checked only if its id is among the selected ids
            Set<Integer> vehicleIds = this.checkedItems.keySet();
            // A limit of 0 means no limit. "12,40" becomes ["12","40"], so vehicle 12 is checked
            // and vehicle 7 unchecked. An empty string becomes [""], which unchecks every vehicle.
            List<String> visibleSelectedIds = StringsKt.split(newTypeId, new String[]{","}, false, 0);

            for (Integer vehicleId : vehicleIds) {
                FilterLiveTrackingCheck vehicleCheck = this.checkedItems.get(vehicleId);
                // Hashtable holds no null values, so this only fails if an entry disappears
                // between keySet and get.
                Objects.requireNonNull(vehicleCheck);
                FilterLiveTrackingCheck vehicleCheck2 = vehicleCheck;
                boolean isSelected = visibleSelectedIds.contains(String.valueOf(vehicleId));
                vehicleCheck2.setChecked(isSelected);
            }

            FilterCallback callback = this.callback;
            if (callback != null) {
                callback.onFilterApplied(this.checkedItems, false);
            }

            resetSelections();

            // Shows the toast only when nothing is selected and none has been shown since the last
            // status change. Later automatic applies stay silent.
            if ("".equals(newTypeId) && this.lastToast == null) {
                Toast makeText = Toast.makeText(this.getActivity(), MessageFormatter.INSTANCE.translate(this.getContext().getString(R.string.no_vehicle_found)), Toast.LENGTH_LONG);
                this.lastToast = makeText;
                if (makeText != null) {
                    makeText.show();
                }
            }
        } else {
            // The checks run in the order company, branch, object. The first empty one shows its
            // message and nothing is stored.
            if ("".equals(companyId)) {
                Helpers.Companion companion2 = Helpers.Companion;
                Context context = this.getContext();
                String string = this.getContext().getString(R.string.please_select_company);
                companion2.showToast(context, string);
            } else if ("".equals(branchId)) {
                Helpers.Companion companion3 = Helpers.Companion;
                Context context2 = this.getContext();
                String string2 = this.getContext().getString(R.string.please_select_branch);
                companion3.showToast(context2, string2);
            } else if ("".equals(objectId)) {
                Helpers.Companion companion4 = Helpers.Companion;
                Context context3 = this.getContext();
                String string3 = this.getContext().getString(R.string.please_select_vehicle);
                companion4.showToast(context3, string3);
            } else {
                NetworkChecker checker = NetworkChecker.INSTANCE;
                Context context = this.getContext();
                if (checker.isConnected(context)) {
                    FilterCallback callback = this.callback;
                    if (callback != null) {
                        // Runs only with a callback. Without one, nothing is stored and the dialog
                        // stays open. The adapter commits its selection before the ids are saved.
                        getListAdapter().commitSelection();
                        setGroupIds(companyId);
                        setFleetIds(branchId);
                        setTypeIds(objectId);
                        setVehicleIds(companyId);
                        setDeviceIds(branchId);
                        setDriverIds(objectId);
                        // Mark each saved item as checked only if its id is among the selected ids
                        Set<Integer> vehicleIds = this.checkedItems.keySet();
                        List<String> visibleSelectedIds = StringsKt.split(objectId, new String[]{","}, false, 0);

                        for (Integer vehicleId : vehicleIds) {
                            FilterLiveTrackingCheck vehicleCheck = this.checkedItems.get(vehicleId);
                            Objects.requireNonNull(vehicleCheck);
                            FilterLiveTrackingCheck vehicleCheck2 = vehicleCheck;
                            boolean isSelected = visibleSelectedIds.contains(String.valueOf(vehicleId));
                            vehicleCheck2.setChecked(isSelected);
                        }

                        callback.onFilterApplied(this.checkedItems, true);

                        // Hides the keyboard and dismisses, then resets and re-filters with the
                        // same map so the list reflects the new checks.
                        Helpers.Companion.hideKeyboard(this.getContext(), binding.searchView);
                        if (this.isShowing()) {
                            this.dismiss();
                        }

                        resetSelections();

                        saveAndNotify(this.checkedItems, this.items);
                    }
                } else {
                    // Offline, nothing is stored and the dialog stays open.
                    Context toastContext = this.getContext();
                    Toast.makeText(toastContext, this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Clearing lastToast allows one new "no vehicle found" toast. ROOT locale gives the same lower
     * case on every device, e.g. "Running" becomes "running". Vehicles load before the automatic
     * apply.
     */
    public final void onStatusChanged(FleetStatus status) {
        lastToast = null;
        this.statusFilter = status.getLabel().toLowerCase(Locale.ROOT);
        loadVehicles();
        applyFilter(false);
    }

    /**
     * A null map throws before any field changes. items may be null.
     */
    public final void saveAndNotify(Hashtable<Integer, FilterLiveTrackingCheck> hashtable, LiveTrackingItems items) {
        Objects.requireNonNull(hashtable);
        this.checkedItems = hashtable;
        this.items = items;
        getListAdapter().filterItems(this.checkedItems, this.searchQuery, this.statusFilter);
    }

    @Override
    public void onBackPressed() {
        // If the superclass already closed the dialog, the isShowing check in applySelection skips
        // a second dismiss.
        super.onBackPressed();
        applySelection();
    }

    /**
     * Copies the stored group, type and fleet ids into their counterparts and closes. Unlike
     * applyFilter(true), it never calls the callback.
     */
    private final void applySelection() {
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        this.resetSelections();
        Helpers.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }

        saveAndNotify(this.checkedItems, this.items);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The query is cleared so one tab's search does not carry over to the next.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        Helpers.Companion.hideKeyboard(getContext(), binding.searchView);

        // The empty view is hidden on every switch. FilterCompleteListener shows it again only
        // when a search returns zero results.
        binding.emptyState.emptyView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchContainer.setVisibility(View.VISIBLE);

        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDriverSelector().prepare();
            binding.recyclerView.setAdapter(getDriverSelector()); // fleet/branch selector
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            getVehicleSelector().prepare(); // group/company selector
            binding.recyclerView.setAdapter(getVehicleSelector());
            // post waits until the RecyclerView has the new adapter, then scrolls to the selected
            // position when the selector holds exactly one entry.
            binding.recyclerView.post(() -> {
                if (getVehicleSelector().getCount() == 1) {
                    int position = getVehicleSelector().getSelectedPosition();
                    binding.recyclerView.smoothScrollToPosition(position);
                }
            });
        } else {
            getListAdapter().reset();
            binding.recyclerView.setAdapter(getListAdapter());
            // The object tab resets its adapter, then re-filters with the stored map, query and
            // status.
            saveAndNotify(checkedItems, items);
        }
        updateTabLabels();
    }

    @Override
    public void show() {
        super.show();
        updateTabLabels();
    }

    /**
     * count is the number of results from the last filter pass. Zero shows the empty view and
     * anything else removes it.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }

    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            // Stored so later filterItems calls on the object list reuse the same text.
            searchQuery = (query);
            Filter filter;
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = getDriverSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                // Group/company selector
                filter = getVehicleSelector().getFilter();
            } else {
                filter = getListAdapter().getFilter();
            }
            // Filters only the list on the checked tab, which is the one the RecyclerView
            // currently shows.
            filter.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            Helpers.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }
    }
}
