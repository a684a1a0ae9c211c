/*
 * Lists reminder rules as a table report that has no filter, fetching everything through the
 * presenter's fetchData. The menu gains an add action beside the base report menu. The add action
 * and row taps both open ReminderActivity with a "reminderData" extra. Add passes a fresh empty
 * ReminderOverviewItem with isEditMode false. A row tap passes the tapped item with isEditMode
 * true. A refresh request always reloads directly without checking filter readiness.
 */
package app.reminder;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.ui2.BaseRecyclerAdapter;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.reminder.ReminderActivity;

public final class ReminderOverviewFragment extends BaseReportFragment<ReminderOverviewItem> {
   @Override
   public void loadData() {
      super.loadData();
      // fetchData takes no filter arguments, matching hasFilter returning false for this report.
      this.getPresenter().fetchData();
   }

   @Override
   public FilterDialog createProgressDialog() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The dialog is built with the activity and literal arguments only; no listener is
      // registered, since there are no filters to apply.
      return new FilterDialog(activity, false, 0, 6, null);
   }

   @Override
   public String getTabName() {
      return "Overview";
   }

   @Override
   public String getTitle() {
      String title = this.requireActivity().getString(R.string.drawer_3021);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getString(R.string.drawer_3021)");
      return title;
   }

   @Override
   public String getSubtitle() {
      String subtitle = this.requireActivity().getString(R.string.drawer_3021);
      Intrinsics.checkNotNullExpressionValue(subtitle, "requireActivity().getString(R.string.drawer_3021)");
      return subtitle;
   }

   @Override
   public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      // Unlike the other reports, the companion maps headers to column titles without needing an
      // activity.
      return ReminderOverviewItem.Companion.getTitleItems(headers);
   }

   @Override
   public String getReportKey() {
      return "reminder_rule";
   }

   @Override
   public boolean hasFilter() {
      // Tells the base report that this screen offers no filter selection.
      return false;
   }

   @Override
   public String getModuleId() {
      // This report supplies an empty module id.
      return "";
   }

   @Override
   public String getSecondaryTitle() {
      String secondaryTitle = this.requireActivity().getString(R.string.reminder_type);
      Intrinsics.checkNotNullExpressionValue(secondaryTitle, "requireActivity().getStr…g(R.string.reminder_type)");
      return secondaryTitle;
   }

   @Override
   public BaseTableAdapter<ReminderOverviewItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      return new BaseTableAdapter<ReminderOverviewItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public BaseRecyclerAdapter<ReminderOverviewItem, ?> createPresenter() {
      return null;
   }

   // The add action that opens a blank reminder (below) sits beside the report's export menu.
   @Override
   public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_add, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == R.id.menu_add) {
         // A new blank ReminderOverviewItem with isEditMode false makes ReminderActivity start a
         // new reminder, while onItemClick uses the same extra key with true for editing.
         Intent intent = (new Intent(this.requireActivity(), ReminderActivity.class)).putExtra("reminderData", new ReminderOverviewItem()).putExtra("isEditMode", false);
         this.startActivity(intent);
      }

      // The base result is returned even after handling menu_add, so the base class still sees
      // every selected item, including the add action.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onItemClick(ReminderOverviewItem dataItem) {
      // The tapped item is sent as the reminder to edit, using the same "reminderData" key as the
      // add action.
      Intent intent = (new Intent(this.requireActivity(), ReminderActivity.class)).putExtra("reminderData", dataItem).putExtra("isEditMode", true);
      this.startActivity(intent);
   }

   @Override
   public String getReportId() {
      return "3021";
   }

   @Override
   public void onRefreshRequested() {
      // No readiness check or dialog here: without filters a refresh is just a reload.
      this.loadData();
   }
}
