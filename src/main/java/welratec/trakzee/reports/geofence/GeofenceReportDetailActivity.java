/*
 * Shows one vehicle's visit history inside one geofence, with a card above the table that gives
 * the geofence name, its visit count and a shape icon. onFilterChanged reads the
 * geofenceReportData summary extra into base-class state (vehicle number, vehicle id through
 * setColumnCount, date range and datePosition) and into geofenceId and geofenceName. reloadData
 * then sends these to loadGeofenceReportDetail. castToList labels each returned row with its visit
 * number and driver name. openDetail passes a tapped row, together with the same ids, to
 * GeoFenceMapActivity.
 */
package welratec.trakzee.reports.geofence;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.GeofenceDetailAdapter;

import report.overview.adapter.BaseTableAdapter;

import app.binding.ReportGeofenceHeaderBinding;

import report.overview.model.TitleItem;

import welratec.trakzee.models.GeofenceReportDetailItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.StringUtilsKt;

public final class GeofenceReportDetailActivity extends BaseReportDetailActivity<GeofenceReportDetailItem> {
   /**
    * Set only from the summary extra in onFilterChanged, and it stays 0 if that extra is missing.
    * It is sent both to the detail request and to the map screen.
    */
   private int geofenceId;
   /**
    * Empty until onFilterChanged copies the summary's geofence name, and it is passed on to the
    * map screen.
    */
   private String geofenceName = "";

   @Override
   public String getReportTitle() {
      return this.getEndText();
   }

   @Override
   public String getTabTitle() {
      return "Overview";
   }

   @Override
   public String getSummaryTitle() {
      String title = this.getString(R.string.geofence_detail);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.geofence_detail)");
      return title;
   }

   @Override
   public String getScreenTitle() {
      String title = this.getString(R.string.geofence_detail);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.geofence_detail)");
      return title;
   }

   @Override
   public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      return GeofenceReportDetailItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public GeofenceDetailAdapter createAdapter() {
      return new GeofenceDetailAdapter(this);
   }

   @Override
   public String getReportKey() {
      return "geofence_history_detail";
   }

   @Override
   public void openDetail(GeofenceReportDetailItem item) {
      // Sends the tapped row with the vehicle id from getColumnCount and the geofence id and name
      // kept from the summary.
      Intent intent = (new Intent(this.getApplicationContext(), GeoFenceMapActivity.class))
         .putExtra("geofenceDetailData", item)
         .putExtra("vehicle_id", this.getColumnCount())
         .putExtra("geofence_id", this.geofenceId)
         .putExtra("geofenceName", this.geofenceName);
      this.startActivity(intent);
   }

   @Override
   public String getReportId() {
      return "2318";
   }

   @Override
   public String getSubjectLabel() {
      String label = this.getString(R.string.master_no);
      Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_no)");
      return label;
   }

   @Override
   public BaseTableAdapter<GeofenceReportDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public void reloadData() {
      super.reloadData();
      // The argument order differs from the other loads: the two calendars come first, then the
      // vehicle id and the geofence id.
      this.getBaseReportViewModel().loadGeofenceReportDetail(this.getStartCalendar(), this.getEndCalendar(), this.getColumnCount(), this.geofenceId, this.getFilterState());
   }

   @Override
   public Pair<Integer, Integer> getShimmerCount() {
      return new Pair<>(R.layout.lay_geofence_detail_card_shimmer_item, 4);
   }

   @Override
   public ArrayList<GeofenceReportDetailItem> castToList(Object data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // The server's rows are read into items first, then numbered.
      ArrayList list = super.castToList(data);

      if (list != null) {
         int visitNumber = 1;
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GeofenceReportDetailItem item = (GeofenceReportDetailItem)iterator.next();
            // The label is the visit string, the 1-based position and the driver name joined by
            // single spaces. For example, the second row with driver name D becomes "<visit text>
            // 2 D". Numbering follows list order and restarts at 1 on each conversion.
            item.setGeofenceNo(this.getString(R.string.master_visit) + ' ' + visitNumber + ' ' + item.getDriver_name());
            ++visitNumber;
         }

         return list;
      } else {
         return super.castToList(data);
      }
   }

   @Override
   public String getReportCode() {
      return "2317";
   }

   /** The geofence card above the table, added on first use. */
   private ReportGeofenceHeaderBinding geofenceCard;

   /**
    * Inflates the header into chartContainer and attaches it on the first call only. Caching the
    * binding keeps repeated onFilterChanged calls from adding a second card.
    */
   private ReportGeofenceHeaderBinding geofenceCard() {
      if (this.geofenceCard == null) {
         this.geofenceCard = ReportGeofenceHeaderBinding.inflate(this.getLayoutInflater(), this.getBinding().chartContainer, true);
      }
      return this.geofenceCard;
   }

   @Override
   public void onFilterChanged() {
      ConstraintLayout geofenceRoot = geofenceCard().getRoot();
      Intrinsics.checkNotNullExpressionValue(geofenceRoot, "binding.geofence.root");
      // The card is visible only when the report mode equals 1. This step runs, and inflates the
      // card, even when the summary extra is absent.
      StringUtilsKt.setVisible(geofenceRoot, this.getColumnSelection().getReportMode() == 1);
      Serializable reportExtra = this.getIntent().getSerializableExtra("geofenceReportData");
      if (reportExtra != null) {
         GeofenceSummaryReportItem item = (GeofenceSummaryReportItem)reportExtra;
         this.setEndText(item.getVehicleNo());
         this.setColumnCount(item.getVehicleId());
         // Missing from and to extras fall back to 0 millis, and a missing datePosition falls back
         // to 1.
         this.getStartCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
         this.getEndCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
         this.geofenceId = item.getGeofenceId();
         this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
         this.geofenceName = item.getGeofenceName();
         // The card texts are set before the type check, so they remain even when the type matches
         // no icon.
         geofenceCard().tvGeofenceName.setText(item.getGeofenceName());
         geofenceCard().tvTotalVisit.setText(item.getTotalVisit());
         // pick the shape icon by geofence type; other types leave the icon as it is
         String geofenceType = item.getGeofenceType();
         // The hash comparison narrows the type to one candidate, and equals confirms it, since
         // different strings can share a hash. A mismatch at either step returns early.
         int typeHash = geofenceType.hashCode();
         int iconRes;
         AppCompatImageView typeIcon;
         if (typeHash != -1169699505) {
            if (typeHash != 1267133722) {
               if (typeHash != 2018617584 || !geofenceType.equals("Circle")) {
                  return;
               }

               typeIcon = geofenceCard().ivGeofenceType;
               iconRes = R.drawable.ic_circle;
            } else {
               if (!geofenceType.equals("Polygon")) {
                  return;
               }

               typeIcon = geofenceCard().ivGeofenceType;
               iconRes = R.drawable.ic_polygon;
            }
         } else {
            if (!geofenceType.equals("Rectangle")) {
               return;
            }

            typeIcon = geofenceCard().ivGeofenceType;
            iconRes = R.drawable.ic_rectangle;
         }

         // The one place where the chosen shape icon is applied to the card.
         typeIcon.setImageResource(iconRes);
      }

   }
}
