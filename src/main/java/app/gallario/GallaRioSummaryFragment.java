/*
 * Shows a vehicle tire allocation summary as a table report, with the shared report behaviour
 * taken from BaseReportFragment. Three filter strings (company, branch, vehicle) start at "0" and
 * are sent to the presenter's fetchSummary on every loadData. When the filter dialog applies a
 * selection, applyFilters stores the new values, resets the menu and filter label, reloads, and
 * logs the event. A refresh loads only when ExtraUtils reports the filters ready; otherwise it
 * opens the filter dialog. Tapping a row opens TireEvents with that row attached.
 */
package app.gallario;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import app.gallario.PopupMenuHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.GallaRioAllocationTireSummaryModel;
import welratec.trakzee.reports.vehicletireallocation.TireEvents;

public final class GallaRioSummaryFragment extends BaseReportFragment<GallaRioAllocationTireSummaryModel> implements FilterDialog2.FilterApplyListener {
   /**
    * Filter ids sent to fetchSummary; each holds "0" from the constructor until applyFilters
    * replaces it with the dialog's string.
    */
   private String companyFilter;
   private String branchFilter;
   private String vehicleFilter;

   public GallaRioSummaryFragment() {
      this.companyFilter = "0";
      this.branchFilter = "0";
      this.vehicleFilter = "0";
   }

   @Override
   public void loadData() {
      super.loadData();
      // Passes the current filters in company, branch, vehicle order, so after applyFilters the
      // fetch uses exactly the strings the dialog supplied.
      this.getPresenter().fetchSummary(this.companyFilter, this.branchFilter, this.vehicleFilter);
   }

   @Override
   public Pair<Integer, Integer> getShimmerLayout() {
      // Pairs the shimmer placeholder card layout with the number 5, and the base class receives
      // both values together.
      return new Pair<>(R.layout.lay_vehicle_tire_summary_card_shimmer_item, 5);
   }

   @Override
   public String getTabName() {
      return "Overview";
   }

   @Override
   public String getTitle() {
      // Title and subtitle both resolve the same vehicle_tire string, so they always match.
      String title = this.requireActivity().getString(R.string.vehicle_tire);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getString(R.string.vehicle_tire)");
      return title;
   }

   @Override
   public String getSubtitle() {
      String subtitle = this.requireActivity().getString(R.string.vehicle_tire);
      Intrinsics.checkNotNullExpressionValue(subtitle, "requireActivity().getString(R.string.vehicle_tire)");
      return subtitle;
   }

   @Override
   public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      GallaRioAllocationTireSummaryModel.Companion companion = GallaRioAllocationTireSummaryModel.Companion;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The companion builds the column titles from the server headers and takes the activity as
      // well as the headers.
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public String getReportKey() {
      // This key is also what applyFilters logs with the "report_filter" event.
      return "vehicle_tire_allocation_summary";
   }

   @Override
   public String getModuleId() {
      return "2928";
   }

   @Override
   public String getSecondaryTitle() {
      String secondaryTitle = this.requireActivity().getString(R.string.vehicle);
      Intrinsics.checkNotNullExpressionValue(secondaryTitle, "requireActivity().getString(R.string.vehicle)");
      return secondaryTitle;
   }

   @Override
   public void applyFilters(String companyIds, String branchIds, String vehicleIds) {
      Intrinsics.checkNotNullParameter(companyIds, "companyIds");
      Intrinsics.checkNotNullParameter(branchIds, "branchIds");
      Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
      // The fields are assigned before loadData below so the reload fetches with the new selection
      // rather than the previous one.
      this.companyFilter = companyIds;
      this.branchFilter = branchIds;
      this.vehicleFilter = vehicleIds;
      // Asks the activity to rebuild its options menu so menu items reflect the changed filter
      // state.
      this.requireActivity().invalidateOptionsMenu();
      this.setFilterLabel("Filter");
      this.loadData();
      this.logEvent("report_filter", this.getReportKey());
   }

   @Override
   public BaseTableAdapter<GallaRioAllocationTireSummaryModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public PopupMenuHelper createPresenter() {
      return new PopupMenuHelper();
   }

   @Override
   public FilterDialog2 createProgressDialog() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Passing this fragment as the listener is what routes the dialog's apply action back into
      // applyFilters; the other arguments are fixed literals.
      return new FilterDialog2(activity, this, 0, false, 0, 28, null);
   }

   @Override
   public void onItemClick(GallaRioAllocationTireSummaryModel dataItem) {
      // The clicked row travels to TireEvents under the "dataItem" extra.
      Intent intent = (new Intent(this.requireActivity(), TireEvents.class)).putExtra("dataItem", dataItem);
      this.startActivity(intent);
   }

   @Override
   public String getReportId() {
      return "2927";
   }

   @Override
   public void onRefreshRequested() {
      // The loading state is set before either branch runs, so it is also set when only the filter
      // dialog is shown.
      this.setLoading(true);
      // Data is fetched only once filters are ready; until then the user is sent to the filter
      // dialog, and nothing further happens if no dialog exists.
      if (ExtraUtils.Companion.isFiltersReady()) {
         this.loadData();
      } else {
         FilterDialog filterDialog = this.getFilterDialog();
         if (filterDialog != null) {
            filterDialog.show();
         }
      }

   }
}
