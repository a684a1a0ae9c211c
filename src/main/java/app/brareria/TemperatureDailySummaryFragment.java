/*
 * Supplies a daily temperature summary report to the shared report base class by filling in the
 * titles, report and filter identifiers, table adapter and shimmer layout that the base asks for.
 * It issues the data request through the view model. Company, branch and vehicle selections live
 * in three string fields that the filter dialog replaces through applyFilter, which then reloads.
 * loadReport reads those fields with the session user, the selected project and the start and end
 * calendars, so each reload uses the latest filter. Tapping a row opens a detail activity with
 * that item.
 */
package app.brareria;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TableRowItem;

import app.filter.FilterDialog2;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TemperatureDailySummaryItem;
import welratec.trakzee.reports.temperaturedaily.TemperatureDailyDetailActivity;

import app.reports.BaseReportFragment;

import app.dialog2.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.DateFormatter;

public final class TemperatureDailySummaryFragment
    extends BaseReportFragment<TemperatureDailySummaryItem>
    implements FilterDialog2.FilterApplyListener {

    /**
     * Company, branch and vehicle selections all start as "0" and are sent unchanged until
     * applyFilter replaces them; each is a single string passed straight into the request.
     */
    private String companyIds = "0";

    private String branchIds = "0";

    private String vehicleIds = "0";

    @Override
    public void loadReport() {
        // The base implementation runs first; the request then passes "3291", the same string
        // getFilterId returns, and both calendar bounds formatted from epoch milliseconds.
        super.loadReport();
        this.getViewModel()
            .getBrareRia(
                this.getSession().getUserId(),
                this.getSession().getSelectedProjectId(),
                "3291",
                this.companyIds,
                this.vehicleIds,
                this.branchIds,
                DateFormatter.format(this.getStartCalendar().getTimeInMillis()),
                DateFormatter.format(this.getEndCalendar().getTimeInMillis()));
    }

    @Override
    public kotlin.Pair< Integer, Integer > getShimmerConfig() {
        // Pairs the placeholder shimmer card layout with the number 4 for the base class.
        return new kotlin.Pair<>(com.gentrax.gentrax.R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createAdapter() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The fragment itself is passed as the listener, so applying a filter in this dialog calls
        // back into applyFilter below.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getScreenName() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        String string = this.requireActivity().getString(com.gentrax.gentrax.R.string.temperature_daily_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026emperature_daily_summary)");
        return string;
    }

    @Override
    public String getDailyTitle() {
        String string = this.requireActivity().getString(com.gentrax.gentrax.R.string.temperature_daily);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026string.temperature_daily)");
        return string;
    }

    /**
     * Casts the generic row to the temperature item and delegates to the typed overload; a row of
     * any other type throws ClassCastException.
     */
    public void openDetail(TableRowItem item) {
        openDetail((TemperatureDailySummaryItem) item);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        TemperatureDailySummaryItem.Companion companion = TemperatureDailySummaryItem.Companion;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Header building is delegated to the item's companion, which needs the activity as a
        // Context; requireActivity throws if the fragment is not attached.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportName() {
        return "temperature_daily_summary";
    }

    @Override
    public String getReportId() {
        return "3290";
    }

    @Override
    public String getObjectLabel() {
        String string = this.requireActivity().getString(com.gentrax.gentrax.R.string.object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.`object`)");
        return string;
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The fields are stored before loadReport runs because loadReport reads them to build the
        // request, and the options menu is invalidated so the activity rebuilds it after the
        // change.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        this.requireActivity().invalidateOptionsMenu();
        this.trackAction("Filter");
        this.loadReport();
        this.logAnalyticsEvent("report_filter", this.getReportName());
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void getEmptyView() {
        return null;
    }

    @Override
    public void openDetail(TemperatureDailySummaryItem kTemperatureDailySummaryItem) {
        // The detail screen receives the whole item under "temperatureDailySummaryData" and the
        // base class's current date position under "datePosition", so these keys must match what
        // that activity reads.
        Intent i = new Intent(this.getActivity(), TemperatureDailyDetailActivity.class).
            putExtra("temperatureDailySummaryData", kTemperatureDailySummaryItem).
            putExtra("datePosition", this.getDatePosition());
        this.startActivity(i);
    }

    @Override
    public String getFilterId() {
        return "3291";
    }

    @Override
    public void onRefresh() {
        // When ExtraUtils allows loading without a filter the report just reloads with the current
        // ids; otherwise the filter dialog is shown so a filter gets chosen first, and if the base
        // has no dialog the refresh does nothing.
        if (ExtraUtils.Companion.canLoadWithoutFilter()) {
            this.loadReport();
        } else {
            FilterDialog filterDialog = this.getFilterDialog();
            if(filterDialog != null)
                filterDialog.show();
        }
    }
}
