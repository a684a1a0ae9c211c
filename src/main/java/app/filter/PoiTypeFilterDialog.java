/*
 * Builds a filter dialog with company, branch and POI-type radio buttons sharing one list view,
 * swapping the adapter as the checked button changes. POI types arrive through setPoiTypes. That
 * method also fills selectedPoiTypes with copies of each type's id, name and check flag, which
 * serve as the state to fall back to. Apply requires a POI type, a company and a branch. It
 * records them, reports them to the listener and then retakes that copy. Cancel and back rebuild
 * the type list from the copy and restore the company and branch ids stored at the last apply.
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

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.adapters.PoiFilterAdapter;
import app.binding.DeviceFilterBinding;
import app.dialog2.FilterDialog;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.POITypeBean;

/**
 * Serves as its own radio listener and as the POI adapter's check listener; the adapter calls
 * onChanged to refresh the POI-type count.
 */
public final class PoiTypeFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, PoiFilterAdapter.OnChildCheckChangeListener {
    private final DeviceFilterBinding binding;
    private PoiFilterAdapter poiTypeAdapter;
    private final PoiFilterListener listener;
    /**
     * Fallback copy of the POI types with their check flags. It is retaken by setPoiTypes and
     * after each successful apply, and cancelFilter rebuilds the shown list from it.
     */
    private ArrayList<POITypeBean> selectedPoiTypes;
    /**
     * The list currently given to the adapter, as last passed to setPoiTypes.
     */
    private ArrayList<POITypeBean> poiTypes;

    public PoiTypeFilterDialog(FragmentActivity context, PoiFilterListener listener) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.selectedPoiTypes = new ArrayList<>();
        this.poiTypes = new ArrayList<>();
        DeviceFilterBinding inflate = DeviceFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(this.binding.getRoot());
        PoiTypeFilterDialog poiTypeFilterDialog = this;
        SearchView searchView = this.binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        poiTypeFilterDialog.bindSearchView(searchView);
        this.poiTypes = new ArrayList<>();
        this.selectedPoiTypes = new ArrayList<>();
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.poiTypeAdapter = new PoiFilterAdapter(getMContext());
        this.binding.searchView.setOnQueryTextListener(new PoiQueryListener());

        this.binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onApplyMenuItem(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        // Search matches each type against the name returned by getPoiType.
        this.poiTypeAdapter.addFilters(new BaseRecyclerAdapter.TextExtractor<POITypeBean>() {
            @Override
            public String apply(POITypeBean item) {
                Intrinsics.checkNotNullParameter(item, "item");
                return item.getPoiType();
            }
        });

        this.poiTypeAdapter.setOnChildCheckChangeListener(this);
        // The radio listener is already registered, so checking rbCompany goes through
        // onCheckedChanged and shows the company list first.
        resetSelections();
        this.binding.rbCompany.setChecked(true);
        final class LabelRefresher extends Lambda<Unit> implements Function0<Unit> {
            LabelRefresher() {
                super(0);
            }

            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                PoiTypeFilterDialog.this.updateLabels();
            }
        }
        // The base dialog receives this function object as its loaded callback, which refreshes
        // all three labels.
        setLoadedCallback(new LabelRefresher());
    }

    /**
     * Toolbar menu handler. Only the apply item acts, and it returns false on every path.
     */
    private static final boolean onApplyMenuItem(PoiTypeFilterDialog poiTypeFilterDialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(poiTypeFilterDialog, "this$0");
        if (item.getItemId() == R.id.menu_apply)
            poiTypeFilterDialog.applyFilter();
        return false;
    }

    private static final void onNavigationClick(PoiTypeFilterDialog poiTypeFilterDialog, View v) {
        Intrinsics.checkNotNullParameter(poiTypeFilterDialog, "this$0");
        poiTypeFilterDialog.cancelFilter();
    }

    /**
     * Replaces the shown types and clears the adapter's search filter before setting them. It then
     * retakes the fallback copy from the new list. The copies are new POITypeBean objects, so
     * later changes to beans in poiTypes leave the copy as it was.
     */
    public final void setPoiTypes(ArrayList<POITypeBean> alAlertType) {
        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");
        poiTypes = alAlertType;
        this.selectedPoiTypes.clear();
        this.poiTypeAdapter.clearFilter();
        this.poiTypeAdapter.setFilterItems(alAlertType);
        for (POITypeBean poiTypeBean : alAlertType) {
            selectedPoiTypes.add(new POITypeBean(poiTypeBean.getPoiTypeId(), poiTypeBean.getPoiType(), poiTypeBean.isCheck()));
        }
    }

    /**
     * Checks the POI type, then the company, then the branch, and stops at the first empty id
     * string with its own toast. For example, with no type and no company selected, only the
     * POI-type message appears.
     */
    private void applyFilter() {
        String vehicleIds = getVehicleSelector().getSelectedIds();
        String deviceIds = getDriverSelector().getSelectedIds();
        String poiTypeIds = this.poiTypeAdapter.getSavedPoiTypeIds();

        if (Intrinsics.areEqual(poiTypeIds,"")) {
            ExtraUtils.Helpers extraUtils = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String msg = getContext().getString(R.string.please_select_poi_type);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.please_select_poi_type)");
            extraUtils.showToast(context, msg);
            return;
        }

        if (Intrinsics.areEqual(vehicleIds, "")) {
            ExtraUtils.Helpers extraUtils = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String msg = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.please_select_company)");
            extraUtils.showToast(context, msg);
            return;
        }

        if (Intrinsics.areEqual(deviceIds, "")) {
            ExtraUtils.Helpers extraUtils = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String msg = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.please_select_branch)");
            extraUtils.showToast(context, msg);
            return;
        }

        // The network check comes after validation. When offline, a toast is shown and the dialog
        // stays open with the edits kept.
        if ((NetworkChecker.instance).isConnected(getContext())) {
            PoiFilterListener listener;
            listener = this.listener;
            if (listener != null) {
                // Group and fleet ids store the applied company and branch strings, which
                // cancelFilter later copies back.
                setGroupIds(vehicleIds);
                setFleetIds(deviceIds);
                setVehicleIds(vehicleIds);
                setDeviceIds(deviceIds);
                listener.onFilterApplied(vehicleIds, deviceIds, poiTypeIds);
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            resetSelections();
            // The copy is retaken from poiTypes after the listener runs. A later cancel then
            // returns to the flags as they stand now, not to those of the last setPoiTypes call.
            this.selectedPoiTypes.clear();
            for (POITypeBean poiTypeBean : this.poiTypes) {
                selectedPoiTypes.add(new POITypeBean(poiTypeBean.getPoiTypeId(), poiTypeBean.getPoiType(), poiTypeBean.isCheck()));
            }

        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The fallback list is copied into new beans before it goes to setPoiTypes. setPoiTypes clears
     * selectedPoiTypes before reading its argument, so passing selectedPoiTypes itself would empty
     * the list while it is being read.
     */
    private void cancelFilter() {
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ArrayList<POITypeBean> arrayList = new ArrayList<>();
        for (POITypeBean poiTypeBean : this.selectedPoiTypes) {
            arrayList.add(new POITypeBean(poiTypeBean.getPoiTypeId(), poiTypeBean.getPoiType(), poiTypeBean.isCheck()));
        }
        setPoiTypes(arrayList);
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private void updateLabels() {
        final DeviceFilterBinding deviceFilterBinding = this.binding;
        deviceFilterBinding.rbPoiType.setText(getContext().getString(R.string.poi_type) + " ( " + this.poiTypeAdapter.getSelectedCount() + " )");
        this.binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        this.binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    @Override
    public void onChanged() {
        final DeviceFilterBinding deviceFilterBinding = this.binding;
        deviceFilterBinding.rbPoiType.setText(getContext().getString(R.string.poi_type) + " ( " + this.poiTypeAdapter.getSelectedCount() + " )");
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
        cancelFilter();
    }

    @Override
    // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDriverSelector().clearFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
            return;
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            getVehicleSelector().clearFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            binding.recyclerView.post(() -> scrollToCompanyIfSingle(PoiTypeFilterDialog.this));
            return;
        } else if (checkedRadioButtonId == R.id.rbPoiType) {
            poiTypeAdapter.clearFilter();
            binding.recyclerView.setAdapter(poiTypeAdapter);
            binding.recyclerView.post(() -> scrollToPoiTypeIfSingle(PoiTypeFilterDialog.this));
            return;
        }
    }

    /**
     * Scrolls to the checked company's row only when exactly one company is checked; with 0 or
     * several checked, the list stays where it is.
     */
    private static final void scrollToCompanyIfSingle(PoiTypeFilterDialog poiTypeFilterDialog) {
        Intrinsics.checkNotNullParameter(poiTypeFilterDialog, "this$0");
        if (poiTypeFilterDialog.getVehicleSelector().getSelectedCount() == 1)
            poiTypeFilterDialog.binding.recyclerView.smoothScrollToPosition(poiTypeFilterDialog.getVehicleSelector().getFirstCheckedIndex());
    }

    /**
     * Same rule for POI types: the list scrolls to findFirstCheckedIndex only when the adapter
     * counts exactly one checked type.
     */
    private static final void scrollToPoiTypeIfSingle(PoiTypeFilterDialog poiTypeFilterDialog) {
        Intrinsics.checkNotNullParameter(poiTypeFilterDialog, "this$0");
        if (poiTypeFilterDialog.poiTypeAdapter.getSelectedCount() == 1)
            poiTypeFilterDialog.binding.recyclerView.smoothScrollToPosition(poiTypeFilterDialog.poiTypeAdapter.findFirstCheckedIndex());

    }

    /**
     * Receives the selected company, branch and POI-type id strings once apply passes validation.
     */
    public interface PoiFilterListener {
        void onFilterApplied(String selectedCompanyIds, String selectedBranchIds, String selectedPoiTypeId);
    }

    /**
     * Sends each query change to the visible list's filter. If no known button is checked, it
     * returns true without filtering.
     */
    private final class PoiQueryListener implements SearchView.OnQueryTextListener {
        public PoiQueryListener() {
        }

        // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            Filter filter;
            PoiFilterCompleteListener poiFilterCompleteListener;
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = getDriverSelector().getFilter();
                poiFilterCompleteListener = new PoiFilterCompleteListener();
            } else if (checkedRadioButtonId != R.id.rbCompany) {
                if (checkedRadioButtonId != R.id.rbPoiType)
                    return true;
                filter = poiTypeAdapter.getFilter();
                poiFilterCompleteListener = new PoiFilterCompleteListener();
            } else {
                filter = getVehicleSelector().getFilter();
                poiFilterCompleteListener = new PoiFilterCompleteListener();
            }
            filter.filter(str, poiFilterCompleteListener);
            return true;
        }

        // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
    }

    /**
     * A filter result count of 0 makes the no-data view VISIBLE (0), and any other count makes it
     * GONE (8).
     */
    private final class PoiFilterCompleteListener implements Filter.FilterListener {
        public PoiFilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int i) {
            binding.noDataLayout.noDataView.setVisibility(i == 0 ? 0 : 8);
        }
    }
}
