/*
 * Shows a one-tab multi-select list of five fuel report options, searchable by item name, with a
 * no-data label when a search matches nothing. Apply turns the adapter's saved checks into one
 * string, requires it to be non-empty and a network connection, reports it to the listener and
 * dismisses. confirmedValue follows each check change, while selectedValue holds the last applied
 * string; cancelling through back or the navigation icon copies selectedValue back into
 * confirmedValue.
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

import app.adapters.FilterItemAdapter;
import app.binding.FuelFilterBinding;
import app.dialog2.FilterDialog;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.filter.FilterItem;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;

public final class FuelFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, FilterItemAdapter.OnChildCheckChangeListener {
    private final FuelFilterBinding binding;
    /**
     * Backing list built once in the constructor and passed to the adapter through setFilterData.
     */
    private final ArrayList<FilterItem> filterItems;
    private FilterItemAdapter filterAdapter;
    /**
     * Both values start at "0" until the first successful apply.
     */
    private String selectedValue;
    private String confirmedValue;
    private final FilterListener listener;

    public FuelFilterDialog(FragmentActivity context, FilterListener listener) {
        super(context, false, 0, 6, (DefaultConstructorMarker) null);
        this.listener = listener;
        this.selectedValue = "0";
        this.confirmedValue = "0";
        FuelFilterBinding alertTypeFilterBind = FuelFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = alertTypeFilterBind;
        this.filterItems = new ArrayList<>();
        setContentView(this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        bindSearchView(searchView);
        this.binding.rgFilter.setOnCheckedChangeListener(this);
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        LinearLayoutManager value = new LinearLayoutManager(getMContext());
        this.binding.rvFilter.setLayoutManager(value);
        this.binding.layToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        this.binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.layToolbar.toolbar.setOnMenuItemClickListener((item) -> {
            return FuelFilterDialog.onMenuItemClick(this, item);
        });
        this.binding.layToolbar.toolbar.setNavigationOnClickListener((v) -> {
            FuelFilterDialog.onNavigationClick(this, v);
        });
        this.filterAdapter = new FilterItemAdapter(getMContext());
        // Several options can be checked at once, and each check change calls onChildCheckChanged
        // because this dialog is the adapter's listener.
        this.filterAdapter.setSingleMode(false);
        this.filterAdapter.setListener(this);
        this.filterAdapter.addFilters(new FilterItemNameMapper());
        String string = getMContext().getString(R.string.fuel_algorithm);
        // Items get ids 1 to 5; only this first entry is built with true in the boolean slot, the
        // other four with false.
        this.filterItems.add(new FilterItem(string, 1, 0, 0, (String) null, true, 28, (DefaultConstructorMarker) null));
        String string2 = getMContext().getString(R.string.IGNITION_SUMMARY);
        this.filterItems.add(new FilterItem(string2, 2, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        String string3 = getMContext().getString(R.string.fuel_raw_data);
        this.filterItems.add(new FilterItem(string3, 3, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        String string4 = getMContext().getString(R.string.speed);
        this.filterItems.add(new FilterItem(string4, 4, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        String string5 = getMContext().getString(R.string.master_pwr);
        this.filterItems.add(new FilterItem(string5, 5, 0, 0, (String) null, false, 60, (DefaultConstructorMarker) null));
        setFilterData(this.filterItems);
        // Checking rbFilter after the listener and adapter exist runs onCheckedChanged, which
        // binds the adapter to the list.
        this.binding.rbFilter.setChecked(true);
    }

    private static final boolean onMenuItemClick(FuelFilterDialog dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
            return false;
        }
        return false;
    }

    private static final void onNavigationClick(FuelFilterDialog dialog, View it) {
        dialog.cancelSelection();
    }

    private final void applyFilter() {
        // When getFilteredItems() is empty the result is "" whatever checks are saved, and the
        // please-select-filter toast is shown.
        String filter = this.filterAdapter.getFilteredItems().isEmpty() ? "" : this.filterAdapter.getSavedItemsString();
        if (Intrinsics.areEqual(filter, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = getContext();
            String string = getContext().getString(R.string.please_select_filter);
            companion.showToast(context, string);
            return;
        }
        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        Context context2 = getContext();
        if (networkChecker.isConnected(context2)) {
            // Auto-load is turned off and both values are set before the listener call, so they
            // hold the applied string even when the listener is null.
            setAutoLoad(false);
            this.confirmedValue = filter;
            this.selectedValue = filter;
            FilterListener filterListener = this.listener;
            if (filterListener != null) {
                filterListener.onFilterSelected(filter);
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
                return;
            }
            return;
        }
        // Without a connection the dialog stays open with its checks.
        Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    private final void cancelSelection() {
        boolean z = true;
        // The flag ends true only when auto-load is on and hasAtMostOneEntry returns false.
        if (!isAutoLoad() || ExtraUtils.Companion.hasAtMostOneEntry()) {
            z = false;
        }
        getViewModel().setValue(z);
        // Reverts confirmedValue to the last applied string, dropping checks changed since that
        // apply.
        this.confirmedValue = this.selectedValue;
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    @Override // app.adapters.FilterItemAdapter.OnChildCheckChangeListener
    public void onChildCheckChanged() {
        // Each check change recomputes the value from the adapter's saved items.
        this.confirmedValue = this.filterAdapter.getSavedItemsString();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        SearchView searchView = this.binding.searchView;
        searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final void setFilterData(ArrayList<FilterItem> filterData) {
        // Replaces the adapter's items with the given list.
        this.filterAdapter.setItems(filterData);
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        super.onBackPressed();
        cancelSelection();
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.binding.searchView.setQuery("", false);
        SearchView searchView = this.binding.searchView;
        searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Every tab switch clears the query, hides the keyboard and the no-data label, and keeps
        // search visible.
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.layNoData.tvNoData.setVisibility(View.INVISIBLE);
        // Only the rbFilter tab is handled: its filter is cleared, the adapter rebound, and the
        // list scrolls to the lone checked item when exactly one is checked.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbFilter) {
            this.filterAdapter.clearFilter();
            this.binding.rvFilter.setAdapter(this.filterAdapter);
            if (this.filterAdapter.getCheckedCount() == 1) {
                this.binding.rvFilter.smoothScrollToPosition(this.filterAdapter.getFirstCheckedIndex());
            }
        }
    }

    public interface FilterListener {
        void onFilterSelected(String filter);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int count) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the label shows only when a search leaves
            // zero items.
            FuelFilterDialog.this.binding.layNoData.tvNoData.setVisibility(count == 0 ? 0 : 8);
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextSubmit(String newText) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = FuelFilterDialog.this.getMContext();
            SearchView searchView = FuelFilterDialog.this.binding.searchView;
            companion.hideKeyboard(context, searchView);
            return true;
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String newText) {
            // Search filters only while rbFilter is checked; for any other id the list is left as
            // it is.
            if (FuelFilterDialog.this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbFilter) {
                FuelFilterDialog.this.filterAdapter.getFilter().filter(newText, new FilterCompleteListener());
            }
            return true;
        }
    }
}
