/*
 * Shows a toll tax summary widget with a loader and error overlay over a retry-capable frame
 * layout. The view inflates its binding, adds the root and starts in the loading state. setData
 * hides the progress indicator, keeps the bean and fills the title, total and vehicle count. The
 * retry button hides the error view, shows the progress indicator and runs the base class's retry
 * callback, if one is set.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gentrax.gentrax.R;

import app.base.RetryFrameLayout;
import app.binding.TollTaxWidgetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TollTaxWidgetBean;

public final class TollTaxWidgetView extends RetryFrameLayout {
   private final TollTaxWidgetBinding binding;
   private TollTaxWidgetBean widgetData;

   public TollTaxWidgetView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      TollTaxWidgetBinding inflated = TollTaxWidgetBinding.inflate(LayoutInflater.from(context));
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      this.binding = inflated;
      this.addView(this.binding.getRoot());
      // Starts in the loading state until setData is called.
      this.showLoader();
      this.binding.layoutLoader.btnRetry.setOnClickListener((v) ->  onRetryClicked(this, v));

   }

   // default-arguments form: bit 2 of the mask drops the attrs
   public TollTaxWidgetView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   private static final void onRetryClicked(TollTaxWidgetView widgetView, View it) {
      Intrinsics.checkNotNullParameter(widgetView, "this$0");
      // Swaps the error view for the progress indicator before calling back, so the user sees
      // loading during the retry.
      widgetView.binding.layoutLoader.layoutError.setVisibility(View.GONE);
      widgetView.binding.layoutLoader.progressLoader.setVisibility(View.VISIBLE);
      Function0<Unit> onRetryClick = widgetView.getOnRetryClick();
      if (onRetryClick != null) {
         onRetryClick.invoke();
      }

   }

   public void hideLoader() {
      // Hides only the progress indicator, not the error layout.
      this.binding.layoutLoader.progressLoader.setVisibility(View.GONE);
   }

   public void showLoader() {
      this.binding.layoutLoader.progressLoader.setVisibility(View.VISIBLE);
   }

   /**
    * Ignores the selection apart from the null check on the value.
    */
   public void onFilterSelected(int position, String selectedFilterValue, boolean isRangeTypeChanged) {
      Intrinsics.checkNotNullParameter(selectedFilterValue, "selectedFilterValue");
   }

   public final TollTaxWidgetBinding getBinding() {
      return this.binding;
   }

   public final TollTaxWidgetBean getWidgetData() {
      return this.widgetData;
   }

   public final void setData(TollTaxWidgetBean tollTaxWidgetBean) {
      Intrinsics.checkNotNullParameter(tollTaxWidgetBean, "tollTaxWidgetBean");
      this.hideLoader();
      this.widgetData = tollTaxWidgetBean;
      this.binding.tvWidgetTitle.setText(tollTaxWidgetBean.getWidgetHeader());
      this.binding.tvTotal.setText(String.valueOf(tollTaxWidgetBean.getTotal()));
      // Joins the vehicle count and the localized "vehicle" string with one space, for example "12
      // " followed by that string.
      this.binding.tvTotalVehicle.setText(tollTaxWidgetBean.getTotalVehicle() + " " + this.getContext().getString(R.string.vehicle));
   }

   public final void setWidgetData(TollTaxWidgetBean widgetData) {
      // Stores the bean without touching any view or the loader, unlike setData.
      this.widgetData = widgetData;
   }
}
