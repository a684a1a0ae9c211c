/*
 * Shows a list of shared-job history entries for one vehicle and job, limited to a date range. On
 * creation it reads the two ids from the launching intent, asks the view model to fetch history
 * for the current start and end calendars, and observes the view model's history data to fill the
 * list adapter. Tapping the date panel opens a filter screen through a result launcher. An OK
 * reply with data rewrites both calendars and the period index, refreshes the header text and
 * fetches again. Each fetch shows the loading indicator, and each delivered result hides it.
 */
package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ShareJobHistoryAdapter;
import app.base.Resource;
import app.binding.ActivityJobShareHistoryBinding;
import app.dashboard.MainViewModel;
import app.ui2.BaseActivity;

import com.gentrax.gentrax.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.ShareJobHistoryItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

import kotlin.jvm.internal.Intrinsics;

public final class JobShareHistoryActivity extends BaseActivity<ActivityJobShareHistoryBinding> {

    /**
     * Created in the constructor because AndroidX result launchers must be registered before the
     * activity is started; it is unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> dateFilterLauncher;

    private MainViewModel mainViewModel;
    private ShareJobHistoryAdapter adJobHistory;
    /**
     * These defaults stay only when there is no intent at all; with an intent, both values are
     * overwritten in init.
     */
    private String vehicleId = "-1", jobId = "";
    /**
     * Index of the chosen period. It feeds the header text and the filter screen, and is replaced
     * by the filter's reply, defaulting to 1.
     */
    private int datePosition = 1;
    /**
     * Starts as "Open" and is set to "Filter" once a date filter reply has been applied.
     */
    private String filterLabel = "Open";

    public JobShareHistoryActivity() {
        super(JobShareHistoryInflater.INSTANCE);
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new StartActivityForResult(),
                result -> onDateFilterResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…}\n            }\n        }");
        dateFilterLauncher = launcher;
    }

    /**
     * Target of the history observer; each emitted resource is passed on to renderHistory.
     */
    public static final void dispatchResult(JobShareHistoryActivity activity, Resource it) {
        activity.renderHistory(it);
    }

    /**
     * Runs once from onCreate after super.onCreate, so the binding exists. The view model must be
     * assigned before loadHistory, which calls into it.
     */
    private final void init() {
        setupToolbar();
        enableHomeUp();
        setTitleText(getString(R.string.job_history));
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null" rather than keeping the
            // default.
            vehicleId = String.valueOf(getIntent().getStringExtra("vehicleId"));
            jobId = String.valueOf(getIntent().getStringExtra("job_id"));
        }

        loadHistory();

        // The observer is attached before adJobHistory is created. LiveData delivers only once the
        // activity is started, and by then the adapter is in place.
        mainViewModel.getShareJobHistory().observe(this, new JobShareHistoryObserver(it -> {
            dispatchResult(this, (Resource) it);
            return Unit.INSTANCE;
        }));


        // The header starts with the default period and the calendars as they are on creation.
        getBinding().panelDateFilter.dateFilterText.setText(
                BaseActivity.getHeaderText$default(this, datePosition, getStartCalendar(), getEndCalendar(), false, 8, (Object) null)
        );
        View root = getBinding().panelDateFilter.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.panelDateFilter.root");
        root.setVisibility(View.VISIBLE);

        // The clicked view is ignored; any click on the panel opens the filter.
        getBinding().panelDateFilter.getRoot().setOnClickListener(view -> onDateFilterClick(this, view));
        adJobHistory = new ShareJobHistoryAdapter(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adJobHistory);
    }

    /**
     * Both ends are formatted in 24-hour time with seconds, so 9:05 pm becomes 21:05:00 in the
     * time part. The loader is shown after the request is handed to the view model.
     */
    private final void loadHistory() {
        DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
        String startDate = dateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", getStartCalendar().getTime());
        String endDate = dateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", getEndCalendar().getTime());
        mainViewModel.fetchJobHistory(vehicleId, jobId, startDate, endDate);
        showLoading();
    }

    private static final void onDateFilterClick(JobShareHistoryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openDateFilter();
    }

    /**
     * Only RESULT_OK (-1) with a non-null intent is applied; a cancel or an empty reply leaves the
     * range and the list unchanged. Missing "from" or "to" extras fall back to the current time,
     * and a missing "datePosition" falls back to 1.
     */
    private static final void onDateFilterResult(JobShareHistoryActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == -1) {
            Intent resultData = result.getData();
            if (resultData != null) {
                Intent data = resultData;
                activity.getStartCalendar().setTimeInMillis(data.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
                activity.getEndCalendar().setTimeInMillis(data.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
                activity.datePosition = data.getIntExtra("datePosition", 1);
                // Asks for the options menu to be rebuilt for the new range.
                activity.invalidateOptionsMenu();
                activity.getBinding().panelDateFilter.dateFilterText.setText(
                        BaseActivity.getHeaderText$default(activity, activity.datePosition, activity.getStartCalendar(), activity.getEndCalendar(), false, 8, (Object) null)
                );
                activity.filterLabel = "Filter";
                activity.loadHistory();
            }
        }
    }

    /**
     * The loader is hidden for every resource kind. Success replaces the adapter items. Error
     * shows the error's text in a long toast. Any other kind changes nothing else.
     */
    private final void renderHistory(Resource<? extends ArrayList<ShareJobHistoryItem>> resource) {
        hideLoading();
        if (resource instanceof Resource.Success) {
            adJobHistory.replaceItems((ArrayList) ((Resource.Success) resource).getData());
            if (adJobHistory.getItemCount() == 0) {
                // The empty view is shown when the new list has zero items. Otherwise it is made
                // INVISIBLE, which still keeps its layout space.
                getBinding().emptyView.setVisibility(View.VISIBLE);
            } else {
                getBinding().emptyView.setVisibility(View.INVISIBLE);
            }

        } else if (resource instanceof Resource.Error) {
            showLongToast(((Resource.Error) resource).getError().toString());
        }
    }

    /**
     * Sends the current range as epoch milliseconds, plus the period index, so the filter screen
     * can open on them; its reply returns to onDateFilterResult.
     */
    private final void openDateFilter() {
        dateFilterLauncher.launch(
                new Intent(this, ReportDateDialogFilter.class)
                        .putExtra("from", getStartCalendar().getTime().getTime())
                        .putExtra("to", getEndCalendar().getTime().getTime())
                        .putExtra("datePosition", datePosition)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // The launcher is released before the superclass tears the activity down.
        dateFilterLauncher.unregister();
        super.onDestroy();
    }
}
