/*
 * Presents a filter with company, branch and tire brand tabs that share one RecyclerView, swapping
 * adapters on the RadioGroup and sending search text to the checked tab's adapter. The views are
 * built in onCreate rather than in the constructor. The tire brands come from the application-wide
 * list, and a fetch is requested through MainViewModel when that list is empty. Apply validates
 * company, branch and network, stores the picks in the base dialog, reports the company ids,
 * driver ids and tire brand position, and rebuilds the tire brand lists from a copy. Back or
 * toolbar navigation restores the last applied position, ids and tire brand checks.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TireBrandAdapter;
import app.binding.FilterFragmentTireBrandBinding;
import app.dashboard.MainViewModel;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

public final class TireBrandFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
    private final FilterFragmentTireBrandBinding binding;

    /**
     * Activity-scoped MainViewModel, so it is shared with anything else using the same activity's
     * provider.
     */
    private MainViewModel viewModel;
    private TireBrandAdapter tireBrandAdapter;

    private final OnApplyListener listener;

    /**
     * Live tire brand items backing the adapter; replaced by resetTireBrands.
     */
    private ArrayList<TireBrandFilterItem> tireBrandItems = new ArrayList<>();

    /**
     * Tire brand position as last applied or set up, which revertSelection puts back into the
     * adapter.
     */
    private int selectedPosition;
    /**
     * Field-by-field copies of the tire brand items; this is the state revertSelection rebuilds
     * from.
     */
    private ArrayList<TireBrandFilterItem> savedTireBrandItems = new ArrayList<>();

    /**
     * Only stores the listener, view model and binding; the layout is attached in onCreate, which
     * Dialog runs on create or first show, so getBinding's views are unwired until then.
     */
    public TireBrandFilterDialog(FragmentActivity context, OnApplyListener listener) {
        super(context);
        this.listener = listener;
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        binding = FilterFragmentTireBrandBinding.inflate(LayoutInflater.from(context));
    }

    public FilterFragmentTireBrandBinding getBinding() { return binding; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // A fetch is only requested when the app-wide list is empty; the list used below is
        // whatever the application holds at this moment, possibly still empty.
        if (VTSApplication.Companion.getInstance().getTireBrandFilterItems().size() == 0) {
            viewModel.fetchTireBrandFilterTypes();
        }

        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);

        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        tireBrandAdapter = new TireBrandAdapter(getActivity());

        binding.toolbarPanel.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                onApplyClicked();
            }
            return false;
        });

        binding.toolbarPanel.toolbar.setNavigationOnClickListener(v -> revertSelection());
        // Resets the base selectors before loading the tire brands from the application list.
        resetSelections();

        resetTireBrands(VTSApplication.Companion.getInstance().getTireBrandFilterItems());

        // Records the adapter's initial position as the baseline for revert.
        selectedPosition = tireBrandAdapter.getSelectedPosition();
        // Starts on the company tab.
        binding.rbCompany.setChecked(true);

        setLoadedCallback(() -> {
            setLabelTexts();
            return Unit.INSTANCE;
        });
    }

    private void setLabelTexts() {
        // The count shown is the number of checked items.
        binding.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        // The tire brand label carries no count.
        binding.rbTireBrand.setText(getActivity().getString(R.string.tire_brand));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        revertSelection();
    }

    @Override
    public void onCheckedChanged(@Nullable RadioGroup rg, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        // id stays null when the group is null; then no branch runs and the current adapter stays
        // attached.
        Integer id = rg != null ? rg.getCheckedRadioButtonId() : null;

        if (id != null && id == R.id.rbCompany) {
            getVehicleSelector().clearSelection();
            binding.recyclerFilter.setAdapter(getVehicleSelector());
            // The scroll is posted so it runs after the adapter swap has been handled, and only
            // when exactly one company is selected.
            binding.recyclerFilter.post(() -> {
                if (getVehicleSelector().getSelectedCount() == 1) {
                    binding.recyclerFilter.smoothScrollToPosition(getVehicleSelector().getSelectedIndex());
                }
            });
        } else if (id != null && id == R.id.rbBranch) {
            getDriverSelector().clearSelection();
            binding.recyclerFilter.setAdapter(getDriverSelector());
        } else if (id != null && id == R.id.rbTireBrand) {
            // Clears any earlier filter so the tire brand tab shows every item on entry.
            tireBrandAdapter.clearFilter();
            binding.recyclerFilter.setAdapter(tireBrandAdapter);
        }
    }

    /**
     * Validates company, then branch, then network, and each failure shows a toast; the tire brand
     * position is never checked and passes through as the adapter reports it.
     */
    private void onApplyClicked() {
        String companyIds = getVehicleSelector().getSelectedIds();
        int tireBrandPosition = tireBrandAdapter.getSelectedPosition();
        String branchIds = getDriverSelector().getSelectedNames();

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

        if (listener != null) {
            // Auto load is turned off before the picks are stored; revertSelection later reads it
            // back through isAutoLoad.
            setAutoLoad(false);
            setGroupIds(companyIds);
            setFleetIds(branchIds);
            setVehicleIds(companyIds);
            setDeviceIds(branchIds);
            // This becomes the position that revertSelection puts back.
            selectedPosition = tireBrandPosition;

            // Branch passed validation by its names, but the listener receives the driver
            // selector's ids.
            listener.onApply(companyIds, getDriverSelector().getSelectedIds(), tireBrandPosition);
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

            if (isShowing()) {
                dismiss();
            }

            // Keep a copy of the applied state so it can be restored later
            ArrayList<TireBrandFilterItem> alTyepBrandFilterType = new ArrayList<>();
            for (TireBrandFilterItem bean : tireBrandItems) {
                TireBrandFilterItem item = new TireBrandFilterItem();
                item.setTireBrandName(bean.getTireBrandName());
                item.setTireBrandId(bean.getTireBrandId());
                item.setChecked(bean.isChecked());
                alTyepBrandFilterType.add(item);
            }

            // Resetting and then rebuilding from the copy makes both tireBrandItems and
            // savedTireBrandItems match what was applied.
            resetSelections();
            resetTireBrands(alTyepBrandFilterType);
        }
    }

    /**
     * Reloads the adapter from a new list holding the given items, then makes savedTireBrandItems
     * a field-by-field copy of them. The live list shares item objects with the argument while the
     * saved list does not, so later checks on live items leave the saved state unchanged; e.g.
     * three items with one checked give three fresh saved items with the same one checked.
     */
    private void resetTireBrands(ArrayList<TireBrandFilterItem> alTyepBrandFilterType) {
        tireBrandAdapter.clearItems();

        tireBrandItems = new ArrayList<>(alTyepBrandFilterType);
        tireBrandAdapter.replaceItems(tireBrandItems);

        savedTireBrandItems = new ArrayList<>();
        for (TireBrandFilterItem bean : tireBrandItems) {
            TireBrandFilterItem item = new TireBrandFilterItem();
            item.setTireBrandName(bean.getTireBrandName());
            item.setTireBrandId(bean.getTireBrandId());
            item.setChecked(bean.isChecked());
            savedTireBrandItems.add(item);
        }
    }

    // Restores the last applied selection and closes the dialog
    private void revertSelection() {
        // The auto load state ends true only when isAutoLoad is true and hasAtMostOneEntry returns
        // false; otherwise it is set to false.
        getAutoLoadState().set(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        tireBrandAdapter.setSelectedPosition(selectedPosition);

        // Vehicle and device ids go back to the group and fleet ids stored at the last apply.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());

        // Rebuilds from a copy of the saved items, so the live list and the saved snapshot again
        // hold separate objects.
        ArrayList<TireBrandFilterItem> alTyepBrandFilterType = new ArrayList<>();
        for (TireBrandFilterItem bean : savedTireBrandItems) {
            TireBrandFilterItem item = new TireBrandFilterItem();
            item.setTireBrandName(bean.getTireBrandName());
            item.setTireBrandId(bean.getTireBrandId());
            item.setChecked(bean.isChecked());
            alTyepBrandFilterType.add(item);
        }

        resetSelections();
        resetTireBrands(alTyepBrandFilterType);

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // The isShowing check avoids a second dismiss when the back handling already closed the
        // dialog.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Receives the company ids, the driver ids and the tire brand adapter's selected position
     * rather than an id.
     */
    public interface OnApplyListener {
        void onApply(String companyIds, String branchIds, int tireBrandPosition);
    }

    /**
     * Toggles the no-data container: a zero count shows it, and any other count removes it from
     * the layout.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.panelNoData.fContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends each query change to the checked tab's adapter; through the else branch, the tire
     * brand adapter gets the query whenever neither company nor branch is checked, including when
     * no tab is.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();

            if (checkedId == R.id.rbCompany) {
                getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
            } else if (checkedId == R.id.rbBranch) {
                getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
            } else {
                tireBrandAdapter.getFilter().filter(query, new FilterCompleteListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit only hides the keyboard, since filtering runs on each change.
            ExtraUtils.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }
    }
}
