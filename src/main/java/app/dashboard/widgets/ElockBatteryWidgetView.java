/*
 * Dashboard card that shows lock battery status as four range bars plus a charging bar, all scaled
 * against one shared total. The loader panel is visible from construction until setData is called
 * with a bean. The retry button hands control to the retry callback from the base layout. setData
 * copies the counts from the bean's chart data onto the bars and labels. If that chart data is
 * null, the bars keep whatever was shown before.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.base.RetryFrameLayout;
import app.binding.ElockBatteryBinding;

import welratec.trakzee.models.ElockBatteryStatusBean;

/**
 * RetryFrameLayout whose retry behaviour is supplied through the base class's getOnRetryClick.
 */
public final class ElockBatteryWidgetView extends RetryFrameLayout {

    private final ElockBatteryBinding binding;
    /**
     * Last bean passed to setData or setWidgetData; null before either is called.
     */
    private ElockBatteryStatusBean batteryData;

    public ElockBatteryWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        binding = ElockBatteryBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // The card starts in its loading state until data arrives through setData.
        showLoader();

        binding.retryPanel.retryButton.setOnClickListener(v -> {
            binding.retryPanel.getRoot().setVisibility(View.GONE);
            binding.retryPanel.getRoot().setVisibility(View.VISIBLE);

            // Looked up at click time, so a callback assigned after construction still applies.
            Function0<Unit> clickListener = getOnRetryClick();
            if (clickListener != null) {
                clickListener.invoke();
            }
        });
    }

    public void hideLoader() {
        binding.retryPanel.getRoot().setVisibility(View.GONE);
    }

    public void showLoader() {
        binding.retryPanel.getRoot().setVisibility(View.VISIBLE);
    }

    public final ElockBatteryStatusBean getWidgetData() {
        return batteryData;
    }

    public final void setData(@NonNull ElockBatteryStatusBean elockModeBean) {
        // Data arriving ends the loading state even when its chart data turns out to be null.
        hideLoader();

        batteryData = elockModeBean;
        binding.header.setText(elockModeBean.getWidgetHeader());

        try {
            ElockBatteryStatusBean.ChartDataElockBatteryStatus chartData = elockModeBean.getChartData();
            if (chartData != null) {

                binding.batteryPercentLabel.setText(chartData.getBatteryPercentLabel());

                // Every bar shares chartData.getTotal() as its maximum, so each bar's fill is its
                // count's share of the total, e.g. 5 of a total of 20 fills a quarter.
                binding.bar0To25.setMax(chartData.getTotal());
                binding.bar0To25.setProgress(chartData.getPercentage0To25());
                // The label shows the raw count, not a computed percentage.
                binding.bar0To25.setLabelText(String.valueOf(chartData.getPercentage0To25()));

                binding.bar25To50.setMax(chartData.getTotal());
                binding.bar25To50.setProgress(chartData.getPercentage25To50());
                binding.bar25To50.setLabelText(String.valueOf(chartData.getPercentage25To50()));

                binding.bar50To75.setMax(chartData.getTotal());
                binding.bar50To75.setProgress(chartData.getPercentage50To75());
                binding.bar50To75.setLabelText(String.valueOf(chartData.getPercentage50To75()));

                binding.bar75To100.setMax(chartData.getTotal());
                binding.bar75To100.setProgress(chartData.getPercentage75To100());
                binding.bar75To100.setLabelText(String.valueOf(chartData.getPercentage75To100()));

                // Here progress is set before the maximum, unlike the four range bars above.
                binding.chargingBar.setProgress(chartData.getCharging());
                binding.chargingBar.setLabelText(String.valueOf(chartData.getCharging()));
                binding.chargingBar.setMax(chartData.getTotal());

                binding.chargingLabel.setText(chartData.getChargingLabel());
                binding.batteryPercentLabel.setText(chartData.getBatteryPercentLabel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bean without redrawing; only setData updates the views.
     */
    public final void setWidgetData(ElockBatteryStatusBean batteryData) {
        this.batteryData = batteryData;
    }


}
