/*
 * Presents a filter with three tabs, alert type, company and branch, that share one RecyclerView.
 * A RadioGroup swaps which adapter is attached, and the SearchView sends its query to the adapter
 * of the checked tab. Apply checks that each tab has a selection and that the network is up,
 * stores the company and branch picks in the base dialog's group/fleet and vehicle/device ids,
 * reports them to OnApplyListener and snapshots the alert type checks into selectedAlertTypes.
 * Closing by back or by the toolbar navigation rolls everything back to that snapshot and those
 * stored ids, and setAlertTypes supplies the list and the first snapshot.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlertTypeFilterAdapter;
import app.binding.FilterFragmentAlertTypeBinding;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, AlertTypeFilterAdapter.ChildCheckChangeListener {
    private final FilterFragmentAlertTypeBinding binding;
    private final OnApplyListener listener;

    private AlertTypeFilterAdapter alertTypeAdapter;

    /**
     * Snapshot of the alert type checks as last applied or set, held as separate bean copies so
     * that toggles on the live list leave it unchanged; revertSelection rebuilds from it.
     */
    private ArrayList<AlertTypeBean> selectedAlertTypes = new ArrayList<>();

    /**
     * Live list shown by the alert type tab; it starts empty and is replaced wholesale by
     * setAlertTypes.
     */
    private ArrayList<AlertTypeBean> alertTypes = new ArrayList<>();

    public AlertTypeFilterDialog(FragmentActivity context, OnApplyListener listener) {
        super(context);

        this.listener = listener;

        binding = FilterFragmentAlertTypeBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        bindSearchView(binding.searchView);

        binding.toolbarPanel.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);

        // Only the apply item acts, and returning false leaves the click unconsumed.
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilters();
            }
            return false;
        });

        // The navigation icon discards unapplied changes rather than only closing.
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(v -> revertSelection());
        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        alertTypes = new ArrayList<>();
        selectedAlertTypes = new ArrayList<>();

        alertTypeAdapter = new AlertTypeFilterAdapter(getActivity());
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerFilter.setAdapter(alertTypeAdapter);

        // The adapter starts with the empty list, and the items arrive through setAlertTypes.
        alertTypeAdapter.updateFilterItems(alertTypes);
        // Search on the type tab matches each bean's type name.
        alertTypeAdapter.addFilters(new AlertTypeNameMapper());
        alertTypeAdapter.setChildCheckListener(this);

        binding.searchView.setOnQueryTextListener(new AlertSearchListener());

        resetSelections();
        // Selects the type tab as the starting one; any resulting onCheckedChanged call lands in
        // its else branch and reattaches the alert type adapter.
        binding.rbType.setChecked(true);

        // Refreshes the three tab labels once the base dialog reports its data loaded;
        // Unit.INSTANCE satisfies the Kotlin function type the callback expects.
        setLoadedCallback(() -> {
            setLabelTexts();
            return Unit.INSTANCE;
        });
    }

    /**
     * Each label reads as a name plus a count, e.g. Type ( 3 ) when the alert adapter holds three
     * saved items; the company and branch counts come from the vehicle and driver selectors.
     */
    @SuppressLint("SetTextI18n")
    private void setLabelTexts() {
        binding.rbType.setText(getContext().getString(R.string.type) + " ( " + alertTypeAdapter.countSavedItems() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    /**
     * Called by the adapter on each child toggle, so the type label count follows the checks
     * without rebuilding the other labels.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onChildCheckChanged() {
        binding.rbType.setText(getActivity().getString(R.string.type) + " ( " + alertTypeAdapter.countSavedItems() + " )");
    }

    /**
     * After closing, empties the query without submitting and hides the keyboard, so a reopen
     * starts with no leftover search.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
    }

    /**
     * After the default back handling, unapplied choices are discarded; revertSelection's
     * isShowing check skips a second dismiss if back already closed the dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        revertSelection();
    }

    /**
     * Validation runs in the order alert type, company, branch, network, and the first failure
     * shows a toast and returns with nothing stored.
     */
    private void applyFilters() {
        String alertTypeIds = alertTypeAdapter.getSavedIds();
        String companyIds = getVehicleSelector().getSelectedIds();
        // Branch is validated by the driver selector's names, while the listener below receives
        // its ids.
        String branchIds = getDriverSelector().getSelectedNames();

        if (alertTypeIds.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_alert_type));
            return;
        }

        if (companyIds.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }

        if (branchIds.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        if (!NetworkChecker.instance.isConnected(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        // With no listener the apply is skipped silently: no ids are stored, there is no dismiss
        // and no snapshot is taken.
        if (listener != null) {
            // The same company string goes into the group and vehicle ids, and the branch string
            // into the fleet and device ids; group and fleet act as the applied copy that
            // revertSelection restores from.
            setGroupIds(companyIds);
            setFleetIds(branchIds);
            setVehicleIds(companyIds);
            setDeviceIds(branchIds);

            listener.onApply(alertTypeIds, companyIds, getDriverSelector().getSelectedIds());
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
            if (isShowing()) {
                dismiss();
            }

            // Keep a copy of the applied state so it can be restored later
            selectedAlertTypes.clear();

            // New beans are built so that the snapshot shares no objects with alertTypes.
            for (AlertTypeBean bean : alertTypes) {
                selectedAlertTypes.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));
            }
        }
    }

    // Restores the last applied selection and closes the dialog
    private void revertSelection() {
        // Vehicle and device ids go back to the group and fleet ids saved at the last apply.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());

        // Copies the snapshot again, so that after setAlertTypes the live list and the snapshot
        // hold distinct beans.
        ArrayList<AlertTypeBean> alAlertType = new ArrayList<>();
        for (AlertTypeBean bean : selectedAlertTypes) {
            alAlertType.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));
        }

        setAlertTypes(alAlertType);

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Replaces the live list with the given one, kept by reference and not copied, and treats it
     * as the applied state by snapshotting its checks; e.g. five beans with two checked give a
     * snapshot with the same two checked. The adapter filter is cleared first so that an old query
     * does not hide the new items, and the labels then refresh.
     */
    public void setAlertTypes(ArrayList<AlertTypeBean> alAlertType) {
        selectedAlertTypes.clear();

        alertTypeAdapter.clearFilter();

        alertTypes = alAlertType;

        alertTypeAdapter.updateFilterItems(alertTypes);
        for (AlertTypeBean bean : alertTypes) {
            selectedAlertTypes.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));
        }

        alertTypeAdapter.notifyDataSetChanged();
        setLabelTexts();
    }

    /**
     * Each tab switch clears the search and hides the no-data panel before swapping adapters,
     * since one RecyclerView serves all tabs.
     */
    @Override
    public void onCheckedChanged(@Nullable RadioGroup rg, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
        binding.panelNoData.getRoot().setVisibility(View.INVISIBLE);

        if (rg != null && rg.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().clearSelection();
            binding.recyclerFilter.setAdapter(getVehicleSelector());
            // With exactly one company selected, scrolls to it so it is visible on entry.
            if (getVehicleSelector().getSelectedCount() == 1) {
                binding.recyclerFilter.smoothScrollToPosition(getVehicleSelector().getSelectedIndex());
            }
        } else if (rg != null && rg.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().clearSelection();
            binding.recyclerFilter.setAdapter(getDriverSelector());
        } else {
            binding.recyclerFilter.setAdapter(alertTypeAdapter);
            alertTypeAdapter.updateFilterItems(alertTypes);
            alertTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
        // Resets the search field on each show, then refreshes the tab counts.
        binding.searchView.setQuery("", true);
        setLabelTexts();
    }

    /**
     * Receives the alert adapter's saved ids, the company ids and the driver selector's ids, all
     * as strings.
     */
    public interface OnApplyListener {
        void onApply(String alertTypeBeanId, String companyIds, String branchIds);
    }

    /**
     * Shows the no-data panel when a filter pass yields zero rows: a count of 0 makes it visible,
     * while a count of 4 hides it.
     */
    private final class AlertFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.panelNoData.getRoot().setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends each query change to the adapter of the checked tab, and with no tab checked nothing
     * is filtered; returning true marks the event handled.
     */
    private final class AlertSearchListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();

            if (checkedId == R.id.rbCompany) {
                getVehicleSelector().getFilter().filter(query, new AlertFilterCompleteListener());
            } else if (checkedId == R.id.rbBranch) {
                getDriverSelector().getFilter().filter(query, new AlertFilterCompleteListener());
            } else if (checkedId == R.id.rbType) {
                alertTypeAdapter.getFilter().filter(query, new AlertFilterCompleteListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard, since filtering already ran on each change.
            ExtraUtils.Companion.hideKeyboard(getActivity(), binding.getRoot());
            return true;
        }
    }
}
