/*
 * Shows ADAS events for one driver, opened from an event summary. onFilterChanged takes the driver
 * name, an id and the time range from the intent. It then calls onDataReady, which attaches an
 * observer to the view model's event LiveData once per activity. reloadData requests events for
 * the stored id and clears the table. Results reach the table through that observer, which hides
 * loading, appends the event list on success and shows the error on failure. Rows open an image or
 * video screen, and the map action opens ADASDetailMapActivity.
 */
package welratec.trakzee.reports.adas;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.base.Resource;


import report.overview.model.TitleItem;

import app.ui.helpers.ApiErrorUtilsKt;

import report.overview.adapter.BaseTableAdapter;

import report.tables.AdasEventTable;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.ADASSummaryModel;
import welratec.trakzee.models.Header;

public final class ADASDetailActivity extends BaseReportDetailActivity<ADASDetailModel.AdasEventDetail> implements AdasEventTable.AdasEventListener {

    @Override
    public String getSubjectLabel() {
        return getString(R.string.object);
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.adas_detail);
    }

    @Override
    public String getScreenTitle() {
        // Screen and report titles show the driver name taken from the summary, or an empty string
        // until one is read.
        return driverName;
    }

    @Override
    public String getReportTitle() {
        return driverName;
    }

    @Override
    public String getReportId() {
        return "2833";
    }

    @Override
    public String getReportCode() {
        return "2831";
    }

    @Override
    public String getReportKey() {
        return "adas_event_wise_detail";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return ADASDetailModel.AdasEventDetail.Companion.getTitleItems(this, headers);
    }

    /**
     * No card adapter is built for this report; the declared return type is Void and the value is
     * always null.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @NonNull
    public AdasEventTable createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> headerTitleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String bottomTitleText) {
        return new AdasEventTable(fixTableLayout, headerTitleItems, bottomTextItems, bottomTitleText, this);
    }

    @Override
    public void onRowClick(ADASDetailModel.AdasEventDetail item) {
        // A row tap behaves exactly like an event tap.
        onEventClick(item);
    }

    /** An event's row opens its captured image, or its video where it has no image. */
    public void onEventClick(ADASDetailModel.AdasEventDetail item) {
        // getImagePath must not be null here, since isEmpty is called on it directly.
        startActivity(new Intent(this, ADASImageVideoActivity.class).putExtra("adasDetailData", item).putExtra("driverName", driverName)
                .putExtra("imageVideoType", item.getImagePath().isEmpty() ? "video" : "image"));
    }

    @Override
    public void openEventMap(@NonNull ADASDetailModel.AdasEventDetail item) {
        startActivity(new Intent(ADASDetailActivity.this, ADASDetailMapActivity.class).putExtra("adasDetailData", item).putExtra("driverName", driverName));
    }

    @Override
    public void onDataReady() {
        // The observer wrapper is registered once; later calls from onFilterChanged reuse it.
        if (eventObserverAdded) {
            return;
        }
        // The flag is set before observe is called, so a nested call during registration still
        // returns early.
        eventObserverAdded = true;
        getBaseReportViewModel().getEventLiveData().observe(this, new ADASDetailObserver(event -> {
            hideLoading();

            if (event instanceof Resource.Success) {
                // The table may not exist yet, in which case a delivered result is dropped.
                BaseTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // The table receives the getAdasEventDetail list from the successful
                    // ADASDetailModel.
                    tableAdapter.addData(((Resource.Success<ADASDetailModel>) event).getData().getAdasEventDetail());
                }

            } else if (event instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError(((Resource.Error<?>) event), this);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onFilterChanged() {
        Serializable adasSummaryData = getIntent().getSerializableExtra("adasSummaryData");
        // The summary extra is cast to AdasEventSummary, so any other Serializable under this key
        // throws ClassCastException. A missing from or to extra defaults to 0, and datePosition to
        // 1.
        if (adasSummaryData != null) {
            ADASSummaryModel.AdasEventSummary adasSummaryItem = (ADASSummaryModel.AdasEventSummary) adasSummaryData;
            pId = adasSummaryItem.getPId();
            driverName = adasSummaryItem.getDriver();
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Runs whether or not a summary extra was present, so the observer is always attached on
        // the first filter change.
        onDataReady();
    }

    @NonNull
    private String pId = "";
    @NonNull
    private String driverName = "";
    private boolean eventObserverAdded = false;

    @Override
    public void reloadData() {
        // Only the id and filter state are sent; the calendars set in onFilterChanged are not
        // passed to this call.
        getBaseReportViewModel().loadEventDetails(pId, getFilterState());
        BaseTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Clearing the table leaves it empty for the rows the observer adds when this load's
            // result arrives.
            tableAdapter.clearData();
        }
    }
}
