/*
 * Lets the user choose a geofence type, a company and a branch, and reports the applied choice to
 * a listener. One RecyclerView shows one list at a time, and the radio group decides which: the
 * type list from the geofence_type string array, the company selector or the branch selector, both
 * taken from FilterDialog. Apply checks the input, copies the choice into the base class's group,
 * fleet, vehicle and device ids, notifies the listener and dismisses. Back and the toolbar
 * navigation icon discard unapplied edits. They restore selectedType and copy the applied group
 * and fleet ids back into the vehicle and device ids.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.StringRadioAdapter;
import app.binding.FilterSheetBinding;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.extra.ExtraUtils;

public final class GeofenceFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
    /**
     * May be null. Apply still shows its validation toasts, but when every check passes it stores
     * nothing, notifies nobody and does not dismiss.
     */
    private final GeofenceFilterListener listener;
    @NonNull
    private String selectedType;
    /**
     * Holds the geofence_type strings. It is only attached to the RecyclerView while rbStatus is
     * checked.
     */
    private StringRadioAdapter geofenceTypeAdapter;
    @NonNull
    private final FilterSheetBinding binding;

    public interface GeofenceFilterListener {
        /**
         * status is the index of the applied type within the geofence_type array, as returned by
         * findSelectedIndex. branchId is the selector's id, while the base class keeps the branch
         * name.
         */
        void onFilterApplied(int status, String companyId, String branchId);
    }

    public GeofenceFilterDialog(@NonNull final FragmentActivity context, final GeofenceFilterListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        selectedType = "";
        binding = FilterSheetBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        SearchView searchView = binding.searchView;
        bindSearchView(searchView);
        // The listener is registered before rbStatus is checked further down. If that button was
        // not already checked, the call runs onCheckedChanged and the dialog opens on the type
        // list with search hidden.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        // The navigation icon acts like back: edits that were never applied are thrown away.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveAndDismiss());
        geofenceTypeAdapter = new StringRadioAdapter();
        geofenceTypeAdapter.addFilters(new IdentityFormatter());

        LinearLayoutManager lm = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setAdapter(geofenceTypeAdapter);

        String[] geofenceType = getMContext().getResources().getStringArray(R.array.geofence_type);

        // Copies the resource array into an ArrayList so the adapter receives its own list rather
        // than the array.
        geofenceTypeAdapter.replaceItems(new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(geofenceType, geofenceType.length))));
        // Whatever the adapter reports as selected right after loading is re-selected and recorded
        // as the applied type. An immediate back press then restores that value.
        String selectedValue = geofenceTypeAdapter.getSelectedValue();
        geofenceTypeAdapter.setSelectedItem(selectedValue);
        selectedType = selectedValue;
        binding.searchView.setOnQueryTextListener(new GeofenceSearchListener());
        resetSelections();
        // The announcement sheet's options on the same layout are not this filter's.
        binding.firstFilterOption.setVisibility(View.GONE);
        binding.secondFilterOption.setVisibility(View.GONE);
        binding.thirdFilterOption.setVisibility(View.GONE);
        // Opens on the type tab.
        binding.rbStatus.setChecked(true);
        // After loading, RefreshCallback runs updateLabels so the tab titles show the current
        // selection counts.
        setLoadedCallback(new RefreshCallback());
    }

    /**
     * Runs super.dismiss first, then clears the query without submitting it, drops focus and hides
     * the keyboard, so the next opening starts with an empty search box.
     */
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    private final class GeofenceSearchListener implements SearchView.OnQueryTextListener {
        public GeofenceSearchListener() {
        }

        /**
         * Submitting only hides the keyboard, because filtering already happens on each text
         * change.
         */
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(GeofenceFilterDialog.this.getMContext(), GeofenceFilterDialog.getBinding(GeofenceFilterDialog.this).searchView);
            return true;
        }

        /**
         * Only the branch and company lists are searchable. With rbBranch checked, typing "ab"
         * filters the driver selector; with rbCompany checked it filters the vehicle selector. On
         * any other tab the query is ignored, and search is hidden there anyway.
         */
        public boolean onQueryTextChange(String query) {
            int checkedRadioButtonId = GeofenceFilterDialog.getBinding(GeofenceFilterDialog.this).radioGroup.getCheckedRadioButtonId();
            Filter filter;
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = GeofenceFilterDialog.this.getDriverSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = GeofenceFilterDialog.this.getVehicleSelector().getFilter();
            } else {
                return true;
            }
            filter.filter(query, new GeofenceFilterDialog.GeofenceFilterCompleteListener());
            return true;
        }
    }

    private final class GeofenceFilterCompleteListener implements Filter.FilterListener {
        public GeofenceFilterCompleteListener() {
        }

        public void onFilterComplete(int count) {
            // A result count of 0 shows the no-data view, so an empty filtered list is explained
            // rather than left blank.
            GeofenceFilterDialog.getBinding(GeofenceFilterDialog.this).noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }


    public void onBackPressed() {
        // Dismissing the dialog runs before saveAndDismiss, and saveAndDismiss checks isShowing,
        // so dismiss is not called a second time after the restore.
        super.onBackPressed();
        saveAndDismiss();
    }

    /**
     * Every tab switch clears the query, hides the keyboard and no-data view, and shows the search
     * box again; only the type tab hides it. The company case posts the scroll so it runs after
     * the RecyclerView has taken the new adapter.
     */
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.viewDivider.setVisibility(View.VISIBLE);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDriverSelector().resetSelection();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            getVehicleSelector().resetSelection();
            binding.recyclerView.setAdapter(getVehicleSelector());
            binding.recyclerView.post(() -> scrollToSelected(this));
        } else if (checkedRadioButtonId == R.id.rbStatus) {
            binding.recyclerView.setAdapter(geofenceTypeAdapter);
            binding.searchView.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: an empty company id, then an empty branch name, then no network. Only
     * the first failure shows a toast and nothing is applied. On success companyId goes into both
     * group and vehicle ids, and the branch name into both fleet and device ids. Group and fleet
     * act as the applied copy that saveAndDismiss copies back into vehicle and device.
     */
    private final void applyFilter() {
        String geofenceType = geofenceTypeAdapter.getSelectedValue();
        String companyId = this.getVehicleSelector().getSelectedId();
        String branchName = this.getDriverSelector().getSelectedName();
        if (Intrinsics.areEqual(companyId, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = this.getContext();
            String string = this.getContext().getString(R.string.please_select_company);
            companion.showToast(context, string);
        } else if (Intrinsics.areEqual(branchName, "")) {
            ExtraUtils.Helpers companion2 = ExtraUtils.Companion;
            Context context2 = this.getContext();
            String string2 = this.getContext().getString(R.string.please_select_branch);
            companion2.showToast(context2, string2);
        } else if (!NetworkChecker.INSTANCE.isConnected(this.getContext())) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                setGroupIds(companyId);
                setFleetIds(branchName);
                setVehicleIds(companyId);
                setDeviceIds(branchName);
                selectedType = geofenceType;
                // The index, not the type string, is what the listener receives.
                int statusIndex = geofenceTypeAdapter.findSelectedIndex();
                listener.onFilterApplied(statusIndex, companyId, this.getDriverSelector().getSelectedId());
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                resetSelections();
            }
        }
    }

    // Discards unapplied changes and restores the last applied selection
    private void saveAndDismiss() {
        // Restores the last applied type and reverts vehicle and device ids to the applied group
        // and fleet ids, so only applyFilter can change what the caller sees.
        geofenceTypeAdapter.setSelectedItem(selectedType);
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The Function0 handed to setLoadedCallback. invoke only refreshes the tab labels and returns
     * Unit.
     */
    private final class RefreshCallback extends Lambda implements Function0 {
        RefreshCallback() {
            super(0);
        }

        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        public final void refresh() {
            refreshLabels(GeofenceFilterDialog.this);
        }
    }


    /**
     * Static accessor used by the inner listener classes to reach the private binding.
     */
    public static final FilterSheetBinding getBinding(GeofenceFilterDialog geofenceFilterDialog) {
        return geofenceFilterDialog.binding;
    }

    public static final void refreshLabels(GeofenceFilterDialog geofenceFilterDialog) {
        geofenceFilterDialog.updateLabels();
    }

    private static final void scrollToSelected(GeofenceFilterDialog dialog) {
        // Scrolls only when exactly one company is selected; with none or several there is no
        // single position to show.
        if (dialog.getVehicleSelector().getSelectedCount() == 1) {
            FilterSheetBinding filterSheetBinding = dialog.binding;
            filterSheetBinding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getSelectedPosition());
        }

    }

    /**
     * Writes the selection counts into the tab titles, e.g. the company string followed by " ( 3
     * )" when three companies are selected.
     */
    private final void updateLabels() {
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }
}
