/*
 * Shows the RAG score report, which can be viewed as a table or as cards. RagScoreFilterDialog
 * hands company, branch and rag score ids to applyRagFilter. These ids are kept in fields, and
 * loadData sends them with the date range and the selected filter to the view model. The rag score
 * line and toolbar are shown only in card mode. getDataList sets them when data arrives, and
 * onOptionsItemSelected sets them when the user switches views. Tapping a row opens
 * RagScoreDetailActivity with the item and the current date range.
 */
package app.report.ragscore;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.report.ragscore.RagScorePresenter;

import report.overview.adapter.BaseTableAdapter;


import app.filter.RagScoreFilterDialog;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RagScoreItem;
import welratec.trakzee.reports.ragscore.RagScoreDetailActivity;

import report.overview.model.TitleItem;

import app.reports.BaseReportFragment;

import app.ui.helpers.StringUtilsKt;

import app.dialog2.FilterDialog;

public final class RagScoreFragment extends BaseReportFragment<RagScoreItem> implements RagScoreFilterDialog.RagScoreFilterListener {

    /**
     * ragScoreIds starts empty while company and branch start as "0". These values are sent
     * unchanged until the first applyRagFilter.
     */
    private String ragScoreIds = "";
    private String companyIds = "0";
    private String branchIds = "0";

    @NonNull
    @Override
    public FilterDialog createViewModel() {
        return new RagScoreFilterDialog(requireActivity(), this);
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_ragscore_summary_card_shimmer_item, 8);
    }

    @NonNull
    @Override
    public ArrayList<RagScoreItem> getDataList(@NonNull Object data) {
        // The cast is unchecked: any ArrayList is accepted as a list of RagScoreItem. Anything
        // else, including null, goes to the base implementation.
        ArrayList<RagScoreItem> summaryList = data instanceof ArrayList ? (ArrayList<RagScoreItem>) data : null;
        if (summaryList != null) {
            View ragScoreLine = getBinding().ragScoreLine;
            // With report mode 1 the rag score line and toolbar are shown. Any other mode hides
            // them, so the visibility matches the mode each time data arrives.
            StringUtilsKt.setVisible(ragScoreLine, getViewMode().getReportMode() == 1);
            ConstraintLayout toolbar = getBinding().cvRagScoreToolbar;
            StringUtilsKt.setVisible(toolbar, getViewMode().getReportMode() == 1);

            return summaryList;
        }
        return super.getDataList(data);
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.RAG_SCORE);
    }

    @NonNull
    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.RAG_SCORE);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return RagScoreItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getSummaryKey() {
        return "rag_score";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_driver);
    }

    @NonNull
    @Override
    public BaseTableAdapter<RagScoreItem> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Besides the stored ids, this also passes getSelectedFilter. Its value is therefore read
        // at load time, not when the filter is applied.
        getReportViewModel().loadRagScore(getFromCalendar(), getToCalendar(), ragScoreIds, companyIds, branchIds, getSelectedFilter());
    }

    @Override
    public void applyRagFilter(@NonNull String companyIds, @NonNull String branchIds, @NonNull String ragScoreIds) {
        // All three ids are stored before loadData, because loadData reads these fields.
        this.ragScoreIds = ragScoreIds;
        requireActivity().invalidateOptionsMenu();
        setLoadSource("Filter");
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        loadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The table item hides the rag score line and toolbar and the card item shows them; any
        // other item leaves them as they are.
        if (id == R.id.menu_table) {
            View ragScoreLine = getBinding().ragScoreLine;
            StringUtilsKt.setVisible(ragScoreLine, false);
            ConstraintLayout toolbar = getBinding().cvRagScoreToolbar;
            StringUtilsKt.setVisible(toolbar, false);
        } else if (id == R.id.menu_card) {
            View ragScoreLine = getBinding().ragScoreLine;
            StringUtilsKt.setVisible(ragScoreLine, true);
            ConstraintLayout toolbar = getBinding().cvRagScoreToolbar;
            StringUtilsKt.setVisible(toolbar, true);
        }

        // The base class is called for every item, including these two, so its own handling of
        // table and card switching still runs.
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public RagScorePresenter createPresenter() {
        return new RagScorePresenter();
    }

    @Override
    public void onRowClick(@NonNull RagScoreItem ragScoreItem) {
        // from and to are passed as epoch milliseconds through Calendar.getTime().getTime(). The
        // item itself goes in as the ragSummaryData extra.
        startActivity(new Intent(getActivity(), RagScoreDetailActivity.class)
                .putExtra("ragSummaryData", ragScoreItem)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
        // The host's search text is cleared after the detail screen is started.
        getHostActivity().setSearchText("");
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "2205";
    }

    @Override
    public void onResumeLoad() {
        // Loads now if the shared ExtraUtils filter flag is set, otherwise opens the filter
        // dialog. Unlike the fence reports, no header colour is set here.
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
