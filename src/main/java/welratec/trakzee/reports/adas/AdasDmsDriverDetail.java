/*
 * Shows AdasDmsObjectDetailItem rows for one vehicle, opened from a DMS object summary. The rows
 * appear in both a table and a card list. onFilterChanged reads the summary's vehicle number,
 * entity id and vehicle ids plus the time range from the intent, then sets the table header text
 * colour and calls onDataReady. onDataReady attaches one observer to the view model's DMS
 * LiveData. reloadData requests details for the range, entity and vehicle ids, then empties both
 * views. On success the observer appends the rows to the table and replaces the card items; on
 * failure it shows the error. Table actions open a detail screen, or download or play the item's
 * video.
 */
package welratec.trakzee.reports.adas;

import android.content.Intent;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.base.Resource;

import report.overview.model.TitleItem;

import app.ui.helpers.ApiErrorUtilsKt;

import app.ui2.BaseRecyclerAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.tables.AdasDmsObjectTable;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.adapters.AdasDmsObjectDetailAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;

public final class AdasDmsDriverDetail extends BaseReportDetailActivity<AdasDmsObjectDetailItem> implements AdasDmsObjectTable.AdasDmsObjectListener {

    @Override
    public String getSubjectLabel() {
        return getString(R.string.master_object);
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.adas_dms_driver);
    }

    @Override
    public String getScreenTitle() {
        // Screen and report titles show the vehicle number from the summary, or an empty string
        // before one is read.
        return vehicleNo;
    }

    @Override
    public String getReportTitle() {
        return vehicleNo;
    }

    @Override
    public String getReportId() {
        return "3365";
    }

    @Override
    public String getReportCode() {
        return "3366";
    }

    @Override
    public String getReportKey() {
        return "adas_dms_driver_detail";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return AdasDmsObjectDetailItem.Companion.getTitleItems(this, headers);
    }

    @NonNull
    @Override
    public BaseTableAdapter<AdasDmsObjectDetailItem> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> headerTitleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String bottomTitleText) {
        return new AdasDmsObjectTable(fixTableLayout, headerTitleItems, bottomTextItems, bottomTitleText, this);
    }

    /**
     * Row taps are ignored here; the table's own actions arrive through openDetail and
     * onVideoAction.
     */
    @Override
    public void onRowClick(AdasDmsObjectDetailItem item) {

    }

    @NonNull
    @Override
    public AdasDmsObjectDetailAdapter createAdapter() {
        return new AdasDmsObjectDetailAdapter(this);
    }

    @Override
    public void openDetail(@NonNull AdasDmsObjectDetailItem item) {
        // Only the item is passed; ADASDMSDetailActivity gets no time range or vehicle number.
        startActivity(new Intent(AdasDmsDriverDetail.this, ADASDMSDetailActivity.class)
                .putExtra("adasDetailData", item));

    }

    @Override
    public void onVideoAction(@NonNull AdasDmsObjectDetailItem item, @NonNull String type) {
        // The download type hands the URL to downloadFile without checking it. Any other type
        // plays the video only when URLUtil.isValidUrl accepts the URL; otherwise the tap does
        // nothing.
        if (Objects.equals(type, "download")) {
            ExtraUtils.Companion.downloadFile(this, item.getVideoUrl());
        } else {
            if (URLUtil.isValidUrl(item.getVideoUrl())) {
                Intent videoIntent = new Intent(this, VideoPlayerActivity.class);
                videoIntent.putExtra("videoUrl", item.getVideoUrl());
                startActivity(videoIntent);
            }
        }

    }

    @Override
    public void onFilterChanged() {
        Serializable adasSummaryData = getIntent().getSerializableExtra("adas_dms_object_summary_data");
        // Fields change only when the summary extra is present. A missing from or to extra puts
        // that calendar at 0, the epoch, and datePosition defaults to 1.
        if (adasSummaryData != null) {
            AdasDmsObjectSummaryItem adasSummaryItem = (AdasDmsObjectSummaryItem) adasSummaryData;
            vehicleNo = adasSummaryItem.getVehicleNo();
            entityId = adasSummaryItem.getEntityId();
            vehicleId = adasSummaryItem.getVehicleID();
            vehicleIds = adasSummaryItem.getVehicleIds();

            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        BaseTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Runs on every filter change but only once a table exists. Each header cell gets the
            // theme font colour; the position, image and view arguments are unused.
            tableAdapter.setHeaderBinder((position, textView, imageView, view) -> {

                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorThemeFont));
                return Unit.INSTANCE;
            });
        }

        // Called on every filter change; the flag inside onDataReady makes later calls do nothing.
        onDataReady();
    }

    @NonNull
    private String entityId = "";

    @NonNull
    private String vehicleNo = "";

    private int vehicleId;

    @NonNull
    private String vehicleIds = "";

    @Override
    public void reloadData() {
        // Unlike the other reports here, the vehicle is selected by entity id and the vehicle ids
        // string instead of getColumnCount.
        getBaseReportViewModel().loadDmsDetails(getStartCalendar(), getEndCalendar(), entityId, getFilterState(), vehicleIds);
        BaseTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }

        // Both views are emptied, because the observer fills them differently: the table by
        // appending, the cards by replacing.
        BaseRecyclerAdapter<AdasDmsObjectDetailItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_adas_dms_detail_card_shimmer_item, 5);
    }

    private boolean dmsObserverRegistered;

    @Override
    public void onDataReady() {
        // The observer is added only once, so repeated onFilterChanged calls do not stack up
        // observers on the same LiveData.
        if (dmsObserverRegistered) {
            return;
        }
        dmsObserverRegistered = true;
        LiveData dmsObjectLiveData = getBaseReportViewModel().getDmsObjectLiveData();
        dmsObjectLiveData.observe(this, new AdasDmsDriverObserver(it -> {
            hideLoading();

            if (it instanceof Resource.Success) {
                BaseTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // The same success list feeds both views; either one may not exist yet, and
                    // that view is then skipped.
                    tableAdapter.addData(((Resource.Success<ArrayList<AdasDmsObjectDetailItem>>) it).getData());
                }

                BaseRecyclerAdapter<AdasDmsObjectDetailItem, ?> cardAdapter = getCardAdapter();
                if (cardAdapter != null) {
                    cardAdapter.replaceItems(((Resource.Success<ArrayList<AdasDmsObjectDetailItem>>) it).getData());
                }
            } else if (it instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError(((Resource.Error<?>) it), this);
            }
            return Unit.INSTANCE;
        }));
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
