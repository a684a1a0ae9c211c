/*
 * Binds tire allocation events into cards. It builds a heading from the axle number and tire
 * position, then fills the brand, serial number, condition, mileage, event count and description.
 */
package welratec.trakzee.adapters;

import android.content.Context;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import app.binding.TireAllocationDetailBinding;
import kotlin.text.StringsKt;
import welratec.trakzee.models.TireEventsModel;

public final class TireAllocationAdapter
   extends BaseRecyclerAdapter<TireEventsModel, TireAllocationDetailBinding> {
   private final Context mContext;

   public TireAllocationAdapter(Context mContext) {
      super(TireAllocationInflater.instance);
      this.mContext = mContext;
      addFilters(new TireAllocationKeyFn());
   }

   @Override
   public void bindItem(
      final TireAllocationDetailBinding binding, final TireEventsModel item, int position
   ) {
      // Example: axle 2 and position 4 give the axel label, " 2 - ", the tier label and " 4", with
      // both labels resolved through getContext().
      String title = this.getContext().getString(R.string.axel) + " " + item.getAxleNumber() + " - "
         + this.getContext().getString(R.string.tier) + " " + item.getTirePosition();
      binding.tvLabelScheduleName.setText(title);
      // String.valueOf keeps setText on its text overload for the numeric count and mileage.
      binding.tvTotalEvent.setText(String.valueOf(item.getTotalTireEvent()));
      binding.tvTireBrand.setText(item.getTireBrand());
      binding.tvSerialNo.setText(item.getTireSerialNo());
      binding.tvCondition.setText(item.getTireCondition());
      binding.tvMileage.setText(String.valueOf(item.getMileage()));
      // A null, empty or whitespace-only description shows "--".
      binding.tvCurrentAddress.setText(item.getDescription() == null || StringsKt.isBlank(item.getDescription()) ? "--" : item.getDescription());
   }
}
