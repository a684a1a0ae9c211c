/*
 * Binds per-vehicle fuel and trip summaries into cards. bindItem turns the running, stop and idle
 * duration texts into minutes with parseDuration. It sets three progress bars to each value's
 * share of their sum. It then fills the ignition, trip, distance, speed, fuel and cost text, each
 * with its unit. A tap on the card's main view passes the item to the listener given at
 * construction, but only when that listener is not null.
 */
package welratec.trakzee.adapters;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import java.util.Iterator;
import java.util.List;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LayFuelTripSummaryCardItemBinding;
import report.tables.FuelTripSummaryTable;
import kotlin.text.StringsKt;
import welratec.trakzee.models.FuelTripSummaryItem;

public final class FuelTripSummaryAdapter
   extends BaseRecyclerAdapter<FuelTripSummaryItem, LayFuelTripSummaryCardItemBinding> {
   /**
    * May be null. The click handler checks it before each call.
    */
   private final FuelTripSummaryTable.FuelTripClickListener listener;

   public FuelTripSummaryAdapter(FuelTripSummaryTable.FuelTripClickListener listener) {
      super(FuelTripSummaryInflater.instance);
      this.listener = listener;
      addFilters(new FuelTripSummaryKeyFn());
   }

   @Override
   public void bindItem(
      final LayFuelTripSummaryCardItemBinding binding, final FuelTripSummaryItem item, int position
   ) {
      float total = this.parseDuration(item.getRunning());
      float offTime = this.parseDuration(item.getStop());
      float onTime = this.parseDuration(item.getIdle());
      // Example: running "01:00" is 60, stop "00:30" is 30 and idle "00:30" is 30, so maxTime is
      // 120 and the bars get 50, 25 and 25. The int cast truncates, so a one-in-three share gives
      // 33. If all three parse to 0, 0/0 is NaN and the cast gives 0 for every bar.
      float maxTime = total + offTime + onTime;
      binding.pbTotalTime.setProgress((int)(total / maxTime * (float)100));
      binding.pbRunningTime.setProgress((int)(offTime / maxTime * (float)100));
      binding.pbCheckTime.setProgress((int)(onTime / maxTime * (float)100));
      // Each bar gets its own drawable: pbTotalTime the running style, pbRunningTime the stop
      // style and pbCheckTime the idle style. This matches the values set on them above.
      binding.pbTotalTime.setProgressDrawable(
         ContextCompat.getDrawable(this.getContext(), R.drawable.progress_travel_summary_card_detail_running)
      );
      binding.pbRunningTime.setProgressDrawable(
         ContextCompat.getDrawable(this.getContext(), R.drawable.progress_travel_summary_card_detail_stop)
      );
      binding.pbCheckTime.setProgressDrawable(
         ContextCompat.getDrawable(this.getContext(), R.drawable.progress_travel_summary_card_detail_idle)
      );
      binding.tvTimeRunning.setText(item.getRunning() + " " + this.getContext().getString(R.string.hrs));
      binding.tvTimeStop.setText(item.getStop() + " " + this.getContext().getString(R.string.hrs));
      binding.tvTimeIdle.setText(item.getIdle() + " " + this.getContext().getString(R.string.hrs));
      binding.tvIgnitionOn.setText(item.getFirstIgnition());
      binding.tvIgnitionOff.setText(item.getLastIgnition());
      binding.tvVehicleNo.setText(item.getVehicleNo());
      binding.tvTripsLabel.setText(this.getContext().getString(R.string.trips));
      // Concatenating with "" hands setText a String, so it never takes the overload that reads an
      // int as a resource id.
      binding.tvTotalTrip.setText("" + item.getNoTrip());
      // Distance, speed, fuel and cost each add one space and the unit the item itself carries.
      // The duration rows use the hrs resource instead.
      binding.tvDistance.setText((new StringBuilder()).append(item.getDistance()).append(' ').append(item.getDistanceUnit()).toString());
      binding.tvAlerts.setText(item.getAlert() + " " + this.getContext().getString(R.string.alert_s));
      binding.tvAvgSpeed.setText((new StringBuilder()).append(item.getAvgSpeed()).append(' ').append(item.getSpedUnit()).toString());
      binding.tvMaxSpeed.setText((new StringBuilder()).append(item.getMaxSpeed()).append(' ').append(item.getSpedUnit()).toString());
      binding.tvFuelUsage.setText((new StringBuilder()).append(item.getFuelUsage()).append(' ').append(item.getFuelUnit()).toString());
      binding.tvFuelCost.setText((new StringBuilder()).append(item.getFuelCost()).append(' ').append(item.getCurrencyUnit()).toString());
      binding.tvIgnitionOnLocation.setText(item.getFirstIgnitionOnLocation());
      binding.tvIgnitionOffLocation.setText(item.getLastIgnitionOffLocation());
      binding.vehicleItemMain.setOnClickListener(
         new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               FuelTripSummaryTable.FuelTripClickListener listener = FuelTripSummaryAdapter.this.listener;
               if (listener != null) {
                  listener.onItemClick(item);
               }

            }
         }
      );
   }

   /**
    * Splits the text on ":" and always combines only the first two parts as parts[0]*60 +
    * parts[1]. That sum is added once. Example: "02:30" gives 150.
    * Any failure, such as a single part, non-numeric text or null, is caught, and the partial sum
    * is returned.
    */
   private final float parseDuration(String time) {
      float duration = 0.0F;

      try {
         // A limit of 0 means the number of parts is not limited, and the match on ":" is
         // case-sensitive.
         List parts = StringsKt.split(time, new String[]{":"}, false, 0);
         Iterator iterator = parts.iterator();

         // the first two parts are added once for the value
         if (iterator.hasNext()) {
            iterator.next();
            // Both parts are parsed before anything is added, so any exception leaves duration at
            // 0. Fractions are accepted: "1.5:15" gives 1.5*60 + 15 = 105.
            duration += Float.parseFloat((String) parts.get(0)) * 60 + Float.parseFloat((String) parts.get(1));
         }
      } catch (Exception e) {
         // The error is only printed, so the bind goes on with a zero value.
         e.printStackTrace();
      }

      return duration;
   }
}
