/*
 * Shows a single-value dashboard widget: a header, a main value with its unit, up to three extra
 * lines and an optional tap-through to a table detail screen. The retry layout is visible from
 * construction until setData hides it and fills the views from a WidgetBean. The retry button
 * switches that layout from error to progress and invokes the registered callback with 11. The
 * bean is kept only for callers through the getter and setter.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.DashboardWidgetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class DashboardWidgetView extends FrameLayout {
      private final DashboardWidgetBinding binding;
      /**
       * Stays null until setOnRetryClick runs; a retry tap then only switches the layout to
       * progress.
       */
      private Function1<? super Integer, Unit> onRetryClick;
      private WidgetBean widgetBean;
      /**
       * Companion has no members and a private constructor, so this field is its only instance.
       */
      public static final Companion Companion = new Companion();

      public DashboardWidgetView(Context context, AttributeSet attrs) {
            super(context, attrs);
            binding = DashboardWidgetBinding.inflate(LayoutInflater.from(context));
            addView(binding.getRoot());
            binding.layRetry.getRoot().setVisibility(View.VISIBLE);
            binding.layRetry.btnRetry.setOnClickListener(view -> retry(this, view));
      }

      private static final void retry(DashboardWidgetView widgetView, View it) {
            widgetView.binding.layRetry.layError.setVisibility(View.GONE);
            widgetView.binding.layRetry.progressBar.setVisibility(View.VISIBLE);
            Function1<? super Integer, Unit> callback = widgetView.onRetryClick;
            if (callback != null) {
                  callback.invoke(11);
            }
      }

      private static final void openWidgetDetail(DashboardWidgetView widgetView, WidgetData widget, View it) {
            // Opens the detail screen for the tapped item's table and value.
            ExtraUtils.Companion.openTableDetail(widgetView.getContext(), widget.getTable(), widget.getValue());
      }

      public final void hideLoading() {
            binding.layRetry.getRoot().setVisibility(View.GONE);
      }

      /**
       * The stored callback accepts Integer or a supertype, so returning it typed as Integer only
       * narrows what callers may pass in.
       */
      @SuppressWarnings("unchecked")
      public final Function1<Integer, Unit> getOnRetryClick() {
            return (Function1<Integer, Unit>) onRetryClick;
      }

      public final WidgetBean getWidgetData() {
            return widgetBean;
      }

      public final void setData(WidgetBean widgetData) {
            hideLoading();
            widgetBean = widgetData;
            binding.tvHeader.setText(widgetData.getWidgetHeader());
            // The extra fields are cleared first so that texts from an earlier setData do not
            // remain when the new items have fewer extras.
            binding.tvExtraValue1.setText("");
            binding.tvExtraValue2.setText("");
            binding.tvExtraValue3.setText("");
            int size = widgetData.getWidgetData().size();
            // Every item writes into the same views, so afterwards value and unit hold the last
            // item's data, and each extra slot holds the last text written to it; an empty list
            // leaves value and unit unchanged.
            for (int i = 0; i < size; i++) {
                  WidgetData data = widgetData.getWidgetData().get(i);
                  binding.tvValue.setText(data.getValue());
                  binding.tvUnit.setText(data.getUnit());
                  int extraCount = data.getExtraValue().size();
                  // Only the first three extra values have views; later ones are skipped.
                  for (int j = 0; j < extraCount; j++) {
                        TextView extraView;
                        if (j == 0) {
                              extraView = binding.tvExtraValue1;
                        } else if (j == 1) {
                              extraView = binding.tvExtraValue2;
                        } else if (j == 2) {
                              extraView = binding.tvExtraValue3;
                        } else {
                              continue;
                        }
                        extraView.setText(data.getExtraValue().get(j));
                  }
                  // A non-clickable item removes any listener an earlier item or call set.
                  if (data.isClickable()) {
                        // The listener captures this item, so a tap opens the detail of the last
                        // clickable item that set it.
                        binding.layContent.setOnClickListener(view -> openWidgetDetail(this, data, view));
                  } else {
                        binding.layContent.setOnClickListener(null);
                        // setOnClickListener makes the view clickable even when given null, so
                        // clickable must be reset after it, not before.
                        binding.layContent.setClickable(false);
                  }
            }
      }

      public final void setOnRetryClick(Function1<? super Integer, Unit> callback) {
            onRetryClick = callback;
      }

      public final void setWidgetData(WidgetBean widgetData) {
            // Stores the bean without touching the views; only setData renders.
            widgetBean = widgetData;
      }

      public static final class Companion {
            private Companion() {
                  super();
            }
      }
}
