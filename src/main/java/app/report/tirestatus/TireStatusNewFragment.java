/*
 * Configures a monthly tire status report on BaseReportFragment using a TireFilterDialog. Its
 * onFilterApplied callback stores company ids, branch ids, a year and a month, then reloads.
 * loadData passes exactly those four values to the view model; it makes no base call, uses no page
 * number and does no table clearing. When the view is ready, the screen fetches if online or shows
 * the filter dialog otherwise, then turns paging off, sets up the table and recolours the vertical
 * header text.
 */
package app.report.tirestatus;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.ReportBinding;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.TireFilterDialog;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireStatusNewItem;

import kotlin.jvm.internal.Intrinsics;

public final class TireStatusNewFragment
        extends BaseReportFragment<TireStatusNewItem>
        implements TireFilterDialog.FilterApplyListener {

    /**
     * Ids start at "0" and year and month at 0, so a first load while online sends these defaults
     * before any filter is applied.
     */
    private String selectedCompanyIds = "0";
    private String selectedBranchIds = "0";
    private int selectedYear;
    private int selectedMonth;

    @Override
    public void loadData() {
        // All four filter values are read at call time, so a reload from onFilterApplied uses the
        // new selection.
        getViewModel().fetchTireStatusNew(selectedCompanyIds, selectedBranchIds, selectedYear, selectedMonth);
    }

    @Override
    public FilterDialog createController() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The fragment is the listener, so applying the dialog calls onFilterApplied below.
        return new TireFilterDialog(activity, this);
    }

    @Override
    public String getModuleName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.TIRE_STATUS);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.TIRE_STATUS)");
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.TIRE_STATUS);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.TIRE_STATUS)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        TireStatusNewItem.Companion companion = TireStatusNewItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, list);
    }

    @Override
    public String getReportKey() {
        // This is the same key TireStatusFragment uses, so filter events from both screens are
        // logged under one key.
        return "tire_status";
    }

    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public String getObjectLabel() {
        String string = requireActivity().getString(R.string.object_no);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.object_no)");
        return string;
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, int year, int month) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        // All four values are replaced before the reload, so the fetch never combines old and new
        // filters.
        selectedCompanyIds = companyIds;
        selectedBranchIds = branchIds;
        selectedYear = year;
        selectedMonth = month;

        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(TireStatusNewItem item) {
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A plain BaseTableAdapter is returned; the header colour is set on the table layout in
        // onViewReady instead.
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createModel() {
        return null;
    }

    @Override
    public String getReportId() {
        return "3096";
    }

    @Override
    public void onViewReady() {

        if (ExtraUtils.Companion.isOnline()) {
            loadData();
        }else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // Paging is switched off and the table is set up after the first fetch request has been
        // issued.
        setPagingEnabled(false);
        setupTable();
        ((ReportBinding) getBinding()).reportTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }
}
