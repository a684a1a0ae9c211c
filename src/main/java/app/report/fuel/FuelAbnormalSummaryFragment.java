/*
 * Configures the fuel-abnormality summary report on top of BaseReportFragment, which calls these
 * overrides for titles, table columns, placeholders, the filter dialog and detail navigation. Each
 * load sends the base class's start and end calendars, this fragment's stored vehicle ids and the
 * base class's filter params to the view model. The filter dialog returns the chosen vehicle ids
 * through onFilterApplied, which stores them and reloads. onFilterChanged reloads or opens the
 * dialog, depending on a global filter flag. Tapping a row opens the detail activity with that row
 * and the current date range.
 */
package app.report.fuel;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.adapters.FuelAbnormalSummaryAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fuelabnormal.FuelAbnormalDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FuelAbnormalSummaryFragment extends BaseReportFragment<FuelAbnormalSummaryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Vehicle ids sent with every fetch. It stays "0" until onFilterApplied replaces it, and no
     * other method here writes it.
     */
    private String vehicleFilter = "0";

    @Override
    public void loadData() {
        super.loadData();
        // super.loadData runs first so the base class does its own work before this request goes
        // out with the current range and filters.
        getViewModel().fetchFuelAbnormalSummary(getStartCalendar(), getEndCalendar(), this.vehicleFilter, getFilterParams());
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_fuel_abnormal_summary_card_shimmer_item), Integer.valueOf(3));
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.fuel_abnormal_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ng.fuel_abnormal_summary)");
        return string;
    }

    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.FUEL_ABNORMAL_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ng.FUEL_ABNORMAL_SUMMARY)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        FuelAbnormalSummaryItem.Companion companion = FuelAbnormalSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getScreenName() {
        return "fuel_abnormal_summary";
    }

    @Override
    public String getReportId() {
        // The report id 3462 and the report code 3459 from getReportCode are separate values
        // handed to the base class.
        return "3462";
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
        // The ids are stored before loadData so the reload uses them. Company and branch ids are
        // only null-checked. Invalidating the options menu makes the activity rebuild it, and the
        // filter action and event are logged under this screen's name.
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getScreenName());
    }

    @Override
    public BaseTableAdapter<FuelAbnormalSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FuelAbnormalSummaryAdapter createAdapter() {
        return new FuelAbnormalSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Passes this fragment as the listener, so the dialog's selections come back through
        // onFilterApplied.
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(FuelAbnormalSummaryItem data) {
        // The dates go as epoch milliseconds taken from the two calendars, under "from" and "to",
        // next to the tapped row and the selected date position.
        Intent intent = new Intent(getActivity(), FuelAbnormalDetailActivity.class).putExtra("fuelTripSummaryData", data).putExtra("from", getStartCalendar().getTime().getTime()).putExtra("to", getEndCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition());
        startActivity(intent);
        // Clears the stored detail extra after the detail screen has been started.
        getAppPrefs().setDetailExtra("");
    }

    @Override
    public String getReportCode() {
        return "3459";
    }

    @Override
    public void onFilterChanged() {
        // If the global filter flag is set, the data reloads with the stored values. Otherwise the
        // filter dialog is shown, and only if the base class has one.
        if (ExtraUtils.Companion.isFilterApplied()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
