/*
 * Shows the ADAS and DMS event summary grouped by object (vehicle) and lets the user narrow it to
 * chosen vehicles. A filter change reloads the report at once when a saved filter exists, and
 * otherwise shows the filter dialog. Applying the dialog stores the vehicle ids, which loadReport
 * sends to the view model with the date range and report options. Tapping a row opens the detail
 * screen with that item and the range in epoch milliseconds.
 */
package app.adas.summary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import welratec.trakzee.adapters.AdasDmsObjectSummaryAdapter;
import report.overview.adapter.BaseTableAdapter;
import app.filter.FilterDialog2;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import app.dialog2.FilterDialog;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;

public final class AdasDmsObjectSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Starts empty, so a report loaded before any filter is applied sends an empty vehicle id
     * string.
     */
    private String vehicleIds = "";

    @Override
    public void onFilterChanged() {
        // No extra lists are fetched here; the dialog is built without outside data.
        if (ExtraUtils.Companion.hasSavedFilter()) {
            loadReport();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void loadReport() {
        super.loadReport();
        // Reads the vehicleIds field, so onFilterApplied must set it before calling this.
        getReportViewModel().loadAdasDmsObjectSummary(getFromCalendar(), getToCalendar(), vehicleIds, getReportOptions());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_adas_object_summary_card_shimmer_item, 7);
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Kotlin default-argument constructor; mask 28 keeps the last three parameters at their defaults
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.adas_dms_events);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.adas_dms_events);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AdasDmsObjectSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "adas_dms_object_summary";
    }

    @Override
    public String getReportId() {
        return "3364";
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids are ignored, and the field is
        // set first because loadReport reads it.
        this.vehicleIds = vehicleIds;
        // Tells Android the options menu changed so it is rebuilt for the new filter.
        requireActivity().invalidateOptionsMenu();
        setActionSource("Filter");
        loadReport();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<AdasDmsObjectSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public AdasDmsObjectSummaryAdapter createAdapter() {
        return new AdasDmsObjectSummaryAdapter();
    }

    @Override
    public void openDetail(AdasDmsObjectSummaryItem item) {
        // Opens the same driver detail activity with the same extras as the driver summary screen,
        // with the range passed as epoch milliseconds.
        startActivity(
                new Intent(getActivity(), AdasDmsDriverDetail.class)
                        .putExtra("adas_dms_object_summary_data", item)
                        .putExtra("from", getFromCalendar().getTime().getTime())
                        .putExtra("to", getToCalendar().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())

        );
        // Runs after startActivity, setting the saved filter to an empty string.
        getSessionHelper().setSavedFilter("");
    }

    @Override
    public String getReportCode() {
        return "3363";
    }
}
