/*
 * A filter dialog for expense reports. The user picks a company, a branch, objects, an expense
 * category (Variable or Fix), an expense type and a sub-type, and each list is shown in one shared
 * RecyclerView chosen by the checked radio button. Opening the category tab loads the categories
 * for the chosen company through ExpenseDetailViewModel. Checking a category then fills the
 * expense-type list, and checking a type fills the sub-type list. Apply checks the selections in a
 * fixed order and, when online, saves the ids and passes them to SelectionListener. Back or
 * navigation instead restores the ids from the last apply.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CheckableFilterAdapter2;
import app.adapters.DefaultFilterAdapter;
import app.adapters.FilterAdapter3;
import app.base.Resource;
import app.dialog2.BaseFilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import expense.ExpenseDetailViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ExpenseCategoryTypeItem;

/**
 * Acts as its own listener for the radio tabs, the text watcher, device-selector changes and the
 * check callbacks of the category and expense-type adapters, so all selection state stays in this
 * instance.
 */
public final class ExpenseFilterDialog extends BaseFilterDialog implements
        RadioGroup.OnCheckedChangeListener, TextWatcher, DefaultItemFilterAdapter.SelectionListener,
        CheckableFilterAdapter2.ChildCheckListener, FilterAdapter3.OnChildCheckChangeListener {
    private final app.binding.FilterDialogBinding binding;
    /**
     * Holds the two fixed category options, Variable and Fix, added in the constructor.
     */
    private final CheckableFilterAdapter2 categoryAdapter;
    private final DefaultFilterAdapter subTypeAdapter;
    /**
     * Filled from the sub-types of the checked category in onChildChecked, or reset to its All
     * option.
     */
    private final FilterAdapter3 expenseTypeAdapter;
    private ExpenseDetailViewModel viewModel;
    private final SelectionListener listener;
    private ArrayList<app.filter.FilterItem> filterItems = new ArrayList<>();
    /**
     * Replaced on each successful load. onChildChecked reads it by position: entry 0 backs
     * Variable and entry 1 backs Fix.
     */
    private ArrayList<ExpenseCategoryTypeItem> expenseCategories = new ArrayList<>();
    private final ArrayList<ExpenseCategoryTypeItem> selectedCategories;
    /**
     * Kept in a field so the same instance can be passed to removeObserver; a fresh lambda each
     * time would never match the registered one.
     */
    private final Observer<Resource> categoriesObserver = result -> onExpenseCategoriesLoaded(ExpenseFilterDialog.this, result);

    public interface SelectionListener {
        /**
         * subTypeId is "0" when no sub-type is picked. The other ids are the selectors' and
         * adapters' id strings as read in applyFilter.
         */
        void onSelectionConfirmed(String companyIds, String branchIds, String objectId, String expenseCategoryId, String expenseTypeId, String subTypeId);
    }

    public ExpenseFilterDialog(FragmentActivity context, SelectionListener listener) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;

        categoryAdapter = new CheckableFilterAdapter2(getHostActivity());
        expenseTypeAdapter = new FilterAdapter3(getHostActivity());
        subTypeAdapter = new DefaultFilterAdapter(getHostActivity());
        // Built with the activity as owner, so the view model belongs to the FragmentActivity and
        // outlives this dialog.
        viewModel = new ViewModelProvider(context).get(ExpenseDetailViewModel.class);

        // Inflate and bind layout
        app.binding.FilterDialogBinding binding = app.binding.FilterDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        this.binding = binding;
        setContentView(binding.getRoot());

        // --- Core UI setup ------------------------------------
        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.searchView.setOnQueryTextListener(new QueryListener());

        getVehicleSelector().setSingleSelect(true);    // company → single
        getDriverSelector().setSingleSelect(true);      // branch  → single
        getDeviceSelector().setListener(this);                // onChanged() callback

        categoryAdapter.setListener(this);
        expenseTypeAdapter.setChildCheckChangeListener(this);

        // Ids 4470 and 4471 are the values onChildChecked compares against to choose a loaded
        // category.
        filterItems.add(new app.filter.FilterItem("Variable", 4470, 0, 0, null, false, 60,
                null));
        filterItems.add(new app.filter.FilterItem("Fix", 4471, 0, 0, null, false, 60, null));
        categoryAdapter.updateItems(filterItems);

        // Seeds the type and sub-type lists with their All entries before any category has been
        // checked.
        expenseTypeAdapter.addAllOption();
        subTypeAdapter.addAllItem();

        binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onApplyMenuItemClick(ExpenseFilterDialog.this, item));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(ExpenseFilterDialog.this, view));

        // Clears earlier picks before the company radio is checked.
        resetSelections();
        binding.companyRadio.setChecked(true);

        // Runs after the base dialog reports its data loaded, so the company, object and branch
        // counts show real values.
        setLoadedCallback(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                refreshLabels(ExpenseFilterDialog.this);
                return Unit.INSTANCE;
            }
        });
        selectedCategories = new ArrayList<>();
    }

    private final void applyFilter() {
        String companyIds = getVehicleSelector().getSelectedId();
        String objectId = getDeviceSelector().getSelectedIdsString();
        String branchIds = getDriverSelector().getSelectedId();
        String expenseCategoryId = categoryAdapter.getSelectedIds();
        String expenseTypeId = expenseTypeAdapter.getSelectedIds();
        String subTypeId = subTypeAdapter.getSelectedIdsString();

        // Checks run in this order and the first failure only shows a toast, leaving the dialog
        // open with its picks: company, branch, category, object, then expense type.
        if (Intrinsics.areEqual(companyIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(expenseCategoryId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_expense_category));
        } else if (binding.objectLabel.getVisibility() == 0 && Intrinsics.areEqual(objectId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else {
            if (Intrinsics.areEqual(expenseTypeId, "")) {
                ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_expense_type));
            } else {
                if (Intrinsics.areEqual(subTypeId, "")) {
                    subTypeId = "0";
                }

                NetworkChecker networkChecker = NetworkChecker.INSTANCE;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // When offline, only a toast is shown, and neither the ids nor the dialog state
                // change.
                if (networkChecker.isConnected(context)) {
                    SelectionListener selectionListener = this.listener;
                    if (selectionListener != null) {
                        // Each id is stored twice: group/vehicle hold the company, fleet/device
                        // the branch, and type/driver the object. closeWithResult reads the same
                        // pairs back.
                        setAutoLoad(false);
                        setGroupIds(companyIds);
                        setFleetIds(branchIds);
                        setTypeIds(objectId);

                        setVehicleIds(companyIds);
                        setDeviceIds(branchIds);
                        setDriverIds(objectId);
                        selectionListener.onSelectionConfirmed(companyIds, branchIds, objectId, expenseCategoryId, expenseTypeId, subTypeId);

                    }

                    // This part runs even when listener is null, so the dialog still closes
                    // without saving any ids.
                    ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    // Selections are cleared after dismissing, so the next opening starts from the
                    // saved ids.
                    resetSelections();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private final void closeWithResult() {
        // Auto-load stays on only if it was on and hasAtMostOneEntry() returns false.
        getViewModel().setAutoLoad(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Puts back the ids saved by the last applyFilter, undoing picks made since then.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(ExpenseFilterDialog.this.getHostActivity(), ExpenseFilterDialog.this.getBinding().searchView);
            return true;
        }

        @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // The filtered list follows the checked tab: branch uses the driver selector, company
            // the vehicle selector, and every other tab the device selector's filter.
            int checkedRadioButtonId = ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId();
            Filter filter;
            FilterCompleteListener filterCompleteListener;
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = ExpenseFilterDialog.this.getDriverSelector().getFilter();
                filterCompleteListener = new FilterCompleteListener();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = ExpenseFilterDialog.this.getVehicleSelector().getFilter();
                filterCompleteListener = new FilterCompleteListener();
            } else {
                filter = ExpenseFilterDialog.this.getDeviceSelector().getFilter();
                filterCompleteListener = new FilterCompleteListener();
            }
            filter.filter(query, filterCompleteListener);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int count) {
            // Shows the empty view only when the filter leaves zero rows.
            ExpenseFilterDialog.this.getBinding().emptyLayout.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
        int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        Filter filter;
        FilterCompleteListener filterCompleteListener;
        if (checkedRadioButtonId == R.id.rbBranch) {
            filter = getDriverSelector().getFilter();
            filterCompleteListener = new FilterCompleteListener();
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            filter = getVehicleSelector().getFilter();
            filterCompleteListener = new FilterCompleteListener();
        } else {
            filter = getDeviceSelector().getFilter();
            filterCompleteListener = new FilterCompleteListener();
        }
        filter.filter(query, filterCompleteListener);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void onBackPressed() {
        // closeWithResult checks isShowing before dismissing, so this call is harmless if super
        // has already closed the dialog.
        super.onBackPressed();
        closeWithResult();
    }

    @Override
    public void onChanged() {
        // Called by the device selector after each change to its selection, so the object count
        // stays current.
        binding.objectLabel.setText(getHostActivity().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    private static final boolean onApplyMenuItemClick(ExpenseFilterDialog dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returns false after apply, so the click is not reported as consumed.
        return false;
    }

    private static final void onNavigationClick(ExpenseFilterDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.closeWithResult();
    }

    public static final void refreshLabels(ExpenseFilterDialog dialog) {
        dialog.updateSelectionLabels();
    }

    public final app.binding.FilterDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // On each tab switch the query is cleared without submitting and the empty view is hidden,
        // so an old filter text is not applied to the new list.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyLayout.emptyView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().clearSelection();
            binding.recyclerView.setAdapter(getVehicleSelector());
            if (getVehicleSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getDeviceSelector().resetFilter();
            binding.recyclerView.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getDeviceSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseCategory) {
            categoryAdapter.resetFilter();
            binding.recyclerView.setAdapter(categoryAdapter);
            if (categoryAdapter.countSelectedIds() == 1) {
                binding.recyclerView.smoothScrollToPosition(categoryAdapter.findFirstSelected());
            }

            ExpenseDetailViewModel expenseDetailViewModel = viewModel;
            // getGroupIds() must hold exactly one integer, as set from the single-select company;
            // an empty or comma-joined value makes parseInt throw NumberFormatException.
            expenseDetailViewModel.loadExpenseTypes(Integer.parseInt(getGroupIds()));
            // The progress shown here is hidden again in onExpenseCategoriesLoaded. LiveData also
            // replays its latest value to a newly added observer, so an earlier result can arrive
            // at once.
            toggleProgress(true);
            // One observer is kept: it is removed before it is added again on each visit, and
            // removed when the dialog is dismissed.
            expenseDetailViewModel.getExpenseTypeLiveData().removeObserver(categoriesObserver);
            expenseDetailViewModel.getExpenseTypeLiveData().observe(getHostActivity(), categoriesObserver);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseType) {
            expenseTypeAdapter.clearFilter();
            binding.recyclerView.setAdapter(expenseTypeAdapter);
            // Scrolls only when exactly one category is checked; otherwise the method returns
            // after the adapter swap.
            if (categoryAdapter.countSelectedIds() != 1) {
                return;
            }
            binding.recyclerView.smoothScrollToPosition(expenseTypeAdapter.getFirstSelectedPosition());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbSubType) {
            subTypeAdapter.clearFilter();
            binding.recyclerView.setAdapter(subTypeAdapter);
            if (categoryAdapter.countSelectedIds() != 1) {
                return;
            }
            binding.recyclerView.smoothScrollToPosition(subTypeAdapter.indexOfSelected());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaches the categories observer so results loaded after closing do not reach this
        // dialog.
        viewModel.getExpenseTypeLiveData().removeObserver(categoriesObserver);
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onChildChecked(boolean isSelect, int itemId, int position) {
        // Any category check first empties the type list, so types from the previous category
        // never remain.
        expenseTypeAdapter.clearSelection();
        expenseTypeAdapter.clearItems();

        Log.e("TAG", "onChildCheckExpenseCategoryChange: " + itemId);

        // The branch depends only on itemId, not on isSelect. For example, Fix (4471) with two
        // loaded categories gives selectedCategories = [expenseCategories[1]], and the loop below
        // loads that entry's sub-types as the expense types.
        if (itemId == 4470) {
            selectedCategories.clear();
            // get(0) and get(1) are skipped if the categories have not loaded yet or hold fewer
            // than two entries.
            if (this.expenseCategories.size() > 0) {
                selectedCategories.add(this.expenseCategories.get(0));
            }
        } else if (itemId == 4471) {
            selectedCategories.clear();
            if (this.expenseCategories.size() > 1) {
                selectedCategories.add(this.expenseCategories.get(1));
            }
        } else {
            // Any other id restores the All entries of the type and sub-type lists.
            selectedCategories.clear();
            expenseTypeAdapter.addAllOption();
            subTypeAdapter.addAllItem();
            expenseTypeAdapter.clearSelection();
        }

        // selectedCategories holds at most one entry, so setItems runs at most once.
        for (ExpenseCategoryTypeItem item : selectedCategories){
            expenseTypeAdapter.setItems(item.getSubType());
        }
    }

    @Override
    public void onChildCheckChanged(boolean isSelect, int originalPosition, int groupId) {
        Log.e("TAG", "onExpenseTypeChange: id1-->" + groupId);
        subTypeAdapter.clearItems();
        // originalPosition indexes the type adapter's full item list. A type with a null sub-type
        // list leaves the sub-type adapter empty, since it was cleared just above. groupId is only
        // logged.
        ArrayList<DefaultItem> selectedSubList = expenseTypeAdapter.getItems().get(originalPosition).getSubType();
        if (selectedSubList != null) {
            subTypeAdapter.setFilterItems(selectedSubList);
            Log.e("TAG", "onExpenseTypeChange: id2-->" + expenseTypeAdapter.getItems().get(originalPosition).getId());
        }
    }

    private final void updateSelectionLabels() {
        // Each label reads as "name ( n )" with the selected count, e.g. "Company ( 1 )".
        binding.companyRadio.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.objectLabel.setText(getHostActivity().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        binding.branchLabel.setText(getHostActivity().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    private static final void onExpenseCategoriesLoaded(ExpenseFilterDialog dialog, Resource resource) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Progress is hidden for every result. Success replaces the category list, and Error only
        // logs, keeping the previous list.
        dialog.toggleProgress(false);
        if (resource instanceof Resource.Success) {
            dialog.expenseCategories = (ArrayList) ((Resource.Success) resource).getData();

        } else if (resource instanceof Resource.Error) {
            Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((Resource.Error) resource).getException().getMessage());
        }
    }
}
