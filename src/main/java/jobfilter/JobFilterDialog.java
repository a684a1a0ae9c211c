/*
 * A filter dialog where the user picks companies, branches, jobs and one temperature port, with a
 * single RecyclerView switched between four adapters by the checked radio button. The constructor
 * builds the views, asks the shared JobViewModel for job filter data when online, and observes
 * that LiveData to fill the job list with an "All" row followed by every job. Changing the company
 * selection rebuilds the job list from the cached response, limited to the chosen companies. Apply
 * checks the selections and the network, stores the applied company and branch in the base class
 * and reports four ids to the listener; closing restores the last applied company and branch
 * instead. Search text goes to the adapter of the current tab, and an empty result shows the empty
 * view.
 */
package jobfilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.adapters.CalmeBexAdapter;
import app.adapters.NewAdapterJob;

import app.dialog2.BaseFilterDialog;

import app.binding.DialogFilterBinding;

import app.filter.FilterItem;

import network.NetworkUtil;

import app.api.ApiResult;

import welratec.trakzee.extra.Utility;
import welratec.trakzee.models.JobFilterItem;
import welratec.trakzee.models.CalmeBexSummaryItem;

import jobfilter.JobViewModel;

/**
 * The TextWatcher callbacks send text to the company, branch or job adapter; the search view
 * itself is wired to SearchQuery in the constructor.
 */
public final class JobFilterDialog extends BaseFilterDialog implements
        RadioGroup.OnCheckedChangeListener, TextWatcher, CalmeBexAdapter.OnChildCheckChangeListener {

    /**
     * Receives the ids chosen on apply: company, branch and job are the adapters' selected id
     * strings, and the port is the port adapter's selected value.
     */
    public interface DialogTemperatureFilterResultListener {
        void onFilterResult(String companyId, String branchId, String jobId, String temperaturePortId);
    }

    /**
     * May be null; applyFilter then skips storing the applied ids and reporting, but still
     * dismisses.
     */
    private final DialogTemperatureFilterResultListener dialogTemperatureFilterResultListener;
    private final int jobId;
    private final DialogFilterBinding binding;
    private JobViewModel jobViewModel;
    private CalmeBexAdapter adStatus;
    private NewAdapterJob adapterJob;
    /**
     * Last successful job filter response, grouped by company; onCompanySelectionChanged rebuilds
     * the job list from it without fetching again.
     */
    private ArrayList<JobFilterItem> jobFilterList = new ArrayList<>();
    private ArrayList<CalmeBexSummaryItem> temperaturePortList = new ArrayList<>();
    /**
     * Port value last reported to the listener; it is set at the end of construction and again on
     * each successful apply.
     */
    private String selectedTemperaturePortId;

    public JobFilterDialog(FragmentActivity context, DialogTemperatureFilterResultListener dialogTemperatureFilterResultListener, int jobId) {
        super(context, false, jobId, 2, null);
        this.dialogTemperatureFilterResultListener = dialogTemperatureFilterResultListener;
        this.jobId = jobId;

        binding = DialogFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);
        // Registered before the company button is checked further down, so that check reaches
        // onCheckedChanged, which picks the adapter shown in the list.
        binding.FilterTypeRadioGroup.setOnCheckedChangeListener(this);

        final RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(
                getActivity());
        binding.fRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Scoped to the activity, so the view model and its LiveData are shared with anything else
        // on that activity.
        jobViewModel = new ViewModelProvider(getActivity()).get(
                JobViewModel.class);

        adStatus = new CalmeBexAdapter();
        binding.searchView.setOnQueryTextListener(new SearchQuery());

        binding.toolbar.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item acts; returning false reports the click as not consumed.
        binding.toolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        // The navigation icon discards choices that were not applied.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> closeFilter());

        updateFilterState();
        binding.fRbCompany.setChecked(true);

        // Filter changes reported by the base class refresh the counts on the tab labels.
        setOnFilterChangeListener(() -> {
            updateTitles();
            return Unit.INSTANCE;
        });

        // Created before the observer below is registered, because the observer callback clears
        // and fills it.
        adapterJob = new NewAdapterJob(getActivity());
        adapterJob.setOnSelectionChangeListener(new NewAdapterJob.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged() {
                updateTitles();
            }
        });

        // When offline no fetch is made; the observer is still registered, so a value the LiveData
        // already holds is still delivered.
        boolean isInternetAvailable = NetworkUtil.INSTANCE.isInternetAvailable(context);
        if (isInternetAvailable) {
            jobViewModel.fetchJobFilter(null);
            showLoading(true);
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }

        LiveData data = jobViewModel.getJobFilterData();
        // Every result first hides the loader and empties both the cache and the job list, so an
        // error or any other result type leaves them empty.
        Function1<ApiResult<? extends ArrayList<JobFilterItem>>, Unit> onJobFilterResult = jobOverviewDetails -> {
            showLoading(false);
            jobFilterList.clear();
            adapterJob.clearList();
            if (jobOverviewDetails instanceof ApiResult.Success) {
                jobFilterList.addAll((Collection) ((ApiResult.Success) jobOverviewDetails).getData());

                // "All" goes in first at index 0, and each job is then appended after it, so jobs
                // keep their order below "All". For example, jobs A, B arrive as All, A, B.
                adapterJob.addItem(0, new FilterItem("All", 0, 0, 0, null, false, 60, null));

                // Jobs of all companies are added here, whatever the company selection: company 1
                // with jobs A, B and company 2 with job C give All, A, B, C.
                for (JobFilterItem jobs : jobFilterList) {
                    for (JobFilterItem.Job job : jobs.getJob()) {
                        adapterJob.addItem(new FilterItem(job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
                    }
                }
                updateTitles();
            } else if (jobOverviewDetails instanceof ApiResult.Error) {
                handleError(((ApiResult.Error) jobOverviewDetails).getError());
            }
            return Unit.INSTANCE;
        };
        // The observer is bound to the activity's lifecycle, not the dialog's, so it keeps
        // receiving results while the activity is alive.
        data.observe(getActivity(), new FunctionObserver(onJobFilterResult));

        adStatus.setOnChildCheckChangeListener(this);
        // Port rows get their text from each item's port title through TemperatureTitleMapper.
        adStatus.addFilters(new TemperatureTitleMapper()::apply);
        adStatus.updateItems(getTemperaturePortList());
        // The stored value starts as the adapter's first port ("1"): the list picks one port at a
        // time.
        selectedTemperaturePortId = adStatus.getSelectedValue();
    }

    // Default-argument constructor: jobId falls back to 0 when bit 2 of the mask is set.
    public JobFilterDialog(FragmentActivity context, DialogTemperatureFilterResultListener dialogTemperatureFilterResultListener,
                           int jobId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 gives jobId 0 whatever was passed, while mask 0 keeps the passed
        // value.
        this(context, dialogTemperatureFilterResultListener, (mask & 4) != 0 ? 0 : jobId);
    }

    /**
     * Each label is its tab name followed by the selected count in brackets, such as " ( 2 )"; the
     * port tab shows its name only.
     */
    private void updateTitles() {
        binding.fRbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.fRbJob.setText(getActivity().getString(R.string.job) + " ( " + adapterJob.getSelectedCount() + " )");
        binding.fRbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.fRbService.setText(getActivity().getString(R.string.temperature_port));
    }

    private void closeFilter() {
        // True only while first load is still set, which applyFilter clears, and the filter is not
        // locked.
        getFilterResultListener().onFilterClosed(isFirstLoad() && !Utility.Companion.isFilterLocked());
        Utility.Companion.hideKeyboard(getContext(), binding.searchView);
        // Unapplied company and branch choices are discarded by going back to the last applied
        // ids.
        setSelectedCompanyId(getAppliedCompanyId());
        setSelectedBranchId(getAppliedBranchId());

        updateFilterState();

        // The list is rebuilt; the port picked last stays picked.
        adStatus.updateItems(getTemperaturePortList());
        // On the back path the dialog's own back handling may already have closed it, so dismiss
        // runs only if it is still showing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The checks run in order company, branch, port; the first empty one shows a toast and stops
     * with the dialog still open. Job ids are not checked, so an empty job selection passes.
     */
    private void applyFilter() {
        // Get the IDs of the selected filter options.
        String companyId = getCompanyAdapter().getSelectedIds();
        String jobId = adapterJob.getSelectedIds();
        String branchId = getBranchAdapter().getSelectedIds();
        String temperaturePortId = adStatus.getSelectedValue();

        if ("".equals(companyId)) {
            Utility.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchId)) {
            Utility.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
        } else if ("".equals(temperaturePortId)) {
            Utility.Companion.showToast(getContext(), getContext().getString(R.string.please_select_status));
        } else {
            boolean isInternetAvailable = NetworkUtil.INSTANCE.isInternetAvailable(getContext());

            // When offline nothing is stored and the dialog stays open.
            if (!isInternetAvailable) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            } else {
                if (dialogTemperatureFilterResultListener != null) {
                    // Applied ids are stored before the listener is called, so a later closeFilter
                    // restores these values; clearing first load also makes closeFilter's flag
                    // false from now on.
                    setFirstLoad(false);
                    setAppliedCompanyId(companyId);
                    setAppliedBranchId(branchId);
                    setSelectedCompanyId(companyId);
                    setSelectedBranchId(branchId);
                    selectedTemperaturePortId = adStatus.getSelectedValue();
                    dialogTemperatureFilterResultListener.onFilterResult(companyId, branchId,
                            jobId, selectedTemperaturePortId);
                }

                Utility.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                updateFilterState();
            }
        }
    }

    /**
     * Builds one item per title from two resource arrays paired by index, so titles [T1, T2] and
     * values [v1, v2] give (T1, v1) and (T2, v2); the value array must be at least as long as the
     * title array or indexing it throws. The same list object is cleared and returned on every
     * call.
     */
    private ArrayList<CalmeBexSummaryItem> getTemperaturePortList() {
        temperaturePortList.clear();
        // The adapter is refreshed before the list is refilled, so it refreshes against the
        // cleared list.
        adStatus.notifyDataSetChanged();
        String[] titleArray = getContext().getResources().getStringArray(R.array.temperature_port_title);
        String[] valueArray = getContext().getResources().getStringArray(R.array.temperature_port_value);
        for (int i = 0; i < titleArray.length; i++) {
            CalmeBexSummaryItem item = new CalmeBexSummaryItem();
            item.setTemperaturePortTitle(titleArray[i]);
            item.setTemperaturePortValue(valueArray[i]);
            // The check flag is kept on the model; the radio list (CalmeBexAdapter) shows its own
            // single chosen port.
            item.setCheck(true);
            temperaturePortList.add(item);
        }
        return temperaturePortList;
    }

    @Override
    public void onBackPressed() {
        // Runs the dialog's own back handling first, then discards unapplied choices.
        super.onBackPressed();
        closeFilter();
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, int checkedId) {
        // Clear search view and hide keyboard.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        Utility.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyView.emptyLayout.setVisibility(View.INVISIBLE);
        // Switch RecyclerView based on selected filter type.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            // Company filter selected.
            getCompanyAdapter().refreshList();
            binding.fRecyclerView.setAdapter(getCompanyAdapter());
            // Scrolls only when exactly one item is selected, since a single selected position is
            // read.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                // If exactly one company is selected, scroll to it.
                binding.fRecyclerView.smoothScrollToPosition(
                        getCompanyAdapter().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            // Branch filter selected.
            getBranchAdapter().refreshList();
            binding.fRecyclerView.setAdapter(getBranchAdapter());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbJob) {
            adapterJob.refreshList();
            binding.fRecyclerView.setAdapter(adapterJob);

            if (adapterJob.getSelectedCount() == 1) {
                // If exactly one job is selected, scroll to it.
                binding.fRecyclerView.smoothScrollToPosition(
                        adapterJob.getSelectedPosition());
            }

        } else {
            adStatus.notifyDataSetChanged();
            binding.fRecyclerView.setAdapter(adStatus);
        }
    }

    @Override
    public void onCompanySelectionChanged(boolean isFirstTimeInitial) {
        super.onCompanySelectionChanged(isFirstTimeInitial);
        adapterJob.clearList();
        for (JobFilterItem jobFilterModel : jobFilterList) {
            // A true result here adds that company's jobs; the check compares each id in the joined
            // selected id string with this company's id.
            if (kotlin.text.StringsKt.split(getCompanyAdapter().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(jobFilterModel.getCompanyId()))) {
                for (JobFilterItem.Job job : jobFilterModel.getJob()) {
                    adapterJob.addItem(new FilterItem(job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
                }
            }
        }

        // "All" is inserted at the top only when at least one job was added, so selecting
        // companies with no jobs leaves the list empty.
        if (!adapterJob.getItems().isEmpty() && adapterJob.getItems().size() > 0) {
            adapterJob.addItem(0, new FilterItem("All", 0, 0, 0, null, false, 60, null));
        }
        // Only the job label is refreshed here, after the rebuild.
        binding.fRbJob.setText(getActivity().getString(R.string.job) + " ( " + adapterJob.getSelectedCount() + " )");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (binding.FilterTypeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getCompanyAdapter().getFilter().filter(s, new EmptyViewFilterListener());
                break;
            case R.id.rbBranch:
                getBranchAdapter().getFilter().filter(s, new EmptyViewFilterListener());
                break;
            default:
                adapterJob.getFilter().filter(s, new EmptyViewFilterListener());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void dismiss() {
        // After closing, the query is cleared and the keyboard hidden, so reopening starts with an
        // empty search.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        Utility.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Receives the number of rows left after filtering: a query matching nothing gives 0 and shows
     * the empty view, while any match hides it.
     */
    private final class EmptyViewFilterListener implements Filter.FilterListener {
        public EmptyViewFilterListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            binding.emptyView.emptyLayout.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQuery implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard, since filtering already runs on each text
            // change; true marks the submit as handled.
            Utility.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Unlike the TextWatcher path, any tab other than company, branch or job filters the
            // port adapter here.
            switch (binding.FilterTypeRadioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(newText, new EmptyViewFilterListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(newText, new EmptyViewFilterListener());
                    break;
                case R.id.rbJob:
                    adapterJob.getFilter().filter(newText, new EmptyViewFilterListener());
                    break;
                default:
                    adStatus.getFilter().filter(newText, new EmptyViewFilterListener());
                    break;
            }
            return true;
        }
    }
}
