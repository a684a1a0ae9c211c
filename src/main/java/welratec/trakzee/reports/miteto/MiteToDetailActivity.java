/*
 * Shows the detail rows for one object chosen from a summary item passed in the intent.
 * readIntentData stores the summary's pid as the report key, and its object name and type as the
 * end and start texts. reloadData then asks the shared view model for rows for that key. The table
 * is a MiteToTable with this activity as its listener, and tapping a row opens
 * EvvaDexDetailActivity with the row attached.
 */
package welratec.trakzee.reports.miteto;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.MiteToTable;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.MiteToDetailItem;
import welratec.trakzee.models.MiteToSummaryItem;
import welratec.trakzee.reports.todaysjobstatus.EvvaDexDetailActivity;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

/**
 * Detail report of the jobs for one object. It also acts as the MiteToTable listener and is
 * handed to that table in createTableAdapter.
 */
public final class MiteToDetailActivity extends BaseReportDetailActivity<MiteToDetailItem> implements MiteToTable.MiteToListener {

    /**
     * The title is the object name stored as end text, while the header and the label both use the
     * same string resource.
     */
    @Override
    public String getReportTitle() {
        return (getEndText());
    }

    /**
     * Returns null, the only value Void allows, so no card adapter is supplied.
     */
    @Override
    public Void createAdapter() {
        return (null);
    }

    @Override
    public void onRowClick(MiteToDetailItem miteToDetailItem) {
        // The intent comes from createFilterIntent, and the tapped row is added under
        // overviewScreenIntentData.
        startActivity(createFilterIntent(EvvaDexDetailActivity.class)
                .putExtra("overviewScreenIntentData", miteToDetailItem));
    }

    @Override
    public String getHeaderTitle() {
        String string = getString(R.string.object_job_detail);
        return string;
    }

    @Override
    public BaseTableAdapter<MiteToDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Uses MiteToTable rather than a plain BaseTableAdapter, so the table can call back
        // into this activity.
        return (
                new MiteToTable(
                        fixTableLayout,
                        titleItems,
                        bottomTextItems,
                        cornerText,
                        this
                )
        );
    }

    @Override
    public String getScreenName() {
        return "object_detail";
    }

    @Override
    public String getReportLabel() {
        String string = getString(R.string.object_job_detail);
        return string;
    }

    @Override
    public String getScreenType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return ("2958");
    }

    @Override
    public String getMenuId() {
        return ("2957");
    }

    @Override
    public void readIntentData() {
        // Without the extra nothing is set; no date range or position is read here, in either
        // case.
        Serializable serializableExtra = getIntent().getSerializableExtra("objectSummaryData");
        if (serializableExtra != null) {
            MiteToSummaryItem objectSummary = (MiteToSummaryItem) serializableExtra;
            setReportKey(objectSummary.getPid());
            setEndText(objectSummary.getObjectName());
            // The start text holds the object type, while the end text holds the name.
            setStartText(objectSummary.getObjectType());
        }
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return (MiteToDetailItem.Companion.getTitleItems(this, headers));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Calls the base reload first, then loads the rows for the key from getReportKey2.
        getBaseReportViewModel().loadMiteToDetail(getReportKey2());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // The layout resource comes first and the count 4 second.
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the superclass back handling.
        finish();
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.job_name);
        return string;
    }

}
