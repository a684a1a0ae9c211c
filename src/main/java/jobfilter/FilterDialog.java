/*
 * Presents a full-screen filter dialog whose single RecyclerView swaps between four selection
 * adapters as the radio group changes: three selectors supplied by BaseFilterDialog and a locally
 * built data-interval list. Search text runs the Filter of whichever adapter matches the checked
 * button, and each filter result toggles the no-result view. Apply checks that every list has a
 * choice, then that the network is up, stores the chosen ids into the base class's id properties
 * and hands them to the SelectionListener. Back and the toolbar navigation instead copy the last
 * applied ids back into the working ids before dismissing.
 */
package jobfilter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filter2.DefaultItemFilterAdapter;
import app.binding.FilterDialogBinding;
import app.dialog2.BaseFilterDialog;
import app.reports.BaseReportViewModel;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.FilterItem;

import network.NetworkChecker;

/**
 * Acts as its own radio-group, text-watcher and adapter-selection listener, so the callbacks below
 * all share the one binding and adapter set.
 */
public final class FilterDialog extends BaseFilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, DefaultItemFilterAdapter.SelectionListener {
    /**
     * Receives four comma-or-otherwise joined id strings, exactly as the selectors' getters return
     * them, once Apply passes every check.
     */
    public interface SelectionListener {
        void onSelectionConfirmed(String selectedVehicleIds, String selectedDeviceIds, String selectedDriverIds, String selectedDataIntervalIds);
    }

    private final FilterDialogBinding binding;

    /**
     * May be null; Apply then still stores ids, hides the keyboard, dismisses and resets, but
     * reports to no one.
     */
    private final SelectionListener listener;
    private BaseReportViewModel viewModel;
    /**
     * Holds the data-interval choices, which unlike the other three selectors are built and owned
     * by this dialog rather than the base class.
     */
    private DefaultItemFilterAdapter dataIntervalAdapter;

    private final int themeResId;

    /**
     * Wiring order matters: listeners are attached before resetSelections and the initial check,
     * so that check already routes through onCheckedChanged and fills rvItems.
     */
    public FilterDialog(FragmentActivity context, SelectionListener listener, int themeResId) {
        // mask 2 leaves the second base argument at its default
        super(context, false, themeResId, 2, null);
        this.listener = listener;
        this.themeResId = themeResId;
        FilterDialogBinding binding = FilterDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        dataIntervalAdapter = new DefaultItemFilterAdapter(getMContext(), 0, 2, null);
        setContentView(binding.getRoot());

        final SearchView searchView = binding.searchView;
        bindSearchView(searchView);

        binding.rgSelectionMode.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMContext());
        binding.rvItems.setLayoutManager(layoutManager);
        // Both the device selector and the interval list allow one choice at a time, so their
        // selected counts are 0 or 1 and the scroll in onCheckedChanged can target that single
        // position.
        getDeviceSelector().setSingleSelect(true);
        dataIntervalAdapter.setSingleSelect(true);
        viewModel = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);
        // The SearchQueryListener class does the per-keystroke filtering; the TextWatcher methods
        // of this class mirror it.
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Only the device selector reports selection changes back here, which is why onChanged
        // refreshes just the rbDevice label.
        getDeviceSelector().setListener(this);
        binding.toolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbar.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_apply)
                onApplyClicked();
            return false;
        });
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> resetAndDismiss());

        resetSelections();
        // Because the checked-change listener is already set, this call runs onCheckedChanged,
        // which attaches the matching adapter and clears any old query.
        binding.rbVehicle.setChecked(true);

        // Wraps updateLabels as a Kotlin Function0 so the base class can call it; invoke must
        // return Unit.INSTANCE to satisfy that interface.
        class RefreshLabelsAction extends Lambda implements Function0 {
            RefreshLabelsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                refreshLabels();
                return Unit.INSTANCE;
            }

            public final void refreshLabels() {
                updateLabels();
            }
        }

        // Hands the label refresh to the base class as its loaded callback, so the tab counts are
        // rewritten each time it is invoked.
        setLoadedCallback(new RefreshLabelsAction());

        {
            // Copies each interval entry's name and id into a FilterItem, keeping the order of
            // buildDataIntervalItems as the list order.
            Iterable intervalItems = buildDataIntervalItems();
            int position = 0;
            for (Object element : intervalItems) {
                int index = position++;
                // same index overflow guard as Kotlin's forEachIndexed
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                DefaultItem entity = (DefaultItem) element;

                dataIntervalAdapter.addItem(new FilterItem(entity.getName(),
                        entity.getId(),
                        0,
                        0,
                        null,
                        false,
                        60, null));
            }
        }

        // 10 is the id of the first entry, the one labelled with R.string.ten_second, so that
        // interval is the default choice.
        dataIntervalAdapter.setDefaultId(10);
    }

    // Default-argument constructor: bit 4 of the mask makes themeResId fall back to 0
    public FilterDialog(FragmentActivity context, SelectionListener listener, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, listener, (defaultsMask & 4) != 0 ? 0 : themeResId);
    }

    /**
     * Validates in a fixed order and stops at the first problem, so the user sees one toast at a
     * time: vehicle selector, then driver selector, then device selector, then the interval list.
     * Intrinsics.areEqual treats null as different from "", so only an empty string triggers a
     * prompt.
     */
    private void onApplyClicked() {
        final String filterVehicleIds = getVehicleSelector().getSelectedItems();
        final String filterDeviceIds = getDeviceSelector().getSelectedIdsString();
        final String filterDriverIds = getDriverSelector().getSelectedIdsString();
        final String filterDataIntervalIds = dataIntervalAdapter.getSelectedIdsString();
        // An empty vehicle-selector result prompts with please_select_company.
        if (Intrinsics.areEqual(filterVehicleIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, message);
        } else if (Intrinsics.areEqual(filterDriverIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            helpers.showToast(context, message);
        } else if (Intrinsics.areEqual(filterDeviceIds, "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
            helpers.showToast(context, message);
        } else {
            // The network check runs only after all four lists have a choice; with no connection
            // the dialog stays open and keeps the current selections.
            if (!Intrinsics.areEqual(filterDataIntervalIds, "")) {
                Context networkContext = getContext();
                Intrinsics.checkNotNullExpressionValue(networkContext, "context");
                if (NetworkChecker.INSTANCE.isConnected(networkContext)) {
                    // Auto-load is switched off before the ids are stored and the listener is
                    // told.
                    if (listener != null) {
                        setAutoLoad(false);
                        // Group, fleet and type ids keep the applied snapshot that resetAndDismiss
                        // copies back; vehicle, device and driver ids get the same values, with
                        // the driver-selector string in fleetIds and deviceIds and the
                        // device-selector string in typeIds and driverIds. The listener receives
                        // them in the order vehicle, driver, device, interval.
                        setGroupIds(filterVehicleIds);
                        setFleetIds(filterDriverIds);
                        setTypeIds(filterDeviceIds);
                        setVehicleIds(filterVehicleIds);
                        setDeviceIds(filterDriverIds);
                        setDriverIds(filterDeviceIds);
                        listener.onSelectionConfirmed(filterVehicleIds, filterDriverIds, filterDeviceIds, filterDataIntervalIds);
                    }
                    ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    // Checked first so the overridden dismiss does not run on a dialog that is
                    // already closed.
                    if (isShowing()) {
                        dismiss();
                    }

                    // Clears the working selections only after the ids have been handed on, so the
                    // listener sees the chosen values.
                    resetSelections();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

                return;
            }

            // Reached only when the first three lists are filled but no interval is chosen.
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_data_interval);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…ase_select_data_interval)");
            helpers.showToast(context, message);
        }

    }

    /**
     * Cancel path shared by back and the toolbar navigation icon: it discards unapplied picks by
     * copying the snapshot ids saved by Apply back into the working ids. The pairs mirror Apply's
     * mapping: groupIds to vehicleIds, typeIds to driverIds, fleetIds to deviceIds.
     */
    private void resetAndDismiss() {

        // Auto-load is enabled on the view model only if the dialog's auto-load flag is set and
        // ExtraUtils.hasAtMostOneEntry returns false.
        getViewModel().setAutoLoadEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
        this.setVehicleIds(this.getGroupIds());
        this.setDriverIds(this.getTypeIds());
        this.setDeviceIds(this.getFleetIds());
        this.resetSelections();
        // onBackPressed may already have closed the dialog through super, so dismiss runs only
        // while it is still showing.
        if (this.isShowing()) {
            this.dismiss();
        }

    }

    /**
     * Builds the 17 interval choices in ascending order; each id matches the span its label
     * resource names in seconds, for example two_minute carries 120 and twentyfourhour 86400.
     */
    private ArrayList<DefaultItem> buildDataIntervalItems() {
        ArrayList<DefaultItem> items = new ArrayList<>();
        {
            String label = getMContext().getString(R.string.ten_second);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.ten_second)");
            items.add(new DefaultItem(10, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.twenty_second);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.twenty_second)");
            items.add(new DefaultItem(20, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.thirty_second);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.thirty_second)");
            items.add(new DefaultItem(30, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.fourty_second);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.fourty_second)");
            items.add(new DefaultItem(40, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.fifty_second);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.fifty_second)");
            items.add(new DefaultItem(50, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.one_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.one_minute)");
            items.add(new DefaultItem(60, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.two_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.two_minute)");
            items.add(new DefaultItem(120, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.five_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.five_minute)");
            items.add(new DefaultItem(300, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.ten_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.ten_minute)");
            items.add(new DefaultItem(600, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.fifteen_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.fifteen_minute)");
            items.add(new DefaultItem(900, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.thirty_minute);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.thirty_minute)");
            items.add(new DefaultItem(1800, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.onehour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.onehour)");
            items.add(new DefaultItem(3600, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.twohour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.twohour)");
            items.add(new DefaultItem(7200, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.fourhour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.fourhour)");
            items.add(new DefaultItem(14400, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.eighthour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.eighthour)");
            items.add(new DefaultItem(28800, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.sixteenhour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.sixteenhour)");
            items.add(new DefaultItem(57600, label, false, null, false, null, 0, null, 252, null));
        }
        {
            String label = getMContext().getString(R.string.twentyfourhour);
            Intrinsics.checkNotNullExpressionValue(label, "mContext.getString(R.string.twentyfourhour)");
            items.add(new DefaultItem(86400, label, false, null, false, null, 0, null, 252, null));
        }
        return items;
    }

    /**
     * Rewrites all four radio labels as the label text, a space, then the count in spaced
     * parentheses; a label with 3 picks reads "<label> ( 3 )". The vehicle selector reports
     * getCheckedCount while the others report getSelectedCount.
     */
    private void updateLabels() {
        FilterDialogBinding views = this.binding;
        CharSequence label = this.getMContext().getString(R.string.company);
        views.rbVehicle.setText(label + " ( " + this.getVehicleSelector().getCheckedCount() + " )");
        views = this.binding;
        label = this.getMContext().getString(R.string.object);
        views.rbDevice.setText(label + " ( " + this.getDeviceSelector().getSelectedCount() + " )");
        views = this.binding;
        label = this.getMContext().getString(R.string.branch);
        views.rbDriver.setText(label + " ( " + this.getDriverSelector().getSelectedCount() + " )");
        views = this.binding;
        label = this.getMContext().getString(R.string.data_interval_label);
        views.rbDataInterval.setText(label + " ( " + this.dataIntervalAdapter.getSelectedCount() + " )");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    /**
     * Called by the device selector when its selection changes, so only the rbDevice count is
     * redrawn here; the other counts wait for updateLabels.
     */
    @Override
    public void onChanged() {
        FilterDialogBinding views = binding;
        CharSequence label = getMContext().getString(R.string.object);
        views.rbDevice.setText(label + " ( " + this.getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    /**
     * After closing, the query is emptied, which for a non-empty query runs onQueryTextChange with
     * "" and so refilters the current adapter back to its full list before the next show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * super handles the usual back behaviour first, then resetAndDismiss restores the applied ids.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetAndDismiss();
    }

    /**
     * Every switch clears the query, focus and keyboard and hides the no-result view, so a search
     * from one list never carries into the next.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noResult.noResultView.setVisibility(View.INVISIBLE);
        // Each list resets its filter before being attached, through restoreItems, clearFilter or
        // resetFilter depending on the adapter.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().restoreItems();
            binding.rvItems.setAdapter(getVehicleSelector());
            // With exactly one item chosen, the list scrolls to that item so the current choice is
            // in view.
            if (getVehicleSelector().getCheckedCount() == 1) {
                binding.rvItems.smoothScrollToPosition(getVehicleSelector().getCheckedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().clearFilter();
            binding.rvItems.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getDeviceSelector().resetFilter();
            binding.rvItems.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                binding.rvItems.smoothScrollToPosition(getDeviceSelector().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDataInterval) {
            dataIntervalAdapter.resetFilter();
            binding.rvItems.setAdapter(dataIntervalAdapter);
        }
    }

    /**
     * Picks the Filter the same way as SearchQueryListener. Any id other than rbBranch, rbCompany
     * or rbVehicle, including -1 when nothing is checked, falls through to the interval list.
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
        int checkedId = binding.rgSelectionMode.getCheckedRadioButtonId();
        Filter filter = null;
        if (checkedId != R.id.rbBranch) {
            if (checkedId != R.id.rbCompany) {
                if (checkedId != R.id.rbVehicle) {
                    filter = dataIntervalAdapter.getFilter();
                } else {
                    filter = getDeviceSelector().getFilter();
                }
            } else {
                filter = getVehicleSelector().getFilter();
            }
        } else {
            filter = getDriverSelector().getFilter();
        }
        // Filtering runs asynchronously; FilterResultListener updates the empty view once the
        // result count is known.
        filter.filter(query, new FilterResultListener());
    }

    /**
     * Filters the list of the checked tab on every query change and returns true, so SearchView
     * does no further handling of its own.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            Filter filter = null;
            int checkedId = binding.rgSelectionMode.getCheckedRadioButtonId();
            if (checkedId != R.id.rbBranch) {
                if (checkedId != R.id.rbCompany) {
                    if (checkedId != R.id.rbVehicle) {
                        filter = dataIntervalAdapter.getFilter();
                    } else {
                        filter = getDeviceSelector().getFilter();
                    }
                } else {
                    filter = getVehicleSelector().getFilter();
                }
            } else {
                filter = getDriverSelector().getFilter();
            }
            filter.filter(query, new FilterResultListener());
            return true;
        }

        /**
         * Submitting only hides the keyboard, because the list is already filtered by the change
         * callbacks.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
    }

    /**
     * Shared by both query paths; a count of 0 shows the no-result view, and any other count
     * removes it with GONE, unlike the INVISIBLE set on a tab switch.
     */
    private final class FilterResultListener implements Filter.FilterListener {
        public FilterResultListener() {
        }

        @Override
        public void onFilterComplete(int i) {
            binding.noResult.noResultView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
