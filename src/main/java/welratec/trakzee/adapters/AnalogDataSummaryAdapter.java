/*
 * Binds analog data summary items into card views. The constructor hands the shared inflater to
 * the base class and registers the vehicle-number extractor. bindItem picks an icon from the image
 * code and fills the text fields. A tap on the vehicle details area builds a one-entry info list
 * and passes it, with the vehicle number, to a new VehicleInfoDialog.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.view.View;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LayAnalogDataSummaryCardItemBinding;
import app.dialog.VehicleInfoDialog;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.VehicleInfoItem;

public final class AnalogDataSummaryAdapter
   extends BaseRecyclerAdapter<AnalogDataSummaryItem, LayAnalogDataSummaryCardItemBinding> {
   public AnalogDataSummaryAdapter() {
      super(AnalogDataSummaryInflater.instance);
      // Registers the extractor that yields the vehicle number for each item.
      addFilters(new AnalogDataSummaryKeyFn());
   }

   @Override
   public void bindItem(
      final LayAnalogDataSummaryCardItemBinding binding,
      final AnalogDataSummaryItem item,
      int position
   ) {
      // Only image codes 3, 5, 10 and 107 set an icon. Any other code clears the drawable the
      // recycled view last showed.
      switch (item.getImage()) {
         case 3:
            binding.ivIcon.setImageResource(R.drawable.ic_analog_fuel);
            break;
         case 5:
            binding.ivIcon.setImageResource(R.drawable.ic_analog_temperature);
            break;
         case 10:
            binding.ivIcon.setImageResource(R.drawable.ic_digital_report_ignition);
            break;
         case 107:
            binding.ivIcon.setImageResource(R.drawable.ic_analog_rpm);
            break;
         default:
            binding.ivIcon.setImageDrawable(null);
      }

      // Each value is passed straight from the item, with no unit or formatting added here.
      binding.tvVehicleNo.setText(item.getVehicleNo());
      binding.tvMax.setText(item.getMaxVal());
      binding.tvMin.setText(item.getMinVal());
      binding.tvCurVal.setText(item.getCurrentVal());
      binding.tvLastData.setText(item.getLastDataTime());
      binding.tvPort.setText(item.getAiPortNo());
      // The listener is replaced on every bind, so a recycled card always opens the item it shows
      // now.
      binding.rlVehicleDetails.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            AnalogDataSummaryAdapter.openVehicleInfo(AnalogDataSummaryAdapter.this, item, it);
         }
      });
   }

   /**
    * Resolves the IMEI label through the adapter's context and pairs it with the item's IMEI and
    * the IMEI icon. It then constructs the dialog with the vehicle number and does not keep a
    * reference to it.
    */
   private static final void openVehicleInfo(
      AnalogDataSummaryAdapter adapter, AnalogDataSummaryItem item, View it
   ) {
      ArrayList<VehicleInfoItem> list = new ArrayList<>();
      String imeiLabel = adapter.getContext().getString(R.string.imei_number);
      list.add(new VehicleInfoItem(imeiLabel, item.getImeiNo(), R.drawable.ic_report_imei));
      Context context = adapter.getContext();
      String vehicleNo = item.getVehicleNo();
      new VehicleInfoDialog(context, vehicleNo, list);
   }
}
