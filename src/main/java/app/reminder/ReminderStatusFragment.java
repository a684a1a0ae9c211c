/*
 * Shows reminder status items as a table, filtered by vehicle, maintenance and status, and lets
 * the user acknowledge a reminder. loadData sends the three stored filters to fetchReport.
 * processData sorts the returned list so overdue items come before due, and due before upcoming.
 * The table adapter reports acknowledge taps back to this fragment, which opens
 * ReminderStatusAcknowledgeActivity through an activity result launcher. An OK result from that
 * screen reloads the table. A refresh loads if filters are ready, otherwise shows the filter
 * dialog, and stops the refresh indicator either way.
 */
package app.reminder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.ReminderFilterDialog;
import app.adapters.ReminderStatusTableAdapter2;
import app.reports.BaseReportFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.reports.reminder.ReminderStatusAcknowledgeActivity;

public final class ReminderStatusFragment extends BaseReportFragment<ReminderStatusReportItem> implements ReminderFilterDialog.FilterListener, ReminderStatusTableAdapter2.ReminderActionListener {
   private String vehicleFilter;
   private String maintenanceFilter;
   private String statusFilter;
   /**
    * Created in the constructor because AndroidX requires registerForActivityResult to be called
    * before the fragment is created, which is why it can be final.
    */
   private final ActivityResultLauncher<Intent> resultLauncher;

   public ReminderStatusFragment() {
      this.vehicleFilter = "0";
      this.maintenanceFilter = "0";
      // The status filter starts as the word "All" while the two id filters start as "0".
      this.statusFilter = "All";
      ReminderStatusFragment fragment = this;
      // The lambda only forwards to the static handler, passing the captured fragment and the
      // returned result.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAcknowledgeResult(fragment, result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…ApiDataFromServer()\n    }");
      this.resultLauncher = launcher;
   }

   // Reloads the report once the acknowledge screen returns RESULT_OK
   private static final void onAcknowledgeResult(ReminderStatusFragment fragment, ActivityResult result) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Any other result code, such as a cancelled acknowledgement, leaves the current table as it
      // is.
      if (result.getResultCode() == Activity.RESULT_OK) {
         fragment.loadData();
      }

   }

   @Override
   public void loadData() {
      super.loadData();
      // Filters go in vehicle, maintenance, status order; companyIds and branchIds from
      // applyFilters are never stored, so they never reach this call.
      this.getPresenter().fetchReport(this.vehicleFilter, this.maintenanceFilter, this.statusFilter);
   }

   @Override
   public ArrayList<ReminderStatusReportItem> processData(Object data) {
      Intrinsics.checkNotNullParameter(data, "data");
      ArrayList reportsList = castToList(data);
      // When castToList gives null the data is not treated as a list, and the base class's
      // processing is used unsorted.
      if (reportsList != null) {
         // Overdue first, then due, then upcoming
         Pair[] statusPriority = new Pair[]{TuplesKt.to("overdue", 1), TuplesKt.to("due", 2), TuplesKt.to("upcoming", 3)};
         // Keys are lowercase to match the lowercased statuses in StatusComparator: "Overdue"
         // becomes "overdue" and gets priority 1.
         Map statusOrder = MapsKt.mapOf(statusPriority);
         ArrayList sortedList = new ArrayList();
         // Kotlin's sortedWith is stable, so items with the same status keep their server order; a
         // status missing from the map gets a null priority, which compareValues places first. For
         // example, statuses "Due", "Closed", "Overdue" end up ordered "Closed", "Overdue", "Due".
         sortedList.addAll(CollectionsKt.sortedWith(reportsList, new StatusComparator(statusOrder)));
         return sortedList;
      } else {
         return super.processData(data);
      }
   }

   @Override
   public FilterDialog createProgressDialog() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The dialog gets this fragment as its FilterListener, so applying filters calls
      // applyFilters below.
      return new ReminderFilterDialog(activity, this);
   }

   @Override
   public String getTabName() {
      return "Overview";
   }

   @Override
   public String getTitle() {
      String title = this.requireActivity().getString(R.string.REMINDER_STATUS);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getStr…R.string.REMINDER_STATUS)");
      return title;
   }

   @Override
   public String getSubtitle() {
      String subtitle = this.requireActivity().getString(R.string.REMINDER_STATUS);
      Intrinsics.checkNotNullExpressionValue(subtitle, "requireActivity().getStr…R.string.REMINDER_STATUS)");
      return subtitle;
   }


   @Override
   public ArrayList getTitleItems(List headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      ReminderStatusReportItem.Companion companion = ReminderStatusReportItem.Companion;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public void applyFilters(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds) {
      Intrinsics.checkNotNullParameter(companyIds, "companyIds");
      Intrinsics.checkNotNullParameter(branchIds, "branchIds");
      Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
      Intrinsics.checkNotNullParameter(maintenanceIds, "maintenanceIds");
      Intrinsics.checkNotNullParameter(statusIds, "statusIds");
      // Only the vehicle, maintenance and status selections are kept; the company and branch ids
      // are checked for null and then dropped.
      this.vehicleFilter = vehicleIds;
      this.maintenanceFilter = maintenanceIds;
      this.statusFilter = statusIds;
      this.requireActivity().invalidateOptionsMenu();
      this.setFilterLabel("Filter");
      // Runs after the fields change, so the reload uses the new filters; the event is logged
      // after the reload is started.
      this.loadData();
      this.logEvent("report_filter", this.getReportKey());
   }

   @Override
   public String getReportKey() {
      return "report_schedule";
   }

   @Override
   public String getModuleId() {
      // Module id and report id are the same value for this report.
      return "3026";
   }

   @Override
   public String getSecondaryTitle() {
      String secondaryTitle = this.requireActivity().getString(R.string.master_object);
      Intrinsics.checkNotNullExpressionValue(secondaryTitle, "requireActivity().getStr…g(R.string.master_object)");
      return secondaryTitle;
   }

   public ReminderStatusTableAdapter2 createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      // bottomTextItems is not passed on; this fragment is handed in as the ReminderActionListener
      // so acknowledge taps reach onAcknowledgeClick.
      return new ReminderStatusTableAdapter2(fixTableLayout, titleItems, cornerText, this);
   }

   @Override
   public Void createPresenter() {
      return null;
   }

   /**
    * Row taps do nothing here; the only row action is acknowledging through the adapter.
    */
   public void onItemClick(ReminderStatusReportItem item) {
   }

   @Override
   public String getReportId() {
      return "3026";
   }

   @Override
   public void onRefreshRequested() {
      // Loads only when ExtraUtils says the filters are ready; otherwise it prompts for filters,
      // and if there is no dialog nothing is loaded.
      if (ExtraUtils.Companion.isFiltersReady()) {
         this.loadData();
      } else {
         FilterDialog filterDialog = this.getFilterDialog();
         if (filterDialog != null) {
            filterDialog.show();
         }
      }

      // Runs after both branches, so the pull-to-refresh indicator stops even when only the dialog
      // was shown.
      this.setRefreshing(false);
   }

   @Override
   public void onAcknowledgeClick(ReminderStatusReportItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      ActivityResultLauncher<Intent> launcher = this.resultLauncher;
      Intent intent = new Intent(this.requireActivity(), ReminderStatusAcknowledgeActivity.class);
      // Launching through resultLauncher rather than startActivity is what lets an OK result
      // trigger onAcknowledgeResult and reload the table.
      launcher.launch(intent.putExtra("reminderData", item));
   }

   // Orders report items by the priority mapped to their lowercased status
   public static final class StatusComparator<T> implements Comparator {
      /**
       * Maps lowercase status text to Integer priorities; lower numbers sort first.
       */
      final Map statusOrder;

      public StatusComparator(Map statusOrder) {
         this.statusOrder = statusOrder;
      }

      @Override
      public final int compare(Object o, Object o1) {
         ReminderStatusReportItem first = (ReminderStatusReportItem)o;
         // Lowercasing with Locale.ROOT keeps the key lookup independent of the device language,
         // so "DUE" always becomes "due".
         String firstStatus = first.getStatus().toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(firstStatus, "this as java.lang.String).toLowerCase(Locale.ROOT)");
         Comparable firstPriority = (Comparable)this.statusOrder.get(firstStatus);
         ReminderStatusReportItem second = (ReminderStatusReportItem)o1;
         String secondStatus = second.getStatus().toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(secondStatus, "this as java.lang.String).toLowerCase(Locale.ROOT)");
         // compareValues treats a null priority as smaller than any number, so unmapped statuses
         // sort ahead of "overdue", and two unmapped statuses compare as equal.
         return ComparisonsKt.compareValues(firstPriority, (Comparable)this.statusOrder.get(secondStatus));
      }
   }
}
