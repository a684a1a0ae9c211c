/*
 * A dialog that cannot be cancelled, where the user picks companies, branches and vehicle models
 * on three radio tabs that share one RecyclerView, and which passes the chosen ids as
 * comma-separated strings to FilterCallback when Apply succeeds. Companies come from the
 * application's stored filter items. Branches are built from the application's grouped items for
 * the selected companies. Vehicle models are fetched from the API on show and when their tab is
 * picked. Branch and vehicle model ids are committed on apply, and cancel or back restores the
 * last applied state. The search box filters whichever adapter is on screen.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BranchFilterAdapter;
import app.adapters.CheckableFilterAdapter;
import app.adapters.CompanyFilterAdapter;

import app.api.ApiClientProvider;
import app.api.ApiResponse;
import app.api.MobileServiceApi;

import app.binding.FilterDialogBinding;

import com.gentrax.gentrax.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.dashboard.FilterViewModel;

import app.filter.FilterItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import network.NetworkChecker;

import app.rent.VehicleModel;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

public final class FilterDialog2 extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompanyFilterAdapter.OnChildCheckChangeListener, BranchFilterAdapter.OnBranchCheckChangeListener, CheckableFilterAdapter.OnChildCheckChangeListener {

    /**
     * Receives the applied id strings; when it is null, applyFilter still commits the selections
     * and closes the dialog without notifying anyone.
     */
    private FilterCallback integration;
    private CompanyFilterAdapter companyAdapter;
    private BranchFilterAdapter branchAdapter;
    private CheckableFilterAdapter vehicleModelAdapter;
    private KProgressHUD progressHud;
    private TrackPreferences session;
    private FragmentActivity activity;
    /**
     * Sorted company list currently shown; setFilterItems replaces it and clearSearch repopulates
     * the company adapter from it.
     */
    private ArrayList<FilterItems> companies;
    /**
     * Separate objects copied from the companies at the last setFilterItems call; cancelFilter
     * rebuilds the list from these, so check changes on the shown items that were never applied do
     * not survive a cancel.
     */
    private ArrayList<FilterItems> companiesBackup;
    private ArrayList<BranchItem> branches;
    private ArrayList<VehicleModel> vehicleModels;
    /**
     * Comma-separated branch ids committed by the last apply, starting empty; updateBranches marks
     * branches from this value, and "0" marks every listed branch as selected.
     */
    private String selectedBranchIds;
    /**
     * Vehicle model ids committed by the last apply; cancelFilter copies them back into
     * selectedVehicleModelIds.
     */
    private String savedVehicleModelIds;
    /**
     * Live vehicle model selection written by onChanged; fetchVehicleModels marks the fetched
     * models from it and applyFilter commits it.
     */
    private String selectedVehicleModelIds;
    /**
     * Stays true until the first apply that gets past the selection and network checks;
     * cancelFilter passes it on to the view model.
     */
    private boolean unfiltered;
    private FilterViewModel viewModel;
    private final FilterDialogBinding binding;
    /**
     * Holds the vehicle model request subscriptions so dismiss can dispose them with clear, after
     * which a late response no longer reaches the adapters or the HUD.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * The adapters must exist before their listeners and search mappers are attached and before
     * setFilterItems fills them. The final setChecked call on the company button makes the company
     * tab the checked one; when that changes the checked button, onCheckedChanged puts the company
     * adapter on the list.
     */
    public FilterDialog2(FragmentActivity baseActivity, int theme) {
        super(baseActivity, theme);
        activity = baseActivity;
        this.companies = new ArrayList<>();
        this.companiesBackup = new ArrayList<>();
        this.branches = new ArrayList<>();
        this.vehicleModels = new ArrayList<>();
        this.selectedBranchIds = "";
        this.savedVehicleModelIds = "";
        this.selectedVehicleModelIds = "";
        this.unfiltered = true;
        FilterDialogBinding inflate = FilterDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflate;
        // Because the dialog cannot be cancelled, the toolbar navigation icon and onBackPressed
        // close it through cancelFilter, which restores the saved state on the way out.
        setCancelable(false);
        setContentView(inflate.getRoot());
        // The view model is scoped to the activity, so the unfiltered flag set by cancelFilter is
        // shared with other users of FilterViewModel in the same activity.
        this.viewModel = new ViewModelProvider(activity).get(FilterViewModel.class);
        this.companies = new ArrayList<>();
        // Shown while vehicle models load; the user cannot cancel it and it does not dim the
        // screen.
        this.progressHud = KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f);
        inflate.rgFilter.setOnCheckedChangeListener(this);
        RecyclerView recyclerView = inflate.rvFilter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.companyAdapter = new CompanyFilterAdapter(activity);
        this.branchAdapter = new BranchFilterAdapter(activity);
        this.vehicleModelAdapter = new CheckableFilterAdapter(activity);
        this.session = new TrackPreferences(activity);
        // Reaches the androidx SearchView's own text field and close button through the library's
        // view ids.
        EditText searchText = this.binding.searchView.findViewById(R.id.search_src_text);
        ImageView closeButton = this.binding.searchView.findViewById(R.id.search_close_btn);
        // Unit 1 is density-independent pixels, so the query text gets 17 dp of left padding
        // converted to pixels for this display.
        searchText.setPadding((int) TypedValue.applyDimension(1, 17.0f, this.activity.getResources().getDisplayMetrics()), 0, 0, 0);
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        // This listener replaces the close button's default behavior with clearSearch, which
        // empties the query and restores the current tab's list.
        closeButton.setOnClickListener(view -> clearSearch(this, view));
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        if (companyFilterAdapter != null) {
            companyFilterAdapter.setOnChildCheckChangeListener(this);
        }
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        if (branchFilterAdapter != null) {
            branchFilterAdapter.setOnChildCheckChangeListener(this);
        }
        CheckableFilterAdapter checkableFilterAdapter = this.vehicleModelAdapter;
        if (checkableFilterAdapter != null) {
            checkableFilterAdapter.setOnChildCheckChangeListener(this);
        }
        // Each adapter's search matches against the text its mapper extracts: the company name,
        // the branch name or the vehicle model name.
        BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.addFilters(new CompanyNameMapper());
        }
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
        if (baseRecyclerAdapter2 != null) {
            baseRecyclerAdapter2.addFilters(new BranchNameMapper());
        }
        BaseRecyclerAdapter baseRecyclerAdapter3 = this.vehicleModelAdapter;
        if (baseRecyclerAdapter3 != null) {
            baseRecyclerAdapter3.addFilters(new VehicleModelNameMapper());
        }
        this.binding.toolbarLayout.toolbar.setTitle(this.activity.getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Apply runs applyFilter; the navigation icon cancels and restores the last applied state.
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(this, view));
        // A new list is passed so the in-place sorting in setFilterItems does not reorder the
        // collection returned by loadFilterItems; the item objects themselves are shared.
        setFilterItems(new ArrayList<>(VTSApplication.Companion.getInstance().loadFilterItems()));
        this.binding.rbCompany.setChecked(true);
    }

    public final void setIntegration(FilterCallback integration) {
        this.integration = integration;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
            if (companyFilterAdapter != null) {
                companyFilterAdapter.resetFilter();
            }
            this.binding.rvFilter.setAdapter(this.companyAdapter);
            updateCounts();
            CompanyFilterAdapter companyFilterAdapter1 = this.companyAdapter;
            if (companyFilterAdapter1 == null || companyFilterAdapter1.getSelectedCount() != 1) {
                return;
            }
            RecyclerView recyclerView = this.binding.rvFilter;
            CompanyFilterAdapter companyFilterAdapter2 = this.companyAdapter;
            recyclerView.smoothScrollToPosition(Objects.requireNonNull(companyFilterAdapter2 != null ? companyFilterAdapter2.findFirstSelectedIndex() : null));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
            if (branchFilterAdapter != null) {
                // Drops any earlier search on the branch list before that list is rebuilt or
                // emptied.
                branchFilterAdapter.clearFilter();
            }
            this.binding.rvFilter.setAdapter(this.branchAdapter);
            CompanyFilterAdapter companyFilterAdapter3 = this.companyAdapter;
            CharSequence companyIds = companyFilterAdapter3 != null ? companyFilterAdapter3.getSelectedCompanyIdsCsv() : null;
            // Without a selected company there are no branches to show
            if (companyIds == null || companyIds.length() == 0) {
                BaseRecyclerAdapter baseRecyclerAdapter = this.branchAdapter;
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.clearItems();
                }
            } else {
                // updateBranches rebuilds the list from the committed selectedBranchIds, so branch
                // checks that were never applied are replaced when this tab is opened again.
                updateBranches();
            }
            BranchFilterAdapter branchFilterAdapter1 = this.branchAdapter;
            if (branchFilterAdapter1 == null || branchFilterAdapter1.countSelected() != 1) {
                return;
            }
            RecyclerView recyclerView2 = this.binding.rvFilter;
            BranchFilterAdapter branchFilterAdapter2 = this.branchAdapter;
            recyclerView2.smoothScrollToPosition(Objects.requireNonNull(branchFilterAdapter2 != null ? branchFilterAdapter2.indexOfFirstChecked() : null));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            CheckableFilterAdapter checkableFilterAdapter = this.vehicleModelAdapter;
            if (checkableFilterAdapter != null) {
                checkableFilterAdapter.clearFilter();
            }
            this.binding.rvFilter.setAdapter(this.vehicleModelAdapter);
            // The request is asynchronous, so the single-selection check below sees the items
            // already in the adapter, not the response; the response replaces them later.
            fetchVehicleModels();
            CheckableFilterAdapter checkableFilterAdapter1 = this.vehicleModelAdapter;
            if (checkableFilterAdapter1 == null || checkableFilterAdapter1.countSelected() != 1) {
                return;
            }
            RecyclerView recyclerView3 = this.binding.rvFilter;
            CheckableFilterAdapter checkableFilterAdapter2 = this.vehicleModelAdapter;
            recyclerView3.smoothScrollToPosition(Objects.requireNonNull(checkableFilterAdapter2 != null ? checkableFilterAdapter2.findFirstSelected() : null));
        }
    }

    /**
     * Resets all three adapters, sorts the given list in place and keeps it as companies, loads it
     * into the company adapter, rebuilds the branches for the new company selection and refreshes
     * the backup used by cancelFilter. The vehicle model adapter stays empty until the next fetch
     * from show or from the vehicle model tab.
     */
    public final void setFilterItems(ArrayList<FilterItems> testModels) {
        BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.clearItems();
        }
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
        if (baseRecyclerAdapter2 != null) {
            baseRecyclerAdapter2.clearItems();
        }
        BaseRecyclerAdapter baseRecyclerAdapter3 = this.vehicleModelAdapter;
        if (baseRecyclerAdapter3 != null) {
            baseRecyclerAdapter3.clearItems();
        }
        // Sort by name, then move entries with company id 0 to the top
        Collections.sort(testModels, (first, second) -> compareByCompanyName(first, second));
        // Collections.sort is stable, so this second sort keeps name order inside each group: for
        // "Zeta" id 0, "alpha" id 4 and "Beta" id 2, the first sort gives alpha, Beta, Zeta and
        // the second gives Zeta, alpha, Beta.
        Collections.sort(testModels, (first, second) -> compareZeroCompanyFirst(first, second));
        this.companies = testModels;
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        if (companyFilterAdapter != null) {
            companyFilterAdapter.populateCompanies(testModels);
        }
        updateBranches();
        // Posted so the scroll runs on a later pass of the UI thread's message queue, after the
        // adapter has been given the new companies.
        this.binding.rvFilter.post(() -> scrollToSelectedCompany(this));
        // Deep copy kept so that cancelling restores the last applied state
        this.companiesBackup = new ArrayList<>();
        // Every company and each of its vehicles is rebuilt as a new object, so later check
        // changes on the shown items leave the backup as it is.
        for (FilterItems item : this.companies) {
            ArrayList<VehicleData> vehicles = new ArrayList<>();
            for (VehicleData vehicle : item.getVehicleData()) {
                vehicles.add(new VehicleData(vehicle.isVehicle(), vehicle.getVehicleId(), vehicle.getVehicleNo(), vehicle.getStatus()));
            }
            this.companiesBackup.add(new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicles));
        }
    }

    @Override
    public void onBranchCheckChanged() {
        TextView textView = this.binding.rbBranch;
        StringBuilder builder = new StringBuilder().append(this.activity.getString(R.string.branch)).append(" ( ");
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        textView.setText(builder.append(branchFilterAdapter != null ? Integer.valueOf(branchFilterAdapter.countSelected()) : null).append(" )").toString());
    }

    @Override
    public void onChildCheckChanged(boolean isChecked) {
        updateBranches();
        updateCounts();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Filter filter;
        if (this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            BaseRecyclerAdapter baseRecyclerAdapter = this.companyAdapter;
            if (baseRecyclerAdapter == null || (filter = baseRecyclerAdapter.getFilter()) == null) {
                return;
            }
            filter.filter(charSequence, new FilterCompleteListener());
        } else if (this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
            BaseRecyclerAdapter baseRecyclerAdapter2 = this.branchAdapter;
            if (baseRecyclerAdapter2 == null || (filter = baseRecyclerAdapter2.getFilter()) == null) {
                return;
            }
            filter.filter(charSequence.toString(), new FilterCompleteListener());
        } else if (this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            BaseRecyclerAdapter baseRecyclerAdapter3 = this.vehicleModelAdapter;
            if (baseRecyclerAdapter3 == null || (filter = baseRecyclerAdapter3.getFilter()) == null) {
                return;
            }
            filter.filter(charSequence.toString(), new FilterCompleteListener());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.requests.clear();
        if (this.progressHud != null) {
            this.progressHud.dismiss();
        }
        // Leaves the search box empty and unfocused for the next time the dialog is shown.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    @Override
    public void show() {
        super.show();
        updateCounts();
        fetchVehicleModels();
        updateBranches();
    }

    @Override
    public void onBackPressed() {
        // The back key always ends in cancelFilter and dismiss, so it discards unapplied changes
        // just like the navigation icon.
        super.onBackPressed();
        cancelFilter();
        dismiss();
    }

    @Override
    public void onChanged() {
        TextView textView = this.binding.rbVehicleModel;
        StringBuilder builder = new StringBuilder().append(this.activity.getString(R.string.master_vehicle_model)).append(" ( ");
        CheckableFilterAdapter checkableFilterAdapter = this.vehicleModelAdapter;
        textView.setText(builder.append(checkableFilterAdapter != null ? Integer.valueOf(checkableFilterAdapter.countSelected()) : null).append(" )").toString());
        CheckableFilterAdapter checkableFilterAdapter2 = this.vehicleModelAdapter;
        String ids = checkableFilterAdapter2 != null ? checkableFilterAdapter2.getSelectedIds() : null;
        Objects.requireNonNull(ids);
        this.selectedVehicleModelIds = ids;
    }

    /**
     * Writes each tab label as "<label> ( n )"; for example, two checked companies give "<company
     * string> ( 2 )".
     */
    private final void updateCounts() {
        TextView textView = this.binding.rbCompany;
        StringBuilder builder = new StringBuilder().append(this.activity.getString(R.string.company)).append(" ( ");
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        textView.setText(builder.append(companyFilterAdapter != null ? Integer.valueOf(companyFilterAdapter.getSelectedCount()) : null).append(" )").toString());
        TextView textView2 = this.binding.rbBranch;
        StringBuilder builder2 = new StringBuilder().append(this.activity.getString(R.string.branch)).append(" ( ");
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        textView2.setText(builder2.append(branchFilterAdapter != null ? Integer.valueOf(branchFilterAdapter.countSelected()) : null).append(" )").toString());
        TextView textView3 = this.binding.rbVehicleModel;
        StringBuilder builder3 = new StringBuilder().append(this.activity.getString(R.string.master_vehicle_model)).append(" ( ");
        CheckableFilterAdapter checkableFilterAdapter = this.vehicleModelAdapter;
        textView3.setText(builder3.append(checkableFilterAdapter != null ? Integer.valueOf(checkableFilterAdapter.countSelected()) : null).append(" )").toString());
    }

    /**
     * Builds the branch list from the group that the application's grouped items return for
     * get(2). It keeps branches whose company id is among the selected company ids and marks them
     * from selectedBranchIds. When that group is null nothing changes and the branch adapter keeps
     * its items.
     */
    private final void updateBranches() {
        ArrayList<FilterItem> groupedBranches = (ArrayList<FilterItem>) VTSApplication.Companion.getInstance().getGroupedItems().get(2);
        if (groupedBranches != null) {
            CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
            String selectedCompanyIds;
            if (companyFilterAdapter == null || (selectedCompanyIds = companyFilterAdapter.getSelectedCompanyIdsCsv()) == null) {
                selectedCompanyIds = "";
            }
            // Splitting with limit -1 keeps empty parts, and each id is compared as a full string.
            // For "12,3", branches of companies 3 and 12 match but not those of company 1. An
            // empty selection gives [""] and matches no branch.
            List<String> list = Arrays.asList(selectedCompanyIds.split(",", -1));
            ArrayList<FilterItem> data = new ArrayList<>();
            for (FilterItem element : groupedBranches) {
                if (list.contains(String.valueOf(element.getCompanyId()))) {
                    data.add(element);
                }
            }
            String companyIdsCsv = "";
            CompanyFilterAdapter companyFilterAdapter2 = this.companyAdapter;
            if (companyFilterAdapter2 != null) {
                String ids = companyFilterAdapter2.getSelectedCompanyIdsCsv();
                if (ids != null) {
                    companyIdsCsv = ids;
                }
            }
            // Company id "0" stands for all companies
            if (companyIdsCsv.equals("0")) {
                data = new ArrayList<>(groupedBranches);
            }
            // setSelected changes the FilterItem objects held in the application's grouped items,
            // not copies, so the flag stays there after this call; with "0" every kept branch is
            // marked.
            if (this.selectedBranchIds.equalsIgnoreCase("0")) {
                for (FilterItem element : data) {
                    element.setSelected(true);
                }
            } else {
                List<String> branchIds = Arrays.asList(this.selectedBranchIds.split(",", -1));
                for (FilterItem element : data) {
                    element.setSelected(branchIds.contains(String.valueOf(element.getId())));
                }
            }
            // Each kept branch becomes a new BranchItem with its id as a string. When no branch
            // ids are committed, the branch flag is left at BranchItem's default.
            ArrayList<BranchItem> branchItems = new ArrayList<>();
            for (FilterItem element : data) {
                BranchItem branchItem = new BranchItem();
                branchItem.setBranchId(String.valueOf(element.getId()));
                branchItem.setBranchName(element.getName());
                // This matches whole ids in the split CSV, like the list used above.
                if (this.selectedBranchIds.length() > 0) {
                    branchItem.setBranch(Arrays.asList(this.selectedBranchIds.split(",", -1)).contains(String.valueOf(element.getId())));
                }
                branchItems.add(branchItem);
            }
            BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
            if (branchFilterAdapter != null) {
                branchFilterAdapter.setBranches(branchItems);
            }
        }
    }

    /**
     * Restores the full list for the current tab. For branches it clears the branch adapter's
     * search filter.
     */
    private static final void clearSearch(FilterDialog2 dialog, View v) {
        // Companies are repopulated from the stored sorted list and vehicle models from the last
        // fetched list, undoing any search on those tabs.
        dialog.binding.searchView.setQuery("", false);
        if (dialog.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter companyFilterAdapter = dialog.companyAdapter;
            if (companyFilterAdapter != null) {
                companyFilterAdapter.populateCompanies(dialog.companies);
            }
        } else if (dialog.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter branchFilterAdapter = dialog.branchAdapter;
            if (branchFilterAdapter != null) {
                branchFilterAdapter.clearFilter();
            }
        } else if (dialog.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            CheckableFilterAdapter checkableFilterAdapter = dialog.vehicleModelAdapter;
            if (checkableFilterAdapter != null) {
                checkableFilterAdapter.setItems(dialog.vehicleModels);
            }
        }
    }

    /**
     * Only the apply item does anything; returning false reports every click as not consumed.
     */
    private static final boolean onToolbarMenuItemClick(FilterDialog2 dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    private static final void onToolbarNavigationClick(FilterDialog2 dialog, View v) {
        dialog.cancelFilter();
    }

    /**
     * Both names are lower-cased with the English locale, so letter case does not affect the order
     * and the result does not depend on the device locale; "alpha" sorts before "Beta".
     */
    private static final int compareByCompanyName(FilterItems a, FilterItems b) {
        String companyName = a.getCompanyName();
        Locale locale = Locale.ENGLISH;
        String lowerCase = companyName.toLowerCase(locale);
        String companyName2 = b.getCompanyName();
        String lowerCase2 = companyName2.toLowerCase(locale);
        return lowerCase.compareTo(lowerCase2);
    }

    private static final int compareZeroCompanyFirst(FilterItems a, FilterItems b) {
        // The arguments are swapped so a zero id sorts earlier. For a with id 0 and b with id 7,
        // Boolean.compare(false, true) gives -1 and a comes first. Two zero ids or two non-zero
        // ids compare equal.
        return Boolean.compare(b.getCompanyId() == 0, a.getCompanyId() == 0);
    }

    /**
     * Runs from the post in setFilterItems and scrolls only when exactly one company is selected.
     */
    private static final void scrollToSelectedCompany(FilterDialog2 dialog) {
        CompanyFilterAdapter companyFilterAdapter = dialog.companyAdapter;
        if (companyFilterAdapter != null && companyFilterAdapter.getSelectedCount() == 1) {
            RecyclerView recyclerView = dialog.binding.rvFilter;
            CompanyFilterAdapter companyFilterAdapter2 = dialog.companyAdapter;
            recyclerView.smoothScrollToPosition(Objects.requireNonNull(companyFilterAdapter2 != null ? companyFilterAdapter2.findFirstSelectedIndex() : null));
        }
    }

    /**
     * Checks the company, branch and vehicle model selections in that order and shows a toast for
     * the first empty one. When online, it commits the branch and vehicle model ids, clears
     * unfiltered, reports the three id strings to the callback and closes the dialog. Offline, it
     * only shows a toast and leaves the dialog open with nothing committed.
     */
    private final void applyFilter() {
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        String companyIds = companyFilterAdapter != null ? companyFilterAdapter.getSelectedCompanyIdsCsv() : null;
        BranchFilterAdapter branchFilterAdapter = this.branchAdapter;
        String branchIds = branchFilterAdapter != null ? branchFilterAdapter.getSelectedIds() : null;
        CheckableFilterAdapter checkableFilterAdapter = this.vehicleModelAdapter;
        String vehicleModelIds = checkableFilterAdapter != null ? checkableFilterAdapter.getSelectedIds() : null;
        if ("".equals(companyIds)) {
            String message = getContext().getString(R.string.please_select_company);
            ExtraUtils.Companion.showToast(getContext(), message);
        } else if ("".equals(branchIds)) {
            String message2 = getContext().getString(R.string.please_select_branch);
            ExtraUtils.Companion.showToast(getContext(), message2);
        } else if ("".equals(vehicleModelIds)) {
            String message3 = getContext().getString(R.string.please_select_vehicle_model);
            ExtraUtils.Companion.showToast(getContext(), message3);
        } else {
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context = getContext();
            if (networkChecker.isConnected(context)) {
                // The branch and vehicle model selections are saved only when the filter is applied.
                this.selectedBranchIds = branchIds != null ? branchIds : "";
                this.savedVehicleModelIds = this.selectedVehicleModelIds;
                this.unfiltered = false;
                FilterCallback filterCallback = this.integration;
                if (filterCallback != null) {
                    if (filterCallback != null) {
                        Objects.requireNonNull(companyIds);
                        Objects.requireNonNull(branchIds);
                        Objects.requireNonNull(vehicleModelIds);
                        filterCallback.onFiltersApplied(companyIds, branchIds, vehicleModelIds);
                    }
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // Reloading fresh copies of the current companies through setFilterItems makes
                // companiesBackup hold the applied state, so a later cancel returns to it rather
                // than to the state before this apply.
                ArrayList<FilterItems> copy = new ArrayList<>();
                for (FilterItems item : this.companies) {
                    ArrayList<VehicleData> vehicles = new ArrayList<>();
                    for (VehicleData vehicle : item.getVehicleData()) {
                        vehicles.add(new VehicleData(vehicle.isVehicle(), vehicle.getVehicleId(), vehicle.getVehicleNo(), vehicle.getStatus()));
                    }
                    copy.add(new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicles));
                }
                // The old list is emptied only after the copy was taken; setFilterItems then keeps
                // the copy as companies.
                this.companies.clear();
                setFilterItems(copy);
                updateCounts();
                return;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the companies from the backup, resets the live vehicle model selection to the
     * committed one and closes the dialog. selectedBranchIds needs no reset because only
     * applyFilter changes it.
     */
    private final void cancelFilter() {
        FilterViewModel filterViewModel = this.viewModel;
        if (filterViewModel != null) {
            // The flag is true only when nothing has been applied yet and hasAtMostOneEntry
            // returns false.
            filterViewModel.setUnfiltered(this.unfiltered && !ExtraUtils.Companion.hasAtMostOneEntry());
        }
        // The restored companies and vehicles are built as new objects from the backup;
        // setFilterItems then rebuilds the backup from them.
        ArrayList<FilterItems> lastFilterStatus = new ArrayList<>();
        for (FilterItems item : this.companiesBackup) {
            ArrayList<VehicleData> vehicles = new ArrayList<>();
            for (VehicleData vehicle : item.getVehicleData()) {
                vehicles.add(new VehicleData(vehicle.isVehicle(), vehicle.getVehicleId(), vehicle.getVehicleNo(), vehicle.getStatus()));
            }
            lastFilterStatus.add(new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicles));
        }
        // Set before the next fetch so the re-fetched models are marked from the committed ids.
        this.selectedVehicleModelIds = this.savedVehicleModelIds;
        setFilterItems(lastFilterStatus);
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Loads vehicle models from the API client built from the session's base URL, user id and
     * selected project id. The call runs on the io scheduler and its result is handled on the main
     * thread. Offline, no request is made and the adapter keeps its current items.
     */
    private final void fetchVehicleModels() {
        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        if (networkChecker.isConnected(this.activity)) {
            KProgressHUD progressHud2 = this.progressHud;
            if (progressHud2 != null) {
                progressHud2.show();
            }
            ApiClientProvider.Companion.provideRetrofit(this.session.getBaseUrl(), this.session.getUserId(), this.session.getSelectedProjectId()).create(MobileServiceApi.class).getVehicleModel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<VehicleModel>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registered so dismiss can dispose this request.
                    requests.add(d);
                }

                @Override
                public void onNext(ApiResponse<VehicleModel> response) {
                    KProgressHUD hud = progressHud;
                    if (hud != null) {
                        hud.dismiss();
                    }
                    // vehicleModels is emptied before the success check; the adapter and labels
                    // are refreshed only for a successful response that carries data.
                    vehicleModels.clear();
                    if (response.isSuccess()) {
                        VehicleModel data = response.getData();
                        if (data != null) {
                            vehicleModels.addAll(data.getItems());
                            // With "4,12", models 4 and 12 are marked and all others are unmarked;
                            // with an empty selection, the models keep the selected flag they came
                            // with.
                            if (selectedVehicleModelIds.length() > 0) {
                                List<String> listOfVehicleModelIds = Arrays.asList(selectedVehicleModelIds.split(",", -1));
                                for (VehicleModel model : vehicleModels) {
                                    model.setSelected(listOfVehicleModelIds.contains(String.valueOf(model.getId())));
                                }
                            }
                            CheckableFilterAdapter adapter = vehicleModelAdapter;
                            if (adapter != null) {
                                adapter.setItems(vehicleModels);
                            }
                            updateCounts();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error only hides the HUD; the model list and the adapter are left
                    // unchanged.
                    KProgressHUD hud = progressHud;
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            });
        } else {
            KProgressHUD progressHud3 = this.progressHud;
            if (progressHud3 != null) {
                progressHud3.dismiss();
            }
        }
    }

    /**
     * Shows the no-data view when the filter finds nothing and removes it from the layout
     * otherwise (0 is View.VISIBLE, 8 is View.GONE).
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            View view;
            if (count == 0) {
                view = FilterDialog2.this.binding.noDataLayout.noDataView;
            } else {
                view = FilterDialog2.this.binding.noDataLayout.noDataView;
            }
            view.setVisibility(count == 0 ? 0 : 8);
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(FilterDialog2.this.activity, FilterDialog2.this.binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            if (FilterDialog2.this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                BaseRecyclerAdapter companyFilterAdapter = FilterDialog2.this.companyAdapter;
                if (companyFilterAdapter == null || (filter = companyFilterAdapter.getFilter()) == null) {
                    return true;
                }
            } else if (FilterDialog2.this.binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
                BaseRecyclerAdapter branchFilterAdapter = FilterDialog2.this.branchAdapter;
                if (branchFilterAdapter == null || (filter = branchFilterAdapter.getFilter()) == null) {
                    return true;
                }
            } else if (FilterDialog2.this.binding.rgFilter.getCheckedRadioButtonId() != R.id.rbVehicleModel) {
                return true;
            } else {
                BaseRecyclerAdapter vehicleModelFilterAdapter = FilterDialog2.this.vehicleModelAdapter;
                if (vehicleModelFilterAdapter == null || (filter = vehicleModelFilterAdapter.getFilter()) == null) {
                    return true;
                }
            }
            filter.filter(newText, new FilterCompleteListener());
            return true;
        }
    }

    /**
     * Receives the comma-separated ids for companies, branches and vehicle models; applyFilter
     * calls it only after rejecting empty selections.
     */
    public interface FilterCallback {
        void onFiltersApplied(String companyIds, String branchIds, String vehicleModelIds);
    }
}
