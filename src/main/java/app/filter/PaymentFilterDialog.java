/*
 * Lets the user choose an invoice-for type and then an admin, reseller and company, each from a
 * searchable single-select list, and reports the choice through a FilterSelectionListener. One
 * RecyclerView shows the list of whichever radio tab is checked. Opening a tab starts a view-model
 * fetch, and a LiveData observer refills that tab's backing list. The choices cascade through the
 * *SelectedId fields, which adapter callbacks keep current: the chosen admin id keys the reseller
 * fetch, and the chosen reseller id keys the company fetch. The invoice-for choice decides which
 * tabs are visible, and apply checks only the visible ones before it copies ids into the applied
 * fields.
 */
package app.filter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import app.adapters.SpinnerAdapter;
import app.adapters.SpinnerFilterAdapter;
import app.adapters.SpinnerFilterAdapter2;
import app.adapters.SpinnerFilterAdapter3;

import app.base.Result;

import app.binding.PaymentFilterFragmentBinding;

import app.dialog2.FilterDialog;

import app.payment2.PaymentViewModel;

import app.ui2.BaseActivity;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

/**
 * Each of the four adapters calls back into this dialog through one of these interfaces, so the
 * dialog itself holds every current selection.
 */
public final class PaymentFilterDialog extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, 
                   SpinnerFilterAdapter3.OnChildCheckChangeListener,
                   SpinnerFilterAdapter2.SpinnerCheckListener,
                   SpinnerFilterAdapter.OnChildCheckChangeListener,
                   SpinnerAdapter.OnChildCheckChangeListener {

    private final BaseActivity<?> activity;
    private final PaymentFilterFragmentBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so the view model and its LiveData outlive this
     * dialog and are shared with the activity.
     */
    private PaymentViewModel viewModel9;
    private final FilterSelectionListener callback;
    /**
     * Passed to the FilterDialog constructor along with the activity.
     */
    private final int initialTab;

    private SpinnerAdapter invoiceForAdapter;
    private SpinnerFilterAdapter3 adminAdapter;
    private SpinnerFilterAdapter2 resellerAdapter;
    private SpinnerFilterAdapter companyAdapter;

    /**
     * These backing lists are handed to the adapters at construction. The fetch observers clear
     * and refill these same list objects.
     */
    private ArrayList<SpinnerItem> invoiceForItems = new ArrayList<>();
    private ArrayList<SpinnerItem> adminItems = new ArrayList<>();
    private ArrayList<SpinnerItem> resellerItems = new ArrayList<>();
    private ArrayList<SpinnerItem> companyItems = new ArrayList<>();

    /**
     * Invoice-for id of the last successful apply. cancelFilter restores the selection from it. It
     * starts as "0", which Integer.parseInt turns into 0.
     */
    private String pendingInvoiceFor = "0";
    /**
     * Unapplied invoice-for selection, rewritten on every check change in the invoice-for list.
     */
    private String invoiceForType = "0";
    /**
     * Each applied* id changes only in applyFilter and is what the callback receives. Each
     * *SelectedId changes as the user checks items and keys the next fetch. "0" means nothing
     * chosen.
     */
    private String appliedCompanyId = "0";
    private String companySelectedId = "0";
    private String appliedResellerId = "0";
    private String resellerSelectedId = "0";
    private String appliedAdminId = "0";
    private String adminSelectedId = "0";

    /**
     * Guards that attach each tab's LiveData observer only once, however often the tab is
     * reopened.
     */
    private boolean adminTabObserved = false;
    private boolean resellerTabObserved = false;
    private boolean companyTabObserved = false;

    /**
     * Opens on tab index 0.
     */
    public PaymentFilterDialog(@NonNull BaseActivity<?> baseActivity, FilterSelectionListener callback) {
        this(baseActivity, callback, 0);
    }

    public PaymentFilterDialog(@NonNull BaseActivity<?> baseActivity,
                           FilterSelectionListener callback,
                           int initialTab) {
        super(baseActivity, false, initialTab);
        this.activity = baseActivity;
        this.callback = callback;
        this.initialTab = initialTab;

        binding = PaymentFilterFragmentBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The base dialog binds the search view first, then this dialog's own query listener
        // replaces any listener set there.
        bindSearchView(binding.searchView);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        binding.toolbar.toolbarView.setTitle(baseActivity.getString(R.string.filter));
        binding.toolbar.toolbarView.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbar.toolbarView
                .setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.menu_apply) {
                        applyFilter();
                    }
                    // Returning false leaves the click not marked as handled.
                    return false;
                });
        binding.toolbar.toolbarView.setNavigationOnClickListener(v -> cancelFilter());

        // Registered before invoiceForRadio is checked at the end of the constructor, so that
        // check already runs onCheckedChanged.
        binding.filterGroup.setOnCheckedChangeListener(this);

        viewModel9 = new ViewModelProvider(baseActivity).get(PaymentViewModel.class);
        // Level 3 users get only reseller ("2") and company ("3"). Other levels also get admin
        // ("1"). applyFilter maps these same ids to names.
        if (new TrackPreferences(baseActivity).getUserLevel() == 3) {
            invoiceForItems.add(new SpinnerItem(
                    "2", baseActivity.getString(R.string.reseller)));
            invoiceForItems.add(new SpinnerItem(
                    "3", baseActivity.getString(R.string.company)));
        } else {
            invoiceForItems.add(new SpinnerItem(
                    "1", baseActivity.getString(R.string.admin)));
            invoiceForItems.add(new SpinnerItem(
                    "2", baseActivity.getString(R.string.reseller)));
            invoiceForItems.add(new SpinnerItem(
                    "3", baseActivity.getString(R.string.company)));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        binding.filterRecycler.setLayoutManager(layoutManager);

        invoiceForAdapter = new SpinnerAdapter(baseActivity);
        invoiceForAdapter.setSingleSelect(true);
        invoiceForAdapter.setOnChildCheckChangeListener(this);
        invoiceForAdapter.setData(invoiceForItems);
        // invoiceForType is still "0" here, so 0 is passed.
        invoiceForAdapter.setSelectedId(Integer.parseInt(invoiceForType));
        // Each adapter gets the same key function, the item's spinner text, for its filter.
        invoiceForAdapter.addFilters(item -> item.getSpinnerText());

        // The four adapters come from different classes, so equivalent calls have different names,
        // such as setSingleMode versus setSingleSelect and setItems versus setFilterItems.
        adminAdapter = new SpinnerFilterAdapter3(baseActivity);
        adminAdapter.setSingleSelect(true);
        adminAdapter.setChangeListener(this);
        adminAdapter.setFilterItems(adminItems);
        adminAdapter.setSelectedIdAndRefresh(Integer.parseInt(adminSelectedId));
        adminAdapter.addFilters(item -> item.getSpinnerText());

        resellerAdapter = new SpinnerFilterAdapter2(baseActivity);
        resellerAdapter.setSingleMode(true);
        resellerAdapter.setListener(this);
        resellerAdapter.setItems(resellerItems);
        resellerAdapter.setSelectedIdAndRefresh(Integer.parseInt(resellerSelectedId));
        resellerAdapter.addFilters(item -> item.getSpinnerText());

        companyAdapter = new SpinnerFilterAdapter(baseActivity);
        companyAdapter.setSingleSelect(true);
        companyAdapter.setOnChildCheckChangeListener(this);
        companyAdapter.setFilterItems(companyItems);
        companyAdapter.setSelectedIdAndNotify(Integer.parseInt(companySelectedId));
        companyAdapter.addFilters(item -> item.getSpinnerText());

        // Admins load at once, so the lists are ready before any tab is opened. This observer
        // replaces adminItems on each result, and it stays attached for the activity's lifetime.
        viewModel9.fetchAdminData();
        // Paired with hideLoading in the observer below on Success or Failure.
        baseActivity.showLoading();

        viewModel9.getAdminItems().observe(baseActivity, new FunctionObserver<>(result -> {
            if (result instanceof Result.Success) {
                activity.hideLoading();
                // Unchecked cast that relies on getAdminItems emitting Result values that wrap
                // ArrayList<AdminItem>.
                Result.Success<ArrayList<AdminItem>> success =
                        (Result.Success<ArrayList<AdminItem>>) result;
                adminItems.clear();
                for (int i = 0; i < success.getData().size(); i++) {
                    adminItems.add(new SpinnerItem(
                            success.getData().get(i).getAdminId(),
                            success.getData().get(i).getAdminName()));
                }
                // Users not at level 1 get the first admin preselected, which lets the reseller
                // tab fetch without an admin choice. For level 2 and 3 users the admin tab is
                // hidden. This runs on every Success, so it sets the first admin again each time.
                if (adminItems.size() > 0 &&
                        new TrackPreferences(PaymentFilterDialog.this.getActivity()).getUserLevel() != 1) {
                    adminSelectedId = adminItems.get(0).getSpinnerId();
                }
            } else if (result instanceof Result.Failure) {
                activity.hideLoading();
            } else if (result instanceof Result.Value) {
                // A Value result is treated as still loading.
                PaymentFilterDialog.this.getActivity().setLoading(true);
            }
            return Unit.INSTANCE;
        }));

        // Checking this radio fires onCheckedChanged, so the dialog opens on the invoice-for list.
        binding.invoiceForRadio.setChecked(true);
    }

    private void applyFilter() {
        // A list whose filtered items are empty, such as one with no data or a search that matched
        // nothing, counts as having no selection ("").
        String invoiceForIds = invoiceForAdapter.getFilteredItems().isEmpty()
                ? "" : invoiceForAdapter.getSelectedIdsString();
        String adminIds = adminAdapter.getFilteredItems().isEmpty()
                ? "" : adminAdapter.getSelectedIds();
        String resellerIds = resellerAdapter.getFilteredItems().isEmpty()
                ? "" : resellerAdapter.getSavedItemsString();
        String companyIds = companyAdapter.getFilteredItems().isEmpty()
                ? "" : companyAdapter.getSelectedIds();

        // The checks run in order. The first failure shows its toast and returns, leaving the
        // dialog open with nothing applied.
        if (Intrinsics.areEqual(invoiceForIds, "0") || Intrinsics.areEqual(invoiceForIds, "")) {
            ExtraUtils.Companion.showToast(activity,
                    getContext().getString(R.string.payment_filter_select_invoice_message));
            return;
        }
        // Only visible tabs must have a choice. For example, a level 3 user with invoice-for "3"
        // needs only a company.
        if (binding.adminRadio.getVisibility() == View.VISIBLE
                && Intrinsics.areEqual(adminIds, "")) {
            ExtraUtils.Companion.showToast(activity,
                    getContext().getString(R.string.payment_filter_select_admin));
            return;
        }
        if (binding.resellerRadio.getVisibility() == View.VISIBLE
                && Intrinsics.areEqual(resellerIds, "")) {
            ExtraUtils.Companion.showToast(activity,
                    getContext().getString(R.string.payment_filter_select_reseller));
            return;
        }
        if (binding.companyRadio.getVisibility() == View.VISIBLE
                && Intrinsics.areEqual(companyIds, "")) {
            ExtraUtils.Companion.showToast(activity,
                    getContext().getString(R.string.payment_filter_select_company));
            return;
        }

        // The network check runs after the selection checks, so an offline user still sees the
        // selection messages first.
        if (!NetworkChecker.instance.isOnline(activity)) {
            Toast.makeText(activity, getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Clears the base dialog's auto-load flag, which cancelFilter later reads through
        // isAutoLoad().
        setAutoLoad(false);
        // An empty id keeps the earlier applied value. For example, after an apply with admin "5",
        // a later apply with the admin tab hidden still reports adminId "5".
        if (!Intrinsics.areEqual(adminIds, "")) appliedAdminId = adminIds;
        if (!Intrinsics.areEqual(resellerIds, "")) appliedResellerId = resellerIds;
        if (!Intrinsics.areEqual(companyIds, "")) appliedCompanyId = companyIds;
        pendingInvoiceFor = invoiceForIds;

        // Maps the numeric id to the name the callback expects. Validation has already rejected
        // "0" and "", so one of the three cases normally matches.
        String currentInvoiceFor = "";
        switch (invoiceForIds) {
            case "1": currentInvoiceFor = "admin"; break;
            case "2": currentInvoiceFor = "reseller"; break;
            case "3": currentInvoiceFor = "company"; break;
        }

        if (callback != null) {
            callback.onFilterApplied(currentInvoiceFor, appliedAdminId, appliedResellerId, appliedCompanyId);
        }

        ExtraUtils.Companion.hideKeyboard(activity, binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private void cancelFilter() {
        // Enables the view model only when auto-load is still on and
        // ExtraUtils.hasAtMostOneEntry() is false.
        getViewModel().setEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());

        // Resets the invoice-for selection to the last applied id. Before any apply, that id is
        // "0".
        invoiceForAdapter.setSelectedId(Integer.parseInt(pendingInvoiceFor));
        invoiceForType = pendingInvoiceFor;

        ExtraUtils.Companion.hideKeyboard(activity, binding.searchView);
        // isShowing guards against a second dismiss, for example after onBackPressed has already
        // closed the dialog.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // setQuery with submit false still calls onQueryTextChange, so the checked tab's adapter
        // is filtered with an empty string and shows its full list next time.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        ExtraUtils.Companion.hideKeyboard(activity, binding.searchView);
    }

    /**
     * Typed accessor that the inner listener classes and observers use instead of getContext().
     */
    public final BaseActivity<?> getActivity() {
        return activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back goes through cancelFilter too, so it restores the invoice-for selection just like
        // the navigation icon.
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        // By now the group reports the new tab, so the empty query triggers a filter of the newly
        // shown adapter before it is reset below.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        binding.searchView.setVisibility(View.VISIBLE);
        // FilterCompleteListener shows this panel again when a search finds nothing.
        binding.noDataPanel.noDataView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbInvoiceFor) {
            invoiceForAdapter.resetFilter();
            binding.filterRecycler.setAdapter(invoiceForAdapter);
            // Scrolls only when exactly one item is checked, bringing that item into view.
            if (invoiceForAdapter.getSelectedCount() == 1) {
                binding.filterRecycler.smoothScrollToPosition(invoiceForAdapter.getFirstCheckedIndex());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbAdmin) {
            adminAdapter.clearFilter();
            binding.filterRecycler.setAdapter(adminAdapter);
            if (adminAdapter.getSelectedCount() == 1) {
                binding.filterRecycler.smoothScrollToPosition(adminAdapter.getFirstCheckedPosition());
            }

            // Every visit to the admin tab fetches again. The observer below is attached only on
            // the first visit and handles every later update.
            viewModel9.fetchAdminData();
            activity.showLoading();
            // On later visits, returning here leaves the loading indicator to the observer that is
            // already attached.
            if (adminTabObserved) return;
            adminTabObserved = true;

            // Unlike the constructor's observer, this one skips admins with a null name and pushes
            // the list to the adapter. Once attached, both observers run on each result and each
            // clears and refills adminItems.
            viewModel9.getAdminItems().observe(activity, new FunctionObserver<>(result -> {
                if (result instanceof Result.Success) {
                    activity.hideLoading();
                    adminItems.clear();
                    Result.Success<ArrayList<AdminItem>> success =
                            (Result.Success<ArrayList<AdminItem>>) result;
                    for (int i = 0; i < success.getData().size(); i++) {
                        String expenseCat = success.getData().get(i).getAdminName();
                        if (expenseCat != null) {
                            adminItems.add(new SpinnerItem(
                                    success.getData().get(i).getAdminId(),
                                    success.getData().get(i).getAdminName()));
                        }
                    }
                    adminAdapter.setFilterItems(adminItems);
                } else if (result instanceof Result.Failure) {
                    activity.hideLoading();
                    Log.e("TAG", "OnChildCheckExpenseCategoryChange: " +
                            ((Result.Failure<? extends ArrayList<?>>) result).getException().getMessage());
                } else if (result instanceof Result.Value) {
                    activity.showLoading();
                }
                return Unit.INSTANCE;
            }));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbReseller) {
            resellerAdapter.clearFilter();
            binding.filterRecycler.setAdapter(resellerAdapter);
            if (resellerAdapter.getCheckedCount() == 1) {
                binding.filterRecycler.smoothScrollToPosition(resellerAdapter.getFirstCheckedIndex());
            }
            // With no admin id the reseller list is emptied, not fetched. For example, a level 1
            // user who opens this tab before checking an admin sees an empty list.
            if (Intrinsics.areEqual(adminSelectedId, "0")) {
                resellerItems.clear();
                resellerAdapter.setItems(resellerItems);
            } else {
                // Keyed on the current adminSelectedId, so checking a new admin changes what the
                // next visit to this tab loads.
                viewModel9.fetchResellerData(adminSelectedId);
                activity.showLoading();
                if (resellerTabObserved) return;
                resellerTabObserved = true;
                viewModel9.getResellerItems().observe(activity, new FunctionObserver<>(result -> {
                    if (result instanceof Result.Success) {
                        activity.hideLoading();
                        resellerItems.clear();
                        Result.Success<ArrayList<ResellerItem>> success =
                                (Result.Success<ArrayList<ResellerItem>>) result;
                        for (int i = 0; i < success.getData().size(); i++) {
                            resellerItems.add(new SpinnerItem(
                                    success.getData().get(i).getResellerId(),
                                    success.getData().get(i).getResellerName(),
                                    false));
                        }
                        resellerAdapter.setItems(resellerItems);
                    } else if (result instanceof Result.Failure) {
                        activity.hideLoading();
                        Log.e("TAG", "OnChildCheckExpenseCategoryChange: " +
                                ((Result.Failure<? extends ArrayList<?>>) result).getException().getMessage());
                    } else if (result instanceof Result.Value) {
                        activity.showLoading();
                    }
                    return Unit.INSTANCE;
                }));
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            companyAdapter.resetFilter();
            binding.filterRecycler.setAdapter(companyAdapter);
            if (companyAdapter.getSelectedCount() == 1) {
                binding.filterRecycler.smoothScrollToPosition(companyAdapter.getSelectedPosition());
            }
            // The list is emptied only when no reseller is chosen and the user is not level 3.
            // Level 3 users, whose reseller tab is always hidden, fetch even with "0".
            if (Intrinsics.areEqual(resellerSelectedId, "0") &&
                    new TrackPreferences(activity).getUserLevel() != 3) {
                companyItems.clear();
                companyAdapter.setFilterItems(companyItems);
            } else {
                viewModel9.fetchCompanyData(resellerSelectedId);
                activity.showLoading();
                if (companyTabObserved) return;
                companyTabObserved = true;
                viewModel9.getCompanyItems().observe(activity, new FunctionObserver<>(result -> {
                    // Runs for every result, so any emission, Value included, ends the loading
                    // indicator.
                    activity.hideLoading();
                    if (result instanceof Result.Success) {
                        activity.hideLoading();
                        companyItems.clear();
                        Result.Success<ArrayList<CompanyDataItem>> success =
                                (Result.Success<ArrayList<CompanyDataItem>>) result;
                        for (int i = 0; i < success.getData().size(); i++) {
                            companyItems.add(new SpinnerItem(
                                    success.getData().get(i).getCompanyId(),
                                    success.getData().get(i).getCompanyName()));
                        }
                        companyAdapter.setFilterItems(companyItems);
                    } else if (result instanceof Result.Failure) {
                        activity.hideLoading();
                        Log.e("TAG", "OnChildCheckExpenseCategoryChange: " +
                                ((Result.Failure<? extends ArrayList<?>>) result).getException().getMessage());
                    } else if (result instanceof Result.Value) {
                        activity.hideLoading();
                    }
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    @Override
    public void onItemChecked(boolean b, int pos, int checkedCount) {
        // The callback's arguments are ignored. The adapter is read again, and its saved-items
        // string becomes the key for the next company fetch.
        resellerSelectedId = resellerAdapter.getSavedItemsString();
    }

    @Override
    public void onChildCheckChanged(boolean isChecked, int groupPos, int checkedCount) {
        // The admin adapter's selected ids become the key for the next reseller fetch.
        adminSelectedId = adminAdapter.getSelectedIds();
    }

    @Override
    public void onChildChecked(boolean isChecked, int groupPos, int checkedCount) {
        // Keeps companySelectedId equal to the company adapter's current selection.
        companySelectedId = companyAdapter.getSelectedIds();
    }

    @Override
    public void onChildCheckChanged() {
        // A value that matches no case below, such as an empty string when nothing is checked, or
        // a user level outside 1 to 3, leaves tab visibility unchanged.
        invoiceForType = invoiceForAdapter.getSelectedIdsString();
        // Show the admin/reseller/company tabs that fit the user level and the invoice-for type
        switch (new TrackPreferences(activity).getUserLevel()) {
            case 1:
                // At level 1 each higher type adds the next tab: "1" shows admin, "2" shows admin
                // and reseller, "3" shows all three.
                switch (invoiceForType) {
                    case "1":
                        binding.adminRadio.setVisibility(View.VISIBLE);
                        binding.resellerRadio.setVisibility(View.GONE);
                        binding.companyRadio.setVisibility(View.GONE);
                        break;
                    case "2":
                        binding.adminRadio.setVisibility(View.VISIBLE);
                        binding.resellerRadio.setVisibility(View.VISIBLE);
                        binding.companyRadio.setVisibility(View.GONE);
                        break;
                    case "3":
                        binding.adminRadio.setVisibility(View.VISIBLE);
                        binding.resellerRadio.setVisibility(View.VISIBLE);
                        binding.companyRadio.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 2:
                // At level 2 the admin tab is always hidden. With "1" every tab is hidden, so
                // apply needs only the invoice-for choice.
                switch (invoiceForType) {
                    case "1":
                        binding.adminRadio.setVisibility(View.GONE);
                        binding.resellerRadio.setVisibility(View.GONE);
                        binding.companyRadio.setVisibility(View.GONE);
                        break;
                    case "2":
                        binding.adminRadio.setVisibility(View.GONE);
                        binding.resellerRadio.setVisibility(View.VISIBLE);
                        binding.companyRadio.setVisibility(View.GONE);
                        break;
                    case "3":
                        binding.adminRadio.setVisibility(View.GONE);
                        binding.resellerRadio.setVisibility(View.VISIBLE);
                        binding.companyRadio.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:
                // Level 3 has no "1" option. "2" needs nothing more, and "3" shows only the
                // company tab.
                if (Intrinsics.areEqual(invoiceForType, "2")) {
                    binding.adminRadio.setVisibility(View.GONE);
                    binding.resellerRadio.setVisibility(View.GONE);
                    binding.companyRadio.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(invoiceForType, "3")) {
                    binding.adminRadio.setVisibility(View.GONE);
                    binding.resellerRadio.setVisibility(View.GONE);
                    binding.companyRadio.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // =========================================================================
    // Inner helper classes
    // =========================================================================

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(PaymentFilterDialog.this.getActivity(), binding.searchView);
            // Returning true marks the submit as handled. Typing already filters live, so
            // submitting only hides the keyboard.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Sends the text to the filter of the checked tab's adapter only. A checked id that
            // matches no case filters nothing.
            switch (binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbInvoiceFor:
                    invoiceForAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    break;
                case R.id.rbAdmin:
                    adminAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    break;
                case R.id.rbReseller:
                    resellerAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    companyAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    break;
            }
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // For example, a search with 0 matches shows the no-data panel, and any match hides
            // it.
            binding.noDataPanel.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    // =========================================================================
    // Callback interface
    // =========================================================================

    public interface FilterSelectionListener {
        /**
         * Called when the user taps "Apply" in the filter dialog.
         *
         * @param invoiceForType the selected invoice-for type: "admin", "reseller", "company", or ""
         * @param adminId        applied admin ID, or "0"
         * @param resellerId     applied reseller ID, or "0"
         * @param companyId      applied company ID, or "0"
         */
        void onFilterApplied(@NonNull String invoiceForType,
                             @NonNull String adminId,
                             @NonNull String resellerId,
                             @NonNull String companyId);
    }
}
