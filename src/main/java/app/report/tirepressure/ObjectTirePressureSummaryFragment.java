/*
 * Configures the per-object tire pressure summary report for BaseReportFragment, supplying titles,
 * column headers, the table adapter, the filter dialog and detail navigation. Each load sends only
 * the base class's date range and the stored vehicle ids to the view model, with no extra filter
 * params. onFilterApplied stores the new vehicle ids and reloads. onFilterChanged either reloads
 * or opens the dialog, depending on a global filter flag. A tapped row opens the detail activity
 * carrying only that row.
 */
package app.report.tirepressure;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ObjectTirePressureSummaryItem;
import welratec.trakzee.reports.tirepressure.ObjectTirePressureDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectTirePressureSummaryFragment extends BaseReportFragment<ObjectTirePressureSummaryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Shared instance of the nested Companion, which has no fields or methods.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Vehicle ids for every fetch. It starts as "0", and only onFilterApplied replaces it.
     */
    private String vehicleFilter = "0";
    private String statusFilter = "Open";

    @Override
    public void loadData() {
        super.loadData();
        // The base class loads first, then the request takes the current start and end calendars
        // and the stored vehicle ids.
        getViewModel().fetchObjectTirePressureSummary(this.getStartCalendar(), this.getEndCalendar(), vehicleFilter);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Reuses the AC misuse shimmer card layout, paired with the integer 6.
        return new Pair<>(Integer.valueOf(R.layout.lay_acmisuse_summary_card_shimmer_item), Integer.valueOf(6));
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment is the listener, so dialog results come back through onFilterApplied.
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.object_tire_pressure_report);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ect_tire_pressure_report)");
        return string;
    }

    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.object_tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ing.object_tire_pressure)");
        return string;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        ObjectTirePressureSummaryItem.Companion companion = ObjectTirePressureSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getScreenName() {
        return "object_tire_pressure_summary";
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getSubjectLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before loadData so the reload uses the new ids. Company and branch ids are only
        // null-checked. Unlike the fuel report, this step neither invalidates the menu nor logs
        // events.
        this.vehicleFilter = vehicleIds;
        loadData();
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");

        // Gets the same layout, titles, bottom texts and corner text that the base class passes
        // in, with no changes.
        BaseTableAdapter baseTableAdapter = new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);

        return baseTableAdapter;
    }

    @Override
    public Void createAdapter() {
        return null;
    }


    public void openDetail(ObjectTirePressureSummaryItem data) {
        // createIntent from the base class targets the detail class. Only the row is attached,
        // under "objectTirePressureSummary", with no date range.
        Intent intent = this.createIntent(ObjectTirePressureDetail.class).putExtra("objectTirePressureSummary", data);
        this.startActivity(intent);
    }

    @Override
    public String getReportCode() {
        return "2998";
    }

    @Override
    public void onFilterChanged() {
        // With the global filter flag set, the data reloads. Otherwise the filter dialog opens, if
        // the base class provides one.
        if (ExtraUtils.Companion.isFilterApplied()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the private one and
         * is what builds COMPANION.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
