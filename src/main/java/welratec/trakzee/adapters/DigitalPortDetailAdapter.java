/*
 * Binds digital port event rows into cards, resolving every string, color and drawable through the
 * context given at construction. bindItem fills the times, locations, driver and inactive hours.
 * It then styles the row by port status. A case-insensitive "OFF" gets the stoppage color, the
 * port-off background and the off duration. Any other status gets the start color, the start
 * background and the on duration. setPrefix sets the text shown before the status on later binds.
 */
package welratec.trakzee.adapters;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LayDigitalPortDetailCardItemBinding;
import kotlin.text.StringsKt;
import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailAdapter
   extends BaseRecyclerAdapter<DigitalPortDetailItem.Events, LayDigitalPortDetailCardItemBinding> {
   private final Context mContext;
   /**
    * Starts empty, so until setPrefix is called a status is shown as " OFF", with a leading space.
    */
   private String prefix;

   public DigitalPortDetailAdapter(Context mContext) {
      super(DigitalPortDetailInflater.instance);
      this.mContext = mContext;
      addFilters(new DigitalPortDetailKeyFn());
      this.prefix = "";
   }

   @Override
   public void bindItem(
      final LayDigitalPortDetailCardItemBinding binding, final DigitalPortDetailItem.Events item, int position
   ) {
      binding.tvGpsOnTime.setText(item.getOnTime());
      binding.tvDuration.setText(item.getDuration() + " " + this.mContext.getString(R.string.hrs));
      binding.tvOnLocation.setText(item.getOnLocation());
      binding.tvGpsOffTime.setText(item.getOffTime());
      binding.tvOffLocation.setText(item.getOffLocation());
      // Inactive time gets the same hours suffix as the duration rows.
      binding.tvInstallStatus.setText(item.getInactiveTime() + " " + this.mContext.getString(R.string.hrs));
      binding.tvDrivername.setText(item.getDriver());
      // Because ignoreCase is true, "off" and "Off" also match. A null status does not match and
      // takes the else branch.
      if (StringsKt.equals(item.getPortStatus(), "OFF", true)) {
         binding.tvPortStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_stoppage_count));
         binding.tvPortStatus.setBackgroundDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.bg_port_off_report));
         binding.tvDuration.setText((new StringBuilder()).append(item.getOffDuration()).append(' ').append(this.mContext.getString(R.string.hrs)).toString());
         binding.tvDuration.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_stoppage_count));
         // The prefix, one space and the raw status make the label, e.g. prefix "Door" with "OFF"
         // gives "Door OFF".
         binding.tvPortStatus.setText((new StringBuilder()).append(this.prefix).append(' ').append(item.getPortStatus()).toString());
      } else {
         binding.tvDuration.setText((new StringBuilder()).append(item.getOnDuration()).append(' ').append(this.mContext.getString(R.string.hrs)).toString());
         binding.tvPortStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_start_text_color));
         binding.tvPortStatus.setBackgroundDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.bg_travel_start_time_report));
         binding.tvDuration.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_start_text_color));
         binding.tvPortStatus.setText((new StringBuilder()).append(this.prefix).append(' ').append(item.getPortStatus()).toString());
      }

   }

   /**
    * Only stores the text. Rows that are already bound keep the old prefix until bindItem runs for
    * them again.
    */
   public final void setPrefix(String prefix) {
      this.prefix = prefix;
   }
}
