/*
 * Shows a modal filter dialog with three tabs (company, branch and rent status) that share one
 * RecyclerView and one search box, swapping the adapter whenever the radio group changes.
 * Companies are loaded from the application at construction, or passed to setCompanies, and are
 * sorted and held in companyItems with a deep snapshot in companyItemsCopy. The branch tab is
 * rebuilt from the application's grouped entries, keeping only branches of the ticked companies.
 * Applying checks that a company and a branch are chosen and that the device is online, then hands
 * comma-separated ids and the rent status position to the FilterIntegration and re-snapshots.
 * Backing out restores the snapshot and the last applied rent status instead.
 */
package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welratec.report.detail.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.adapters.BranchFilterAdapter;
import app.adapters.CompanyFilterAdapter;
import app.adapters.RentStatusFilterAdapter;
import app.binding.FilterDialogBinding;
import app.filter.FilterItem;
import network.NetworkChecker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

/**
 * Registers itself as the radio group's listener and as the check-change listener of both list
 * adapters, so tab switches and ticks in either list come back into this class.
 */
public final class FilterDialog extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher,
    CompanyFilterAdapter.OnChildCheckChangeListener, BranchFilterAdapter.OnBranchCheckChangeListener {

    /**
     * Inflated once in the constructor; every view reference goes through it.
     */
    private final FilterDialogBinding binding;

    private KProgressHUD progressHud;

    private FragmentActivity activity;

    /**
     * The list last handed to setCompanies, sorted in place; the company adapter is populated from
     * it, and the search close button restores the company tab from it.
     */
    private ArrayList<FilterItems> companyItems = new ArrayList<>();

    /**
     * The adapters are created once in the constructor and swapped into the one shared
     * RecyclerView by onCheckedChanged.
     */
    private CompanyFilterAdapter companyAdapter;

    private BranchFilterAdapter branchAdapter;

    private RentStatusFilterAdapter rentStatusAdapter;

    private TrackPreferences searchHelper;

    /**
     * Deep copy of companyItems taken at the end of each setCompanies call; resetFilters rebuilds
     * the list from it, so backing out returns to the state of the last setCompanies, such as the
     * last online apply.
     */
    private ArrayList<FilterItems> companyItemsCopy = new ArrayList<>();

    private ArrayList<BranchItem> branchItems = new ArrayList<>();

    /**
     * Comma-separated branch ids from the last online apply, or "0" for all. It stays empty until
     * then, and updateBranchList ticks branches from it.
     */
    private String selectedBranchIds = "";

    /**
     * Rent status as of the last apply or setSelectedStatus. It is written back into the adapter
     * when the dialog is reset or shown.
     */
    private String selectedStatus = "";

    /**
     * Receives the applied selection; while it is unset, applying still dismisses and re-snapshots
     * but reports nothing.
     */
    private FilterIntegration integration;

    public interface FilterIntegration {

        /**
         * Called with the company ids and branch ids as comma-separated strings and with the rent
         * status adapter's selected position.
         */
        void submitSelection(String sCompanyIds, String sBranchIds, int iSelectedPos);
    }

    /**
     * Sends each change of search text to the filter of the adapter whose tab is checked, and does
     * nothing on the rent status tab; every path returns true, so the search view treats the event
     * as handled.
     */
    private final class QueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                BaseRecyclerAdapter companyAdapter = FilterDialog.getCompanyAdapter(FilterDialog.this);
                if (companyAdapter == null) {
                    return true;
                }
                Filter filter = companyAdapter.getFilter();
                if (filter == null) {
                    return true;
                }
                filter.filter(query, new FilterCompleteListener());
                return true;
            }
            if (binding.rgGrpFilter.getCheckedRadioButtonId() != R.id.rbBranch) {
                return true;
            }
            BaseRecyclerAdapter branchAdapter = FilterDialog.getBranchAdapter(FilterDialog.this);
            if (branchAdapter == null) {
                return true;
            }
            Filter filter2 = branchAdapter.getFilter();
            if (filter2 == null) {
                return true;
            }
            filter2.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(FilterDialog.getActivity(FilterDialog.this), binding.searchView);
            return true;
        }
    }

    /**
     * Shows the no-data view when a filter pass yields zero items, and removes it from the layout
     * otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int i) {
            if (i == 0) {
                binding.noDataLayout.noDataView.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayout.noDataView.setVisibility(View.GONE);
            }
        }
    }

    public FilterDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        FilterDialogBinding inflate = FilterDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        // The dialog cannot be cancelled by the system; it closes only through apply, the
        // navigation icon or the overridden onBackPressed.
        setCancelable(false);
        this.activity = context;
        setContentView(this.binding.getRoot());
        ArrayList<FilterItems> arrayList = new ArrayList<>();
        this.companyItems = arrayList;
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNull(fragmentActivity);
        this.progressHud = KProgressHUD.create(fragmentActivity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.0f);
        this.binding.rgGrpFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        FragmentActivity fragmentActivity2 = this.activity;
        Intrinsics.checkNotNull(fragmentActivity2);
        this.companyAdapter = new CompanyFilterAdapter(fragmentActivity2);
        FragmentActivity fragmentActivity3 = this.activity;
        Intrinsics.checkNotNull(fragmentActivity3);
        this.branchAdapter = new BranchFilterAdapter(fragmentActivity3);
        FragmentActivity fragmentActivity5 = this.activity;
        Intrinsics.checkNotNull(fragmentActivity5);
        this.rentStatusAdapter = new RentStatusFilterAdapter(fragmentActivity5);
        // Seeds selectedStatus with the adapter's initial choice, so the first show or reset
        // writes back that choice rather than an empty value.
        this.selectedStatus = this.rentStatusAdapter.getSelectedItem();
        FragmentActivity fragmentActivity4 = this.activity;
        Intrinsics.checkNotNull(fragmentActivity4);
        this.searchHelper = new TrackPreferences(fragmentActivity4);
        // Reaches into the appcompat SearchView's own text field and close button through their
        // framework ids, so they can be restyled and rewired.
        EditText editText = (EditText) this.binding.searchView.findViewById(R.id.search_src_text);
        ImageView imageView = (ImageView) this.binding.searchView.findViewById(R.id.search_close_btn);
        Context mContext = this.activity;
        Intrinsics.checkNotNull(mContext);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts a 17dp left padding into pixels;
        // at density 2.0 that is 34 px, and the int cast truncates fractions.
        editText.setPadding((int) TypedValue.applyDimension(1, 17, mContext.getResources().getDisplayMetrics()), 0, 0, 0);
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        // Replaces the close button's default behaviour with onSearchCloseClick, which also
        // restores the full list of the current tab.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FilterDialog.onSearchCloseClick(FilterDialog.this, view);
            }
        });
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        if (companyFilterAdapter != null) {
            companyFilterAdapter.setOnChildCheckChangeListener(this);
        }
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        if (branchFilterAdapter != null) {
            branchFilterAdapter.setOnChildCheckChangeListener(this);
        }
        // Attaches the name providers that the adapters' filters read: company names for companies
        // and branch names for branches.
        BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.addFilters(new CompanyNameProvider());
        }
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
        if (baseRecyclerAdapter2 != null) {
            baseRecyclerAdapter2.addFilters(new BranchNameProvider());
        }
        CustomToolbar customToolbar = this.binding.toolbarLayout.toolbar;
        Context mContext1 = this.activity;
        customToolbar.setTitle(mContext1 != null ? mContext1.getString(R.string.filter) : null);
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // The apply menu item leads to applySelection, and the navigation icon leads to
        // resetFilters, which discards unapplied changes.
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClick(FilterDialog.this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FilterDialog.onBackNavigationClick(FilterDialog.this, view);
            }
        });
        // Loads the stored companies into a new ArrayList, so sorting in setCompanies reorders
        // only this new list.
        VTSApplication app = VTSApplication.Companion.getInstance();
        setCompanies(new ArrayList<>(app.loadFilterItems()));
        // Checking the company tab last fires onCheckedChanged, which attaches the company adapter
        // to the RecyclerView now that the adapter holds data.
        this.binding.rbCompany.setChecked(true);
    }

    /**
     * Clears the query without submitting it and repopulates the active tab's adapter with its
     * full list: companyItems for companies, branchItems for branches, and nothing on the rent
     * status tab.
     */
    private static final void onSearchCloseClick(FilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.binding.searchView.setQuery("", false);
        if (dialog.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter companyFilterAdapter = dialog.companyAdapter;
            if (companyFilterAdapter != null) {
                companyFilterAdapter.populateCompanies(dialog.companyItems);
                return;
            }
            return;
        }
        if (dialog.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter branchFilterAdapter = dialog.branchAdapter;
            if (branchFilterAdapter != null) {
                branchFilterAdapter.setBranches(dialog.branchItems);
            }
        }
    }

    private static final boolean onToolbarMenuItemClick(FilterDialog dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applySelection();
        }
        // Returning false reports the menu click as not handled, also after applying.
        return false;
    }

    /**
     * Reads both selections and the rent status, then validates company before branch and stops at
     * the first empty one with a toast; nothing is submitted or stored then, though selectedStatus
     * already holds the adapter's current choice.
     */
    private final void applySelection() {
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        String selectedCompanyIdsCsv = companyFilterAdapter != null ? companyFilterAdapter.getSelectedCompanyIdsCsv() : null;
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;

        String selectedIds = branchFilterAdapter != null ? branchFilterAdapter.getSelectedIds() : null;
        this.selectedStatus = this.rentStatusAdapter.getSelectedItem();
        ExtraUtils.Helpers companion;
        Context context;
        String string;
        if (Intrinsics.areEqual(selectedCompanyIdsCsv, "")) {
            companion = ExtraUtils.Companion;
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            companion.showToast(context, string);
            return;
        }
        if (Intrinsics.areEqual(selectedIds, "")) {
            companion = ExtraUtils.Companion;
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            string = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_branch)");
            companion.showToast(context, string);
            return;
        }
        if (NetworkChecker.INSTANCE.isOnline(getContext())) {
            // Stored only once online, so the next branch rebuild uses the submitted ids.
            this.selectedBranchIds = selectedIds != null ? selectedIds : "";
            FilterIntegration filterIntegration = this.integration;
            if (filterIntegration != null && filterIntegration != null) {
                Intrinsics.checkNotNull(selectedCompanyIdsCsv);
                Intrinsics.checkNotNull(selectedIds);
                filterIntegration.submitSelection(selectedCompanyIdsCsv, selectedIds, this.rentStatusAdapter.getSelectedPosition());
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
            // Dismisses only while showing; the dismiss override also clears the search.
            if (isShowing()) {
                dismiss();
            }
            // Rebuilds companyItems from fresh FilterItems and VehicleData objects that carry
            // their current values; setCompanies then sorts them, rebuilds branches from the new
            // selectedBranchIds and snapshots this applied state into companyItemsCopy.
            ArrayList<FilterItems> arrayList = new ArrayList<>();
            for (FilterItems filterItems : this.companyItems) {
                ArrayList<VehicleData> arrayList2 = new ArrayList<>();
                for (VehicleData vehicleData : filterItems.getVehicleData()) {
                    arrayList2.add(new VehicleData(vehicleData.isVehicle(), vehicleData.getVehicleId(), vehicleData.getVehicleNo(), vehicleData.getStatus()));
                }
                arrayList.add(new FilterItems(filterItems.getCompanyName(), filterItems.getCompanyId(), filterItems.isCompany(), arrayList2));
            }
            // companyItems is cleared only after its contents were copied; clearing it before the
            // loop would produce an empty list.
            this.companyItems.clear();
            setCompanies(arrayList);
            // Refreshes the tab labels from the newly populated adapters.
            updateCounts();
            return;
        }
        // Offline, nothing is stored or submitted and the dialog stays open.
        Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    private static final void onBackNavigationClick(FilterDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.resetFilters();
    }

    /**
     * Discards unapplied edits: the rent status goes back to selectedStatus, and companies are
     * rebuilt from new copies of companyItemsCopy. The snapshot objects themselves never reach the
     * adapter, so the snapshot stays intact for the next reset, and setCompanies then takes a
     * fresh snapshot of the same state.
     */
    private final void resetFilters() {
        this.rentStatusAdapter.setSelectedStatus(this.selectedStatus);
        ArrayList<FilterItems> arrayList = new ArrayList<>();
        for (FilterItems filterItems : this.companyItemsCopy) {
            ArrayList<VehicleData> arrayList2 = new ArrayList<>();
            for (VehicleData vehicleData : filterItems.getVehicleData()) {
                arrayList2.add(new VehicleData(vehicleData.isVehicle(), vehicleData.getVehicleId(), vehicleData.getVehicleNo(), vehicleData.getStatus()));
            }
            arrayList.add(new FilterItems(filterItems.getCompanyName(), filterItems.getCompanyId(), filterItems.isCompany(), arrayList2));
        }
        setCompanies(arrayList);
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Recomputes the branch tab from the grouped entry fetched with 2 and the companies ticked
     * right now. It returns without touching the adapter when that entry is null.
     */
    private final void updateBranchList() {
        String selectedCompanyIdsCsv;
        VTSApplication vtsApplication = VTSApplication.Companion.getInstance();
        ArrayList<FilterItem> branch = (ArrayList<FilterItem>) vtsApplication.getGroupedItems().get(2);
        if (branch == null) {
            return;
        }
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        String selectedCompanyIdsCsv2 = "";
        // A missing adapter or a null CSV counts as no companies; splitting "" yields one empty
        // string, which matches no company id.
        if (companyFilterAdapter == null || (selectedCompanyIdsCsv = companyFilterAdapter.getSelectedCompanyIdsCsv()) == null) {
            selectedCompanyIdsCsv = "";
        }
        // The split has no limit and no trimming, so "3,7" becomes ["3", "7"]: branches of
        // companies 3 and 7 are kept and those of company 5 are dropped, and a space around a
        // comma would stop a match.
        List<String> split = StringsKt.split(selectedCompanyIdsCsv, new String[]{","}, false, 0);
        ArrayList<FilterItem> filteredBranch = new ArrayList<>();
        for (FilterItem obj : branch) {
            if (split.contains(String.valueOf(obj.getCompanyId()))) {
                filteredBranch.add(obj);
            }
        }
        CompanyFilterAdapter companyFilterAdapter2 = this.companyAdapter;
        if (companyFilterAdapter2 != null) {
            String companyIds = companyFilterAdapter2.getSelectedCompanyIdsCsv();
            if (companyIds != null) {
                selectedCompanyIdsCsv2 = companyIds;
            }
        }
        // "0" stands for all companies
        if (Intrinsics.areEqual(selectedCompanyIdsCsv2, "0")) {
            filteredBranch = new ArrayList<>(branch);
        }

        // The first pass sets the checked flag on the grouped FilterItem objects themselves: all
        // of them for "0", otherwise those whose id is in the list. With ids "12,15", branch 12 is
        // ticked and branch 14 is not.
        if (StringsKt.equals(this.selectedBranchIds, "0", true)) {
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredBranch, 10));
            for (FilterItem data : filteredBranch) {
                data.setChecked(true);
                results.add(Unit.INSTANCE);
            }
        } else {
            List<String> list = StringsKt.split(this.selectedBranchIds, new String[]{","}, false, 0);
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredBranch, 10));
            for (FilterItem data : filteredBranch) {
                data.setChecked(list.contains(String.valueOf(data.getBranchId())));
                results.add(Unit.INSTANCE);
            }
        }
        // The second pass builds new BranchItem rows for the adapter, with the id turned into a
        // string.
        ArrayList<BranchItem> arrayList = new ArrayList<>();
        Iterator<FilterItem> it = filteredBranch.iterator();
        while (it.hasNext()) {
            FilterItem data2 = it.next();
            BranchItem branchItem = new BranchItem();
            branchItem.setBranchId(String.valueOf(data2.getBranchId()));
            branchItem.setBranchName(data2.getBranchName());
            // "0" marks every branch; otherwise only an exact id match in the split list is
            // marked. The check is skipped entirely when the string is empty.
            if (this.selectedBranchIds.length() > 0) {
                branchItem.setBranch(StringsKt.equals(this.selectedBranchIds, "0", true)
                    || StringsKt.split(this.selectedBranchIds, new String[]{","}, false, 0).contains(String.valueOf(data2.getBranchId())));
            }
            arrayList.add(branchItem);
        }
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        if (branchFilterAdapter != null) {
            branchFilterAdapter.setBranches(arrayList);
        }
    }

    /**
     * Only the search view is hidden on the rent status tab; on the other tabs both the search
     * view and the list are made visible.
     */
    private final void updateVisibility() {
        if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbRentStatus) {
            this.binding.searchView.setVisibility(View.GONE);
            return;
        }
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the live selected counts into both tab labels, for example "Company ( 2 )" with the
     * localized tab name.
     */
    private final void updateCounts() {
        TextView textView = this.binding.rbCompany;
        StringBuilder sb = new StringBuilder();
        Context mContext = this.activity;
        Intrinsics.checkNotNull(mContext);
        StringBuilder append = sb.append(mContext.getString(R.string.company)).append(" ( ");
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        StringBuilder append2 = append.append(companyFilterAdapter != null ? Integer.valueOf(companyFilterAdapter.getSelectedCount()) : null).append(" )");
        textView.setText(append2.toString());
        TextView textView2 = this.binding.rbBranch;
        StringBuilder sb2 = new StringBuilder();
        Context mContext2 = this.activity;
        Intrinsics.checkNotNull(mContext2);
        StringBuilder append3 = sb2.append(mContext2.getString(R.string.branch)).append(" ( ");
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        StringBuilder append4 = append3.append(branchFilterAdapter != null ? Integer.valueOf(branchFilterAdapter.countSelected()) : null).append(" )");
        textView2.setText(append4.toString());
    }

    /**
     * Replaces all list content: both adapters are cleared, and the given list is sorted in place
     * and kept as companyItems, so the caller's list is reordered and shared. Companies and
     * branches are then repopulated, and the deep snapshot is taken last so it reflects the sorted
     * order.
     */
    public final void setCompanies(ArrayList<FilterItems> testModels) {
        Intrinsics.checkNotNullParameter(testModels, "testModels");
        BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.clearItems();
        }
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
        if (baseRecyclerAdapter2 != null) {
            baseRecyclerAdapter2.clearItems();
        }

        // Kotlin's sortWith is stable, so the second sort below keeps this case-insensitive name
        // order among non-zero ids; companies Beta (5), alpha (3) and Zeta (0) end up as Zeta,
        // alpha, Beta.
        CollectionsKt.sortWith(testModels, (items1, items2) -> compareByCompanyName(items1, items2));

        // company id 0 always goes first
        CollectionsKt.sortWith(testModels, (items1, items2) -> compareByCompanyIdZero(items1, items2));

        this.companyItems = testModels;
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        if (companyFilterAdapter != null) {
            companyFilterAdapter.populateCompanies(testModels);
        }
        updateBranchList();
        // Posting defers the scroll to a later pass of the main thread's queue, after the
        // RecyclerView has received the new items.
        this.binding.recyclerView.post(new Runnable() {

            @Override
            public final void run() {
                scrollToSelected(FilterDialog.this);
            }
        });
        this.companyItemsCopy = new ArrayList<>();
        for (FilterItems filterItems : this.companyItems) {
            ArrayList<VehicleData> arrayList = new ArrayList<>();
            for (VehicleData vehicleData : filterItems.getVehicleData()) {
                arrayList.add(new VehicleData(vehicleData.isVehicle(), vehicleData.getVehicleId(), vehicleData.getVehicleNo(), vehicleData.getStatus()));
            }
            this.companyItemsCopy.add(new FilterItems(filterItems.getCompanyName(), filterItems.getCompanyId(), filterItems.isCompany(), arrayList));
        }
    }

    /**
     * Scrolls smoothly to the first selected company only when exactly one is selected; with none
     * or several, the list stays where it is.
     */
    private static final void scrollToSelected(FilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        boolean isSingleSelected = false;
        if (dialog.companyAdapter != null) {
            CompanyFilterAdapter companyFilterAdapter = dialog.companyAdapter;
            Intrinsics.checkNotNull(companyFilterAdapter);
            if (companyFilterAdapter.getSelectedCount() == 1) {
                isSingleSelected = true;
            }
        } else {
            isSingleSelected = false;
        }
        if (isSingleSelected) {
            RecyclerView recyclerView = dialog.binding.recyclerView;
            CompanyFilterAdapter companyFilterAdapter2 = dialog.companyAdapter;

            Integer valueOf = companyFilterAdapter2 != null ? companyFilterAdapter2.findFirstSelectedIndex() : null;

            Intrinsics.checkNotNull(valueOf);
            recyclerView.smoothScrollToPosition(valueOf);
        }
    }

    public final void setIntegration(FilterIntegration integration) {
        Intrinsics.checkNotNullParameter(integration, "integration");
        this.integration = integration;
    }

    /**
     * Only records the status; it reaches the rent status adapter on the next show or
     * resetFilters.
     */
    public final void setSelectedStatus(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedStatus = sSelected;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    /**
     * The query is cleared and focus is dropped after super.dismiss, so the dialog next opens with
     * an empty search and no keyboard.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * Discards unapplied edits on the back key, as the navigation icon does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetFilters();
        dismiss();
    }

    /**
     * Every tab switch starts with an empty query, no keyboard and the no-data view made invisible
     * while keeping its layout space, so a filter from the previous tab does not carry over.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getId() != R.id.rgGrpFilter) {
            return;
        }
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);

        // Company tab: resets the adapter's filter, attaches the adapter, refreshes both labels
        // and scrolls to the selected company if exactly one is ticked.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
            if (companyFilterAdapter != null) {
                companyFilterAdapter.resetFilter();
            }
            this.binding.recyclerView.setAdapter(this.companyAdapter);
            updateCounts();
            CompanyFilterAdapter companyFilterAdapter2 = this.companyAdapter;
            boolean isSingleSelected = false;
            if (companyFilterAdapter2 != null) {
                Intrinsics.checkNotNull(companyFilterAdapter2);
                if (companyFilterAdapter2.getSelectedCount() == 1) {
                    isSingleSelected = true;
                }
            }
            if (isSingleSelected) {
                RecyclerView recyclerView = this.binding.recyclerView;
                CompanyFilterAdapter companyFilterAdapter3 = this.companyAdapter;

                Integer valueOf = companyFilterAdapter3 != null ? companyFilterAdapter3.findFirstSelectedIndex() : null;

                Intrinsics.checkNotNull(valueOf);
                recyclerView.smoothScrollToPosition(valueOf);
                return;
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
            if (branchFilterAdapter != null) {
                branchFilterAdapter.clearFilter();
            }
            this.binding.recyclerView.setAdapter(this.branchAdapter);
            CompanyFilterAdapter companyFilterAdapter4 = this.companyAdapter;

            CharSequence selectedCompanyIdsCsv2 = companyFilterAdapter4 != null ? companyFilterAdapter4.getSelectedCompanyIdsCsv() : null;
            boolean hasNoSelectedCompanyIds = false;
            // With no company ticked, the branch list is emptied, because no branch can belong to
            // a selected company.
            if (selectedCompanyIdsCsv2 == null || selectedCompanyIdsCsv2.length() == 0) {
                hasNoSelectedCompanyIds = true;
            }
            if (hasNoSelectedCompanyIds) {
                BaseRecyclerAdapter baseRecyclerAdapter = this.branchAdapter;
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.clearItems();
                }
            }
            // As with companies, a single ticked branch is scrolled into view.
            BranchFilterAdapter branchFilterAdapter2 = this.branchAdapter;
            boolean isSingleSelected2 = false;
            if (branchFilterAdapter2 != null) {
                isSingleSelected2 = branchFilterAdapter2.countSelected() == 1;
            }
            if (isSingleSelected2) {
                RecyclerView recyclerView2 = this.binding.recyclerView;
                BranchFilterAdapter branchFilterAdapter3 = this.branchAdapter;
                Integer valueOf2 = branchFilterAdapter3 != null ? branchFilterAdapter3.indexOfFirstChecked() : null;
                Intrinsics.checkNotNull(valueOf2);
                recyclerView2.smoothScrollToPosition(valueOf2);
                return;
            }
            return;
        }
        // The rent status list has no search, so the search view is hidden here.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbRentStatus) {
            this.binding.recyclerView.setAdapter(this.rentStatusAdapter);
            this.binding.searchView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same per-tab routing as QueryListener; the branch filter gets the text as a String.
     */
    @Override
    public void onTextChanged(CharSequence query, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
            if (baseRecyclerAdapter == null) {
                return;
            }
            Filter filter = baseRecyclerAdapter.getFilter();
            if (filter == null) {
                return;
            }
            filter.filter(query, new FilterCompleteListener());
            return;
        }
        if (this.binding.rgGrpFilter.getCheckedRadioButtonId() != R.id.rbBranch) {
            return;
        }
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
        if (baseRecyclerAdapter2 == null) {
            return;
        }
        Filter filter2 = baseRecyclerAdapter2.getFilter();
        if (filter2 == null) {
            return;
        }
        filter2.filter(query.toString(), new FilterCompleteListener());
    }

    /**
     * Each show writes back the last applied rent status, refreshes the labels, rebuilds branches
     * from the current company ticks and selectedBranchIds, and sets search visibility for the
     * current tab.
     */
    @Override
    public void show() {
        super.show();
        this.rentStatusAdapter.setSelectedStatus(this.selectedStatus);
        updateCounts();
        updateBranchList();
        updateVisibility();
    }

    /**
     * A branch tick changes only the branch count, so only that label is rewritten.
     */
    @Override
    public void onBranchCheckChanged() {
        TextView textView = this.binding.rbBranch;
        StringBuilder sb = new StringBuilder();
        Context mContext = this.activity;
        Intrinsics.checkNotNull(mContext);
        StringBuilder append = sb.append(mContext.getString(R.string.branch)).append(" ( ");
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        StringBuilder append2 = append.append(branchFilterAdapter != null ? Integer.valueOf(branchFilterAdapter.countSelected()) : null).append(" )");
        textView.setText(append2.toString());
    }

    /**
     * A company tick changes which branches qualify, so the branch list is rebuilt before both
     * labels are recounted.
     */
    @Override
    public void onChildCheckChanged(boolean isStatusChecked) {
        updateBranchList();
        updateCounts();
    }

    /**
     * Orders by name case-insensitively under the default locale; the lowercase copies are used
     * only for the comparison.
     */
    private static final int compareByCompanyName(FilterItems a, FilterItems b) {
        String lowerCase = a.getCompanyName().toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        String lowerCase2 = b.getCompanyName().toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase.compareTo(lowerCase2);
    }

    /**
     * Ranks id 0 before every other id and treats all other pairs as equal; for a = 0 and b = 4 it
     * returns Boolean.compare(false, true), which is -1.
     */
    private static final int compareByCompanyIdZero(FilterItems a, FilterItems b) {
        return Boolean.compare(b.getCompanyId() == 0, a.getCompanyId() == 0);
    }

    /**
     * These static accessors let the nested listener classes read the dialog's private fields
     * through a dialog instance.
     */
    public static final BranchFilterAdapter getBranchAdapter(FilterDialog dialog) {
        return dialog.branchAdapter;
    }

    public static final CompanyFilterAdapter getCompanyAdapter(FilterDialog dialog) {
        return dialog.companyAdapter;
    }

    public static final FilterDialogBinding getBinding(FilterDialog dialog) {
        return dialog.binding;
    }

    public static final FragmentActivity getActivity(FilterDialog dialog) {
        return dialog.activity;
    }

}
