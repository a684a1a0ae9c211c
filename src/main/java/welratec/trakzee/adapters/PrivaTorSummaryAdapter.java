/*
 * Fills per-vehicle summary cards with fill and drain amounts, distance, the time spent running,
 * stopped, idle and inactive, fuel levels and mileage. Beyond the text, each bind draws a two-bar
 * horizontal chart of drain against fill and sets four progress bars to each state's share of the
 * total time. PrivaTorSummaryInflater creates the card, and PrivaTorSummaryKeySelector makes
 * search match vehicle numbers.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.FuelRefillDrainSummaryCardBinding;

import app.ui2.BaseRecyclerAdapter;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;

import welratec.trakzee.models.PrivaTorSummaryItem;
import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

public final class PrivaTorSummaryAdapter extends BaseRecyclerAdapter<PrivaTorSummaryItem, FuelRefillDrainSummaryCardBinding> {
    public PrivaTorSummaryAdapter() {
        super(PrivaTorSummaryInflater.INSTANCE);
        addFilters(new PrivaTorSummaryKeySelector());
    }

    @Override
    public void bindItem(FuelRefillDrainSummaryCardBinding binding, PrivaTorSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText(item.getVehicleNumber());
        binding.fillText.setText(item.getFill());
        binding.drainText.setText(item.getDrain());
        // Durations get the localized hours label, and fuel amounts get the localized litre label
        // plus a trailing period.
        binding.distanceText.setText(item.getDistance() + " " + getContext().getString(R.string.km));
        binding.runningTotalDurationText.setText(item.getRunning() + " " + getContext().getString(R.string.hrs));
        binding.stopTotalDurationText.setText(item.getStop() + " " + getContext().getString(R.string.hrs));
        binding.idleTotalDurationText.setText(item.getIdle() + " " + getContext().getString(R.string.hrs));
        binding.inactiveTotalDurationText.setText(item.getInactive() + " " + getContext().getString(R.string.hrs));
        binding.startFuelText.setText(item.getStartFuelLiter() + " " + getContext().getString(R.string.ltr) + ".");
        binding.endFuelText.setText(item.getLastFuelLevel() + " " + getContext().getString(R.string.ltr) + ".");
        binding.totalConsumeText.setText(item.getFuelConsumed() + " " + getContext().getString(R.string.ltr) + ".");
        binding.idleConsumeText.setText(item.getIdleConsumed() + " " + getContext().getString(R.string.ltr) + ".");
        binding.mileageText.setText(String.valueOf(item.getFuelMileage()));
        binding.maxStoppageText.setText(item.getMaxStoppage() + " " + getContext().getString(R.string.hrs));
        // Labels, colors and values are index-aligned: index 0 is drain and index 1 is fill, in
        // the same order across all three lists.
        ArrayList<String> list = new ArrayList<>();
        list.add(getContext().getString(R.string.drain));
        list.add(getContext().getString(R.string.fill));
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.report_stoppage_count));
        colors.add(ContextCompat.getColor(getContext(), R.color.report_start_text_color));
        ArrayList<Float> values = new ArrayList<>();
        // Fill and drain are parsed from their display text. Float.parseFloat throws
        // NumberFormatException if either one is not a number, and throws NullPointerException for
        // null.
        values.add(Float.parseFloat(item.getDrain()));
        values.add(Float.parseFloat(item.getFill()));
        binding.inactiveChart.setSingleCurve(true);
        binding.inactiveChart.setFormatterArray((String[]) list.toArray(new String[0]));
        BaseBarHorizontalChart inactiveChart = binding.inactiveChart;
        Intrinsics.checkNotNullExpressionValue(inactiveChart, "binding.inactiveChart");
        inactiveChart.setChartData(values, colors);
        binding.inactiveChart.getLegend().setWordWrapEnabled(true);
        // ExtraUtils.parseDuration turns each state's duration text into a float. The four floats
        // are summed so that each bar can show a percentage.
        ExtraUtils extraUtils = new ExtraUtils(getContext());
        float runningSec = extraUtils.parseDuration(item.getRunning());
        float stopSec = extraUtils.parseDuration(item.getStop().toString());
        float idleSec = extraUtils.parseDuration(item.getIdle());
        float inActiveSec = extraUtils.parseDuration(item.getInactive().toString());
        float totalSec = runningSec + stopSec + idleSec + inActiveSec;
        // Each share is truncated toward zero: 3600 running out of 10800 total gives 33, so the
        // four bars can sum to less than 100. If every duration parses to 0, each quotient is NaN
        // and the int cast sets every bar to 0.
        binding.progressbarRunning.setProgress((int) (runningSec / totalSec * 100));
        binding.progressbarStop.setProgress((int) (stopSec / totalSec * 100));
        binding.progressbarIdle.setProgress((int) (idleSec / totalSec * 100));
        binding.progressbarInactive.setProgress((int) (inActiveSec / totalSec * 100));
        // Each bar gets its own state drawable on every bind, so its color matches the state it
        // measures.
        binding.progressbarRunning.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_running));
        binding.progressbarStop.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_stop));
        binding.progressbarIdle.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_idle));
        binding.progressbarInactive.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_inactive));
    }
}
