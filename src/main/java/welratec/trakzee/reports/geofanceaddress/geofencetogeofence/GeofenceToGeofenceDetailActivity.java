/*
 * Shows the geofence-to-geofence trip detail table for one vehicle by filling in the hooks of
 * BaseReportDetailActivity. onFilterChanged copies the vehicle id, type and name, the date range
 * and datePosition from the geofenceToGeofenceSummaryData intent extra into base-class state.
 * reloadData passes that vehicle id, both calendars and the filter state to the view model.
 * castToList numbers the returned rows as trips, and openDetail opens a tapped trip in
 * PlaybackActivity for its own time span when location is enabled.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import report.overview.adapter.BaseTableAdapter;

import app.reports.ReportItem;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.GeofenceToGeofenceDetailItem;
import welratec.trakzee.models.GeofenceToGeofenceSummery;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceToGeofenceDetailActivity extends BaseReportDetailActivity<GeofenceToGeofenceDetailItem> {
   @Override
   public String getReportTitle() {
      // The report and screen titles are the vehicle name that onFilterChanged stores from the
      // summary item through setEndText.
      return this.getEndText();
   }

   @Override
   public String getTabTitle() {
      return "Detail";
   }

   @Override
   public String getSummaryTitle() {
      String title = this.getString(R.string.geofence_to_geofence_trip_detail);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.geofe\u2026_to_geofence_trip_detail)");
      return title;
   }

   @Override
   public String getScreenTitle() {
      return this.getEndText();
   }


   @Override
   public ArrayList getTitleItems(List headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      return GeofenceToGeofenceDetailItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public Void createAdapter() {
      return null;
   }

   @Override
   public String getReportKey() {
      return "geofence_to_geofence_detail";
   }

   /**
    * A null item is ignored. With location off, the method only calls enableLocation and starts
    * nothing. Otherwise it overwrites the activity's own start and end calendars with the trip's
    * from and to millis, so they stay on that trip for any later reloadData.
    */
   public void openDetail(GeofenceToGeofenceDetailItem item) {
      if (item != null) {
         if (this.isLocationEnabled()) {
            this.getStartCalendar().setTimeInMillis(item.getFromMillis());
            this.getEndCalendar().setTimeInMillis(item.getToMillis());
            // The extras come from base-class state filled in onFilterChanged: getEndText as
            // vehicleNo, getColumnCount as vehicleId, getExportFrom as speedUnit and getStartText
            // as vehicleType. fromTripDetail is always true here.
            Intent intent = (new Intent(this.getApplicationContext(), PlaybackActivity.class))
               .putExtra("vehicleNo", this.getEndText())
               .putExtra("vehicleId", this.getColumnCount())
               .putExtra("speedUnit", this.getExportFrom())
               .putExtra("vehicleType", this.getStartText())
               .putExtra("fromTripDetail", true)
               .putExtra("from", this.getStartCalendar().getTimeInMillis())
               .putExtra("to", this.getEndCalendar().getTimeInMillis());
            this.startActivity(intent);
         } else {
            this.enableLocation();
         }
      }

   }

   @Override
   public String getReportId() {
      return "2984";
   }

   @Override
   public String getSubjectLabel() {
      String label = this.getString(R.string.master_no);
      Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_no)");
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
      // Requests rows for the vehicle id held in getColumnCount, over the start and end calendars
      // and the current filter state.
      this.getBaseReportViewModel().loadGeofenceToGeofenceDetail(this.getColumnCount(), this.getStartCalendar(), this.getEndCalendar(), this.getFilterState());
   }

   @Override
   public ArrayList<GeofenceToGeofenceDetailItem> castToList(Object data) {
      Intrinsics.checkNotNullParameter(data, "data");
      ArrayList list;
      // An ArrayList is numbered in place; the server's JSON rows are read by the base class
      // conversion first and then numbered the same way.
      if (data instanceof ArrayList) {
         list = (ArrayList)data;
      } else {
         list = super.castToList(data);
      }

      if (list != null) {
         // Trip numbers follow list order and restart at 1 on every call, so three rows get 1, 2
         // and 3, and a reload numbers them afresh.
         int tripNumber = 1;
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GeofenceToGeofenceDetailItem item = (GeofenceToGeofenceDetailItem)iterator.next();
            item.setTripNo(tripNumber);
            ++tripNumber;
         }

         return list;
      } else {
         // With no list, the result comes entirely from the base conversion.
         return super.castToList(data);
      }
   }

   @Override
   public void onBackPressed() {
      // Finishes directly instead of running the inherited back handling.
      this.finish();
   }

   @Override
   public String getReportCode() {
      return "2983";
   }

   @Override
   public void onFilterChanged() {
      // Without the summary extra nothing here changes, and the earlier base-class values stay.
      Serializable summaryExtra = this.getIntent().getSerializableExtra("geofenceToGeofenceSummaryData");
      if (summaryExtra != null) {
         GeofenceToGeofenceSummery summery = (GeofenceToGeofenceSummery)summaryExtra;
         this.setColumnCount(summery.getVehicleId());
         this.setStartText(summery.getVehicleType());
         this.setEndText(summery.getVehicleName());
         String firstPart;
         // exportTo gets the text before the first "/" in exportFrom. For example, "km/h" splits
         // to ["km", "h"] and gives "km". A value with no "/" gives an empty string.
         if (StringsKt.contains(this.getExportFrom(), "/", false)) {
            String exportFrom = this.getExportFrom();
            List<String> parts = (new Regex("/")).split(exportFrom, 0);
            // drop trailing empty parts before taking the first one
            int keepCount = 0;
            if (!parts.isEmpty()) {
               ListIterator<String> partIterator = parts.listIterator(parts.size());
               while (partIterator.hasPrevious()) {
                  if (partIterator.previous().length() != 0) {
                     // After previous(), nextIndex() equals the index just returned, so keepCount
                     // is that index plus one. For "km/", the Kotlin split keeps the trailing
                     // empty part as ["km", ""], the scan stops at index 0, and keepCount is 1.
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
         // Missing from and to extras fall back to 0 millis, and a missing datePosition falls back
         // to 1.
         this.getStartCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
         this.getEndCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
         this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
      }

   }
}
