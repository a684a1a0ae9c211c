/*
 * Shows the geofence visit detail table of PririTiaDetailItem rows for one vehicle by filling in
 * the hooks of BaseReportDetailActivity. onFilterChanged copies the vehicle id, type and name, the
 * date range and datePosition from the priritiaSummaryData intent extra into base-class state,
 * then sets the table's vertical header text color. reloadData runs the base reload and then
 * passes the vehicle id, both calendars and the filter state to loadPririTiaDetail. The titles use
 * the stored vehicle name, and the subject column uses the geofence label string.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import report.overview.adapter.BaseTableAdapter;


import report.overview.model.TableRowItem;

import welratec.trakzee.models.PririTiaDetailItem;
import welratec.trakzee.models.PririTiaSummeryItem;

import app.binding.ActivityBaseReportDetailBinding;
import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class PririTiaDetailActivity extends BaseReportDetailActivity<PririTiaDetailItem> {
   @Override
   public String getReportTitle() {
      // Returns the vehicle name that onFilterChanged sets from the summary item.
      return this.getEndText();
   }

   @Override
   public String getTabTitle() {
      return "Detail";
   }

   @Override
   public String getSummaryTitle() {
      String title = this.getString(R.string.geofence_visit_detail);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.geofence_visit_detail)");
      return title;
   }

   @Override
   public String getScreenTitle() {
      return this.getEndText();
   }


   @Override
   public ArrayList getTitleItems(List headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      return PririTiaDetailItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public Void createAdapter() {
      return null;
   }

   @Override
   public String getReportKey() {
      return "geofence_visit_detail";
   }

   public void openDetail(PririTiaDetailItem item) {
   }

   @Override
   public String getReportId() {
      return "1434";
   }

   @Override
   public String getSubjectLabel() {
      String label = this.getString(R.string.geofence_label);
      Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.geofence_label)");
      return label;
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
   public void reloadData() {
      // The base reload runs first, then this report's request for the vehicle id held in
      // getColumnCount.
      super.reloadData();
      this.getBaseReportViewModel().loadPririTiaDetail(this.getColumnCount(), this.getStartCalendar(), this.getEndCalendar(), this.getFilterState());
   }

   @Override
   public void onBackPressed() {
      // Closes the screen without the inherited back handling.
      this.finish();
   }

   @Override
   public String getReportCode() {
      return "1432";
   }

   @Override
   public void onFilterChanged() {
      // When this extra is absent, only the header color below is applied.
      Serializable summaryExtra = this.getIntent().getSerializableExtra("priritiaSummaryData");
      if (summaryExtra != null) {
         PririTiaSummeryItem item = (PririTiaSummeryItem)summaryExtra;
         this.setColumnCount(item.getVehicleId());
         this.setStartText(item.getVehicleType());
         this.setEndText(item.getVehicleName());
         String firstPart;
         // exportTo becomes the first "/"-separated part of exportFrom, for example "mi/h" gives
         // "mi". A value without "/" gives an empty string.
         if (StringsKt.contains(this.getExportFrom(), "/", false)) {
            String exportFrom = this.getExportFrom();
            List<String> parts = (new Regex("/")).split(exportFrom, 0);
            // drop trailing empty parts before taking the first one
            int keepCount = 0;
            if (!parts.isEmpty()) {
               ListIterator<String> partIterator = parts.listIterator(parts.size());
               while (partIterator.hasPrevious()) {
                  if (partIterator.previous().length() != 0) {
                     // keepCount is the index of the last non-empty part plus one. For "/km", the
                     // parts are ["", "km"], so keepCount is 2 and the first part taken is the
                     // empty string.
                     keepCount = partIterator.nextIndex() + 1;
                     break;
                  }
               }
            }

            Collection trimmedParts;
            if (keepCount > 0) {
               trimmedParts = CollectionsKt.take(parts, keepCount);
            } else {
               trimmedParts = CollectionsKt.emptyList();
            }

            firstPart = ((String[])trimmedParts.toArray(new String[0]))[0];
         } else {
            firstPart = "";
         }

         this.setExportTo(firstPart);
         // Missing time extras default to 0 millis, and datePosition defaults to 1.
         this.getStartCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
         this.getEndCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
         this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
      }

      ((ActivityBaseReportDetailBinding) this.getBinding()).panelTableView.fixTableLayout
         .setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
   }
}
