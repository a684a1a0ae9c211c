/*
 * Shows a summary report of AC misuse for a date range, built on BaseReportFragment, and opens a
 * detail screen for a tapped row. Filter choices arrive through onFilterApplied and are kept in
 * fields. They are passed to the view model on every reloadData and forwarded to the detail
 * activity. The report status sent with each load starts as "Open" and becomes "Filter" once a
 * filter is applied. loadDataOrShowDialog chooses between loading at once and showing the filter
 * dialog first.
 */
package app.report.acmisused;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterLoader;

import app.dialog2.FilterDialog;

import app.reports.BaseReportFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.adapters.AcMisusedSummaryAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.acmisused.AcMisusedDetailActivity;

public final class AcMisusedSummaryFragment extends BaseReportFragment<AcMisusedSummaryItem> implements FilterLoader.FilterListener {
   /**
    * These three fields stay null until onFilterApplied runs, so any earlier reload or detail
    * launch passes null for them.
    */
   private String vehicleIds;
   private String limitType;
   private String duration;
   /**
    * Sent with each load; this class only ever changes it to "Filter", never back to "Open".
    */
   private String reportStatus = "Open";

   @Override
   public String getReportId() {
      return "1361";
   }

   @Override
   public void reloadData() {
      super.reloadData();
      // The base reload runs before the request is made, and the view model gets the current date
      // range together with the stored filter state.
      this.getViewModel().loadAcMisusedSummary(this.getFromCalendar(), this.getToCalendar(), this.vehicleIds, this.reportStatus, this.limitType, this.duration);
   }

   @Override
   public Pair<Integer, Integer> getShimmerPlaceholder() {
      return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
   }

   @Override
   public String getOverviewTitle() {
      return "Overview";
   }

   @Override
   public boolean hasFilterMenu() {
      return true;
   }

   @Override
   public String getToolbarTitle() {
      String string = this.requireActivity().getString(R.string.ac_misused_summary);
      Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…tring.ac_misused_summary)");
      return string;
   }

   @Override
   public String getReportTitle() {
      String string = this.requireActivity().getString(R.string.AC_MISUSED_SUMMARY);
      Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…tring.AC_MISUSED_SUMMARY)");
      return string;
   }

   @Override
   public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      AcMisusedSummaryItem.Companion companion = AcMisusedSummaryItem.Companion;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Column titles are built by the item companion, which needs an activity context as well as
      // the headers.
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public String getReportName() {
      return "ac_misused_summary";
   }

   @Override
   public String getReportTypeId() {
      return "1363";
   }

   @Override
   public String getMasterObjectLabel() {
      String string = this.requireActivity().getString(R.string.master_object);
      Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
      return string;
   }

   @Override
   public BaseTableAdapter<AcMisusedSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      // A plain base adapter is returned, with no report-specific table behaviour added.
      return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, String limitType, String duration) {
      // Company and branch ids are null-checked but not stored, so they have no effect on the
      // reload.
      Intrinsics.checkNotNullParameter(companyIds, "companyIds");
      Intrinsics.checkNotNullParameter(branchIds, "branchIds");
      Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
      Intrinsics.checkNotNullParameter(limitType, "limitType");
      Intrinsics.checkNotNullParameter(duration, "duration");
      // The fields are written before reloadData, so the new request uses these values rather than
      // the previous ones.
      this.vehicleIds = vehicleIds;
      this.limitType = limitType;
      this.duration = duration;
      // The activity rebuilds its options menu before the reload starts.
      this.requireActivity().invalidateOptionsMenu();
      this.reportStatus = "Filter";
      this.reloadData();
      this.logEvent("report_filter", this.getReportName());
   }

   @Override
   public AcMisusedSummaryAdapter createFilterController() {
      return new AcMisusedSummaryAdapter();
   }

   @Override
   public FilterLoader createLoader() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Parses the same id that getReportId returns, so changing one without the other gives the
      // loader a different report id.
      int reportId = Integer.parseInt("1361");
      // This fragment is passed as the listener, which is how onFilterApplied receives the chosen
      // values.
      return new FilterLoader(activity, this, reportId, false, 0, 24, null);
   }

   @Override
   public void openDetailScreen(AcMisusedSummaryItem item) {
      // The detail screen receives several extras: the row, the stored limit type and duration,
      // both range ends as epoch milliseconds, and the date position. The limit type and duration
      // are null if no filter was applied yet.
      this.startActivity((new Intent(this.getActivity(), AcMisusedDetailActivity.class)).putExtra("AcMisusedSummaryData", item).putExtra("AcMisusedBasedOn", this.limitType).putExtra("AcMisusedDuration", this.duration).putExtra("from", this.getFromCalendar().getTime().getTime()).putExtra("to", this.getToCalendar().getTime().getTime()).putExtra("datePosition", this.getDatePosition()));
      // The search query is cleared after the detail activity has been started.
      this.getReportHost().setSearchQuery("");
   }

   @Override
   public void loadDataOrShowDialog() {
      // When filtering is enabled the report loads directly. Otherwise this call only shows the
      // filter dialog, and if there is no dialog it does nothing.
      if (ExtraUtils.Companion.isFilterEnabled()) {
         this.reloadData();
      } else {
         FilterDialog filterDialog = this.getFilterDialog();
         if (filterDialog != null) {
            filterDialog.show();
         }

      }
   }
}
