/*
 * Builds a filter dialog with company, branch and job radio buttons that share one list view,
 * swapping its adapter when the checked button changes. The company and branch lists come from the
 * base dialog's selectors. The job list is filled from view-model data observed in the constructor
 * and kept in jobFilters, grouped by company. A change in the company selection makes
 * onGroupSelectionChanged rebuild the job rows from jobFilters for the chosen companies only.
 * Apply validates the company and branch picks, records them and passes company, branch and job id
 * strings to the listener; cancel and back restore the ids recorded at the last apply.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;

import app.adapters.FilterItemAdapter2;
import app.base.Resource;
import app.binding.JobFilterBinding;
import app.dialog2.FilterDialog;
import app.reports.BaseReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.filter.FilterItem;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobFilterItem;

/**
 * Serves as its own radio-group listener and as a TextWatcher. Search text reaches the lists
 * through JobQueryListener, and onTextChanged routes text the same way, by the checked button.
 */
public final class JobFilterDialog3 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    private final JobFilterBinding binding;
    /**
     * Holds the job rows. At first it has every company's jobs; after a company change it has only
     * the selected companies' jobs. The row with id 0 is the "All" entry.
     */
    private FilterItemAdapter2 jobAdapter;
    private final JobFilterListener listener;
    /**
     * Comes from a ViewModelProvider scoped to the activity, so the job-filter data belongs to the
     * activity rather than to this dialog.
     */
    private BaseReportViewModel viewModel11;
    private final int theme;
    /**
     * Companies with their job lists, as last delivered by the view model. It is cleared and
     * refilled on every result and read again whenever the company selection changes.
     */
    private ArrayList<JobFilterItem> jobFilters;

    public JobFilterDialog3(FragmentActivity context, JobFilterListener filterListener, int i) {
        super(context, false, i, 2, null);
        this.listener = filterListener;
        this.theme = i;
        this.binding = JobFilterBinding.inflate(LayoutInflater.from(context));
        this.jobFilters = new ArrayList<>();
        setContentView(this.binding.getRoot());
        bindSearchView(this.binding.searchView);
        // This is registered before rbCompany is checked below, so that check goes through
        // onCheckedChanged and the company list is shown first.
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        viewModel11 = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);
        binding.searchView.setOnQueryTextListener(new JobQueryListener());

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> onApplyMenuItem(this, menuItem));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        // Working selections are cleared before the first render. Checking rbCompany then takes
        // the company branch of onCheckedChanged, which never touches jobAdapter; jobAdapter is
        // still unset at this point.
        resetSelections();
        binding.rbCompany.setChecked(true);
        // A no-argument Kotlin function object that refreshes the three radio labels. The base
        // dialog receives it as its loaded callback.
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
                JobFilterDialog3.this.updateLabels();
            }
        }

        setLoadedCallback(new LabelRefresher());
        jobAdapter = new FilterItemAdapter2(getMContext());
        jobAdapter.addFilters(new FilterItemNameMapper());
        // Any row check change refreshes all three counts, not only the job count.
        jobAdapter.setOnChildCheckChangeListener(new FilterItemAdapter2.OnChildCheckChangeListener() {
            @Override
            public void onChildCheckChanged() {
                updateLabels();
            }
        });

        // Data loads only when online, and progress shows until a result arrives. Offline, a toast
        // is shown but the observer below is still attached, so later emissions can still fill the
        // list.
        if ((NetworkChecker.instance).isConnected(context)) {
            viewModel11.loadJobFilters(null);
            toggleProgress(true);
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        LiveData data = viewModel11.getJobFilters();
        FragmentActivity activity = getMContext();
        // A one-argument function object wrapped by FunctionObserver. Each emitted Resource is
        // passed to handleResult.
        final class JobsResultHandler extends Lambda implements Function1 {
            JobsResultHandler() {
                super(1);
            }

            public final void handleResult(Resource<? extends ArrayList<JobFilterItem>> result) {
                // Progress is hidden and both lists are emptied for every result, so a repeated
                // emission replaces rows instead of duplicating them. An Error shows its message
                // and leaves both lists empty. Any other Resource type also leaves them empty.
                JobFilterDialog3.this.toggleProgress(false);
                jobFilters.clear();
                jobAdapter.clearItems();
                if (result instanceof Resource.Success) {
                    jobFilters.addAll((Collection) ((Resource.Success)result).getData());
                    // The "All" row goes in first; every job is appended after it, so jobs keep
                    // their order below "All".
                    jobAdapter.insertItem(0, new FilterItem("All",0,0,0,null,false,60,null));
                    for (JobFilterItem jobFilterItem : jobFilters) {
                        for (JobFilterItem.Job jobFilter : jobFilterItem.getJob()) {
                            jobAdapter.addItem(new FilterItem(jobFilter.getJobName(), jobFilter.getJobId(), 0, 0, null, false, 60, null));
                        }
                    }
                    // The labels are refreshed because the rebuilt rows change the job count.
                    updateLabels();
                } else if (result instanceof Resource.Error) {
                    showToast(((Resource.Error)result).getMessage());
                }
            }

            // Override invoke to call handleResult
            @Override
            public Object invoke(Object obj) {
                handleResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }

        // The activity is the lifecycle owner, so this observation follows the activity's
        // lifecycle, not the dialog's show and dismiss.
        data.observe(activity,
                new FunctionObserver(new JobsResultHandler()));
    }

    /**
     * Default-argument constructor. Bit 4 of i2 marks the theme as omitted: i2 = 4 gives theme 0
     * whatever i holds, and i2 = 0 passes i through.
     */
    public /* synthetic */ JobFilterDialog3(FragmentActivity fragmentActivity, JobFilterListener jobFilterListener, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(fragmentActivity, jobFilterListener, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Toolbar menu handler. Only the apply item acts, and the method returns false on every path.
     */
    private static final boolean onApplyMenuItem(JobFilterDialog3 jobFilterDialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(jobFilterDialog, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            jobFilterDialog.applyFilter();
        }
        return false;
    }

    /**
     * The navigation icon cancels, the same as back.
     */
    private static final void onNavigationClick(JobFilterDialog3 jobFilterDialog, View v) {
        Intrinsics.checkNotNullParameter(jobFilterDialog, "this$0");
        jobFilterDialog.cancelFilter();
    }

    /**
     * Checks the company ids first, then the branch ids, and stops with a toast at the first empty
     * string. An empty job selection is allowed. For example, when both are empty, only the
     * company message appears.
     */
    private void applyFilter() {
        String vehicleIds = getVehicleSelector().getSelectedIds();
        String jobIds = jobAdapter.getSavedItemsString();
        String deviceIds = getDriverSelector().getSelectedIds();
        String msg;
        if (Intrinsics.areEqual(vehicleIds, "")) {
            ExtraUtils.Helpers extraUtils = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            msg = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.please_select_company)");
            extraUtils.showToast(context, msg);
            return;
        }
        if (Intrinsics.areEqual(deviceIds, "")) {
            ExtraUtils.Helpers extraUtils = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            msg = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.please_select_branch)");
            extraUtils.showToast(context, msg);
            return;
        }

        // The network check runs only after validation passes. When offline, a toast is shown and
        // the dialog stays open with its working selections unchanged.
        NetworkChecker checker = NetworkChecker.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (checker.isConnected(context)) {
            JobFilterListener listener;
            listener = this.listener;
            // Group and fleet ids store the applied company and branch strings, and cancelFilter
            // copies them back into the vehicle and device ids. Auto-load is switched off before
            // the listener hears of the new filter.
            if (listener != null) {
                setAutoLoad(false);
                JobFilterDialog3.this.setGroupIds(vehicleIds);
                JobFilterDialog3.this.setFleetIds(deviceIds);
                JobFilterDialog3.this.setVehicleIds(vehicleIds);
                JobFilterDialog3.this.setDeviceIds(deviceIds);
                listener.onFilterApplied(vehicleIds,deviceIds,jobIds);
            }

            // Hiding the keyboard, dismissing and resetSelections all run even when no listener
            // was given.
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

            if (isShowing()) {
                dismiss();
            }
            resetSelections();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Throws away unapplied edits. The working company and branch ids return to the values stored
     * by the last apply, then resetSelections runs and the dialog closes.
     */
    private void cancelFilter() {
        // The view model receives true only when auto-load is on and hasAtMostOneEntry() returns
        // false.
        getViewModel().update(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Each label is the localized name followed by its count in spaces and parentheses; a job
     * count of 2 appends " ( 2 )".
     */
    private void updateLabels() {
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbJob.setText(getMContext().getString(R.string.job) + " ( " + jobAdapter.getSelectedCount() + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
    }

    /**
     * This TextWatcher callback and beforeTextChanged only check their argument; the work happens
     * in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onGroupSelectionChanged(boolean z) {
        super.onGroupSelectionChanged(z);
        jobAdapter.clearItems();
        for (JobFilterItem jobFilterItem : jobFilters) {
            // An exact test on each id of the joined id string, so company 1 does not match when
            // only 12 is selected.
            if (StringsKt.split(getVehicleSelector().getSelectedIds(), new String[]{","}, false, 0).contains(String.valueOf(jobFilterItem.getCompanyId()))) {
                for (JobFilterItem.Job job : jobFilterItem.getJob()) {
                    jobAdapter.addItem(new FilterItem(job.getJobName(), job.getJobId(), 0, 0, null, false, 60, null));
                }
            }
        }
        // "All" goes on top only when some job matched. If none of the selected companies has
        // jobs, the list stays empty.
        if (!jobAdapter.getItems().isEmpty() && jobAdapter.getItems().size() > 0) {
            jobAdapter.insertItem(0, new FilterItem("All", 0, 0, 0, null, false, 60, null));
        }
        binding.rbJob.setText(getMContext().getString(R.string.job) + " ( " + jobAdapter.getSelectedCount() + " )");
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
        if (checkedRadioButtonId != R.id.rbBranch) {
            if (checkedRadioButtonId != R.id.rbCompany) {
                jobAdapter.clearFilter();
                binding.recyclerView.setAdapter(jobAdapter);
                if (jobAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(jobAdapter.getFirstCheckedIndex());
                    return;
                }
                return;
            }
            getVehicleSelector().clearFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            if (getVehicleSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getFirstCheckedIndex());
                return;
            }
            return;
        }
        getDriverSelector().clearFilter();
        binding.recyclerView.setAdapter(getDriverSelector());
    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(query, "query");
        Filter filter;
        JobFilterCompleteListener listener;
        int checkedRadioButtonId;
        checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != R.id.rbBranch) {
            if (checkedRadioButtonId != R.id.rbCompany) {
                filter = jobAdapter.getFilter();
                listener = new JobFilterCompleteListener();
            } else {
                filter = getVehicleSelector().getFilter();
                listener = new JobFilterCompleteListener();
            }
        } else {
            filter = getDriverSelector().getFilter();
            listener = new JobFilterCompleteListener();
        }
        filter.filter(query, listener);
    }

    /**
     * Receives the selected company, branch and job id strings when apply passes validation.
     */
    public interface JobFilterListener {
        void onFilterApplied(String selectedCompanyIds, String selectedBranchIds, String selectedJobIds);
    }

    /**
     * Routes each query change to the visible list's filter and returns true to mark it handled.
     * Submitting only hides the keyboard.
     */
    private final class JobQueryListener implements SearchView.OnQueryTextListener {
        public JobQueryListener() {
        }

        // androidx.appcompat.widget.SearchView.OnQueryTextListener
        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            Filter filter;
            JobFilterCompleteListener jobFilterCompleteListener;
            if (checkedRadioButtonId != R.id.rbBranch) {
                if (checkedRadioButtonId != R.id.rbCompany) {
                    filter = jobAdapter.getFilter();
                    jobFilterCompleteListener = new JobFilterCompleteListener();
                } else {
                    filter = getVehicleSelector().getFilter();
                    jobFilterCompleteListener = new JobFilterCompleteListener();
                }
            } else {
                filter = getDriverSelector().getFilter();
                jobFilterCompleteListener = new JobFilterCompleteListener();
            }
            filter.filter(str, jobFilterCompleteListener);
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
     * Reacts to the filter's match count: a count of 0 makes the no-data view VISIBLE (0), and any
     * other count makes it GONE (8).
     */
    private final class JobFilterCompleteListener implements Filter.FilterListener {
        public JobFilterCompleteListener() {
        }

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int i) {
            binding.noDataLayout.noDataView.setVisibility(i == 0 ? 0 : 8);
        }
    }
}
