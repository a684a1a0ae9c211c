/*
 * Binds job detail items into cards through the context given at construction. bindItem fills the
 * status, date, distance in km, checkpoint counts, job and out-of-job distances and alerts. It
 * colors the status from its text and shows an alert icon only when there are alerts. Tapping that
 * icon passes the item to the ObjectDetailListener, which may be null.
 */
package welratec.trakzee.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LayObjectDetail2CardItemBinding;
import kotlin.text.StringsKt;
import welratec.trakzee.models.ObjectDetailItem;

public final class ObjectDetailAdapter
   extends BaseRecyclerAdapter<ObjectDetailItem, LayObjectDetail2CardItemBinding> {
   private final Context mContext;
   /**
    * May be null. The icon's click handler checks it before each call.
    */
   private final ObjectDetailListener listener;

   public ObjectDetailAdapter(Context mContext, ObjectDetailListener listener) {
      super(ObjectDetailInflater.instance);
      this.mContext = mContext;
      this.listener = listener;
      addFilters(new ObjectDetailKeyFn());
   }

   @Override
   @SuppressLint("SetTextI18n")
   public void bindItem(
      final LayObjectDetail2CardItemBinding binding, final ObjectDetailItem item, int position
   ) {
      binding.tvStatus.setText(item.getStatus());
      binding.tvDateTime.setText(item.getDate());
      // The km label is always appended, and the item's distance is shown without conversion.
      binding.tvDistance.setText((new StringBuilder()).append(item.getTotalDistance()).append(' ').append(this.mContext.getString(R.string.km)).toString());
      binding.tvJobDuration.setText(item.getJobDuration());
      // String.valueOf hands setText text, so a numeric count is never taken as a resource id.
      binding.tvTotalPort.setText(String.valueOf(item.getTotalCheckPoints()));
      binding.tvEarlyarrival.setText(String.valueOf(item.getEarlyVisitedPoints()));
      binding.tvDelayDriver.setText(String.valueOf(item.getDelayedVisitedPoints()));
      binding.tvJobDriver.setText(item.getDriver());
      binding.tvAlert.setText(item.getAlerts() + " " + this.mContext.getString(R.string.alert_s));
      binding.tvJobDistance.setText(String.valueOf(item.getJobDistance()));
      binding.tvOutOfJobDistance.setText(String.valueOf(item.getUnAuthorizedDistance()));
      binding.tvCheckPointVisited.setText(String.valueOf(item.getVisitedPoints()));
      // Matching ignores case but needs the whole text, so "Completed with error" fails this test
      // and reaches the next one. A null or any other status gets the analog-min color and the
      // stoppage-title background.
      if (StringsKt.equals(item.getStatus(), "Completed", true)) {
         binding.tvStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorJobSummaryStatus));
         binding.tvStatus.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_job_summary_detail_report));
      } else if (StringsKt.equals(item.getStatus(), "Completed with error", true)) {
         binding.tvStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_idle_time_color));
         binding.tvStatus.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_object_summary_status_report));
      } else {
         binding.tvStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_analog_min_text_color));
         binding.tvStatus.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_stopagge_title_report));
      }

      // Setting a background drawable can replace the view's padding with the drawable's own, so
      // the 15-pixel padding is applied after the branch above.
      binding.tvStatus.setPadding(15, 15, 15, 15);
      // Example: 2 alerts show the icon. A count of 0 or below hides it with GONE, which also
      // frees its space in the layout.
      if (item.getAlerts() > 0) {
         binding.imgAlert.setVisibility(View.VISIBLE);
      } else {
         binding.imgAlert.setVisibility(View.GONE);
      }

      // The listener is set on every bind with the current item, and a GONE icon cannot be tapped.
      binding.imgAlert.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ObjectDetailListener listener = ObjectDetailAdapter.this.listener;
            if (listener != null) {
               listener.onDetailClick(item);
            }

         }
      });
   }

   /**
    * Receives the bound item when its alert icon is tapped.
    */
   public interface ObjectDetailListener {
      void onDetailClick(ObjectDetailItem item);
   }
}
