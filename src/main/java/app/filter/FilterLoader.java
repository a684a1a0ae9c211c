/*
 * Runs one dialog whose radio tabs swap adapters into a single RecyclerView: the company, branch
 * and object selectors come from FilterDialog, and the limit-type adapter and duration field are
 * built here. Typing in the search box filters only the adapter of the checked tab. Apply
 * validates the choice, saves the ids in pairs through the FilterDialog setters, calls the
 * listener and closes. Cancel, the navigation icon and Back all copy those saved ids back so that
 * unapplied changes are lost.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.adapters.ChildFilterAdapter;
import app.binding.CompanyBranchFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import network.NetworkChecker;
import welratec.trakzee.extra.ExtraUtils;

/**
 * The AC misused report's filter: company, branch and object as in FilterDialog2, then the AC
 * limit type and the duration. The limit type is custom (1: the duration typed here, in minutes)
 * or as per alert (2: the duration the AC alert sets, sent empty). It shares the company, branch,
 * object and limit layout of CompanyBranchFilterDialog, its limit tabs labelled for AC.
 */
public final class FilterLoader extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener {
    private final FilterListener listener;
    private final CompanyBranchFilterBinding binding;
    private final ChildFilterAdapter limitTypeAdapter;

    public interface FilterListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String limitType, String duration);
    }

    /** [reportId] is the dialog's mode: its objects are those grouped under the report. */
    public FilterLoader(FragmentActivity context, FilterListener listener, int reportId, boolean multiSelect, int maxSelectionCount) {
        super(context, false, reportId, 2, (DefaultConstructorMarker) null);
        this.listener = listener;
        this.binding = CompanyBranchFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);
        binding.rgFilter.setOnCheckedChangeListener(this);
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(getMContext()));
        ((RadioButton) binding.getRoot().findViewById(R.id.rbSpeedLimit)).setText(R.string.ac_limit_type);
        ((RadioButton) binding.getRoot().findViewById(R.id.rbSpeedLimitValue)).setText(R.string.duration);
        // The shared layout's speed-limit tabs and field are reused for the AC limit type and the
        // duration, and onCheckedChanged still keys on their rbSpeedLimit and rbSpeedLimitValue
        // ids. A number input type brings up a digits keyboard for the minutes.
        binding.etSpeedLimitValue.setHint(R.string.duration_in_minutes);
        binding.etSpeedLimitValue.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        limitTypeAdapter = new ChildFilterAdapter(getMContext());
        limitTypeAdapter.addFilters(new FilterItemNameMapper());
        // Mask 60 is 4+8+16+32, so parentId, count, extra and isChecked take their defaults (0, 0,
        // null, false), and only the name and id passed here are kept.
        limitTypeAdapter.addItem(new FilterItem(getMContext().getString(R.string.custom), 1, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        limitTypeAdapter.addItem(new FilterItem(getMContext().getString(R.string.as_per_alert), 2, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        // With id 2 chosen, applyFilter sends an empty duration and skips the duration check, so
        // only a custom limit needs the minutes field.
        limitTypeAdapter.setSelectedIdAndRefresh(2);
        binding.searchView.setOnQueryTextListener(new QueryListener());
        // Object check changes call back onChanged, which keeps the object tab's count current
        // between loads.
        getDeviceSelector().setListener(this);
        binding.layToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            // Returning false leaves the menu event unconsumed, even after Apply has run.
            return false;
        });
        binding.layToolbar.toolbar.setNavigationOnClickListener(v -> cancelSelection());
        // Selections are reset before company is checked, so the first onCheckedChanged binds the
        // company list freshly reset.
        resetSelections();
        binding.rbCompany.setChecked(true);
        // All three tab counts are written once FilterDialog reports its data loaded; after that
        // only the object count is updated, by onChanged.
        setLoadedCallback(() -> {
            setLabelTexts();
            return Unit.INSTANCE;
        });
    }

    /** Default arguments: bit 8 of mask gives multiSelect false, bit 16 maxSelectionCount -1. */
    public FilterLoader(FragmentActivity context, FilterListener listener, int reportId, boolean multiSelect, int maxSelectionCount, int mask, DefaultConstructorMarker marker) {
        this(context, listener, reportId, (mask & 8) != 0 ? false : multiSelect, (mask & 16) != 0 ? -1 : maxSelectionCount);
    }

    /** The limit type sent: "1" custom, "2" as per alert, "" when none is chosen. */
    public String getLimitType() {
        return limitTypeAdapter.getSelectedIdsText();
    }

    /**
     * Checks company, branch, object, limit type and (for a custom limit) the duration in that
     * order, toasting the first one missing; then hands the choice on and closes.
     */
    private void applyFilter() {
        String companyIds = getVehicleSelector().getSelectedIdsString();
        String branchIds = getDriverSelector().getSelectedIdsString();
        String vehicleIds = getDeviceSelector().getSelectedIdsString();
        String limitType = getLimitType();
        // The text is trimmed, so a field holding only spaces counts as empty: "  15 " gives "15".
        // For limit type "2" the duration is "" whatever the field holds.
        String duration = "1".equals(limitType) ? String.valueOf(binding.etSpeedLimitValue.getText()).trim() : "";
        Context context = getContext();
        // Only the first missing value is toasted, in the order company, branch, object, limit
        // type, duration, and nothing is saved until all of them pass.
        if (companyIds.isEmpty()) {
            ExtraUtils.Companion.showToast(context, context.getString(R.string.please_select_company));
        } else if (branchIds.isEmpty()) {
            ExtraUtils.Companion.showToast(context, context.getString(R.string.please_select_branch));
        } else if (vehicleIds.isEmpty()) {
            ExtraUtils.Companion.showToast(context, context.getString(R.string.please_select_vehicle));
        } else if (limitType.isEmpty()) {
            ExtraUtils.Companion.showToast(context, context.getString(R.string.please_select_ac_limit_type));
        } else if ("1".equals(limitType) && duration.isEmpty()) {
            ExtraUtils.Companion.showToast(context, context.getString(R.string.please_add_duration));
        } else if (!NetworkChecker.INSTANCE.isConnected(context)) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            // With auto load off, a later cancelSelection computes false for the view model value.
            setAutoLoad(false);
            // The ids are saved in pairs so cancelSelection can restore them: group and vehicle
            // get the company ids, fleet and device the branch ids, type and driver the object
            // ids.
            setGroupIds(companyIds);
            setFleetIds(branchIds);
            setTypeIds(vehicleIds);
            setVehicleIds(companyIds);
            setDeviceIds(branchIds);
            setDriverIds(vehicleIds);
            // A null listener still saves, dismisses and resets; only the callback is skipped.
            if (listener != null) {
                listener.onFilterApplied(companyIds, branchIds, vehicleIds, limitType, duration);
            }
            ExtraUtils.Companion.hideKeyboard(context, binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            resetSelections();
        }
    }

    /** Discards what was not applied and closes. */
    private void cancelSelection() {
        // The value is true only when auto load is still set and hasAtMostOneEntry() returns
        // false.
        getViewModel().setValue(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Working ids come back from the values saved at the last apply: vehicle from group,
        // driver from type, device from fleet. resetSelections runs after them.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    private void setLabelTexts() {
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.rbObject.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void onChanged() {
        binding.rbObject.setText(getMContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query after dismissing means the next opening starts unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
    }

    @Override
    public void onBackPressed() {
        // The base class closes the dialog first, so the isShowing check inside cancelSelection
        // stops a second dismiss while it still discards unapplied changes.
        super.onBackPressed();
        cancelSelection();
    }

    /** Shows the list of the checked tab; the duration tab shows the minutes field, open for a custom limit only. */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        binding.layNoData.tvNoData.setVisibility(View.INVISIBLE);
        // The duration tab hides the search box and the list and shows only the minutes field.
        // Every other tab shows the reverse.
        boolean duration = checkedId == R.id.rbSpeedLimitValue;
        binding.searchView.setVisibility(duration ? View.GONE : View.VISIBLE);
        binding.rvFilter.setVisibility(duration ? View.GONE : View.VISIBLE);
        binding.etSpeedLimitValue.setVisibility(duration ? View.VISIBLE : View.GONE);
        if (checkedId == R.id.rbCompany) {
            binding.rvFilter.setAdapter(getVehicleSelector());
        } else if (checkedId == R.id.rbBranch) {
            // The branch list is reloaded each time its tab is shown, while the company adapter is
            // reattached as it is.
            getDriverSelector().reload();
            binding.rvFilter.setAdapter(getDriverSelector());
        } else if (checkedId == R.id.rbSpeedLimit) {
            binding.rvFilter.setAdapter(limitTypeAdapter);
        } else if (duration) {
            // The field is editable only while the chosen limit type is "1", so choosing custom
            // and then opening this tab enables it.
            binding.etSpeedLimitValue.setEnabled("1".equals(getLimitType()));
        } else {
            getDeviceSelector().resetSelection();
            binding.rvFilter.setAdapter(getDeviceSelector());
        }
    }

    /**
     * Any id other than company, branch or limit type falls back to the object filter. This
     * includes the duration tab, whose search box is hidden.
     */
    private Filter filterOfCheckedTab() {
        int checked = binding.rgFilter.getCheckedRadioButtonId();
        if (checked == R.id.rbCompany) return getVehicleSelector().getFilter();
        if (checked == R.id.rbBranch) return getDriverSelector().getFilter();
        if (checked == R.id.rbSpeedLimit) return limitTypeAdapter.getFilter();
        return getDeviceSelector().getFilter();
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // The no-data view shows only when the filter matches zero items and hides otherwise.
            filterOfCheckedTab().filter(query, count -> binding.layNoData.tvNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE));
            return true;
        }
    }
}
