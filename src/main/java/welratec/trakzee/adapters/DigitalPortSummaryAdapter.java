/*
 * Binds per-vehicle digital port summaries into cards. The port text picks the icon through
 * ImageHelper and is also shown as the port name. Open and close totals are shown as hours, and
 * their counts are followed by the times string.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LayDigitalPortSummaryCardItemBinding;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryAdapter
   extends BaseRecyclerAdapter<DigitalPortSummaryItem.Ports, LayDigitalPortSummaryCardItemBinding> {
   public DigitalPortSummaryAdapter() {
      super(DigitalPortSummaryInflater.instance);
      addFilters(new DigitalPortSummaryKeyFn());
   }

   @Override
   public void bindItem(
      final LayDigitalPortSummaryCardItemBinding binding, final DigitalPortSummaryItem.Ports item, int position
   ) {
      String port = item.getPort();
      // ImageHelper is fetched through its companion with the adapter's context, and it maps the
      // port text to a drawable resource id.
      binding.ivIcon.setImageResource(ImageHelper.Companion.getInstance(this.getContext()).getDigitalReportIconResId(port));
      binding.tvVehicleNo.setText(item.getVehicleNo());
      binding.tvGpsOn.setText(item.getOpenDuration() + " " + this.getContext().getString(R.string.hrs));
      // Counts are concatenated as given, e.g. 4 opens become "4 " followed by the times_report
      // string.
      binding.tvGpsOnCnt.setText(item.getNoOfOpen() + " " + this.getContext().getString(R.string.times_report));
      binding.tvGpsOff.setText(item.getCloseDuration() + " " + this.getContext().getString(R.string.hrs));
      binding.tvGpsOffCnt.setText(item.getNoOfClose() + " " + this.getContext().getString(R.string.times_report));
      binding.tvDrivername.setText(item.getDriverName());
      binding.tvPortName.setText(item.getPort());
   }
}
