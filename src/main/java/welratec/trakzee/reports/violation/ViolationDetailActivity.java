/*
 * Shows one vehicle's violation detail report inside the shared report-detail screen, supplying
 * the fixed keys, titles, columns and table the base class asks for. onFilterChanged reads the
 * summary row and date range from the launching Intent, storing the vehicle id in the column-count
 * field and the vehicle name in the end text. reloadData then sends that id, both calendars and
 * the filter state to the view model, so it depends on onFilterChanged having run first. Tapping a
 * row opens ViolationMapActivity with that row and the same id.
 */
package welratec.trakzee.reports.violation;

import android.content.Intent;

import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.reports.BaseReportDetailActivity;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.adapters.ViolationDetailAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ViolationDetailItem;
import welratec.trakzee.models.ViolationSummaryItem;

import report.overview.model.TitleItem;

public final class ViolationDetailActivity extends BaseReportDetailActivity<ViolationDetailItem> {

    @NotNull
    @Override
    public String getReportKey() {
        // Fixed identifiers for this report; the same constant strings are returned on every call.
        return "violation_detail";
    }

    @NotNull
    @Override
    public String getReportCode() {
        return "3231";
    }

    @NotNull
    @Override
    public String getReportId() {
        return "3230";
    }

    @NotNull
    @Override
    public String getReportTitle() {
        // Reuses the end text, which onFilterChanged sets to the vehicle name from the summary
        // row.
        return getEndText();
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @NotNull
    @Override
    public String getDetailTitle() {
        String string = getString(com.gentrax.gentrax.R.string.violation_detail);
        // Kotlin null check that throws if getString returned null, keeping the @NotNull contract
        // of this override.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.violation_detail)");
        return string;
    }

    @NotNull
    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @NotNull
    @Override
    public String getSubjectLabel() {
        String string = getString(com.gentrax.gentrax.R.string.master_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_date_time)");
        return string;
    }

    @NotNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built by ViolationDetailItem's companion from the given headers, with
        // this activity as the context.
        return ViolationDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ViolationDetailAdapter createAdapter() {
        return new ViolationDetailAdapter(this);
    }

    @NotNull
    @Override
    public BaseTableAdapter<ViolationDetailItem> createTable(
            @NotNull FixTableLayout fixTableLayout,
            @NotNull ArrayList<TitleItem> titleItems,
            @NotNull ArrayList<TitleItem> bottomTextItems,
            @NotNull String cornerText) {
        // Each check throws a NullPointerException naming the parameter if the caller passed null.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void openDetail(@NotNull ViolationDetailItem item) {
        // The vehicle id held in the column-count field travels under the key vehicleNo, and the
        // whole tapped row under violationDetailData.
        startActivity(new Intent(this, ViolationMapActivity.class)
                .putExtra("vehicleNo", getColumnCount())
                .putExtra("violationDetailData", item));
    }

    @Override
    public void reloadData() {
        // Uses the vehicle id and the two calendars set by onFilterChanged, plus the current
        // filter state.
        getBaseReportViewModel().loadViolationDetail(getColumnCount(), getStartCalendar(), getEndCalendar(), getFilterState());
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the violation shimmer card layout with the count 4 for the loading placeholder.
        return new Pair<>(com.gentrax.gentrax.R.layout.lay_violation_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, skipping any back handling of the base class.
        finish();
    }

    @Override
    public void onFilterChanged() {
        Serializable object = getIntent().getSerializableExtra("violationSummaryData");
        // With no summary row in the Intent, the id, name, dates and date position keep their
        // previous values.
        if (object != null) {
            ViolationSummaryItem item = (ViolationSummaryItem) object;
            setEndText(item.getVehicleName());
            // The vehicle id arrives as text: "17" gives 17, while a null or non-numeric value
            // makes parseInt throw NumberFormatException.
            setColumnCount(Integer.parseInt(item.getVehicleId()));
            // Missing from or to extras default to 0, setting that calendar to the epoch start.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            // Without a datePosition extra the position becomes 1.
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }
}
