/*
 * A dashboard widget that shows status shares as a pie chart with a total in the centre, the same
 * rows in a list through JobStatusAdapter, and a zone filter button. The constructor inflates the
 * layout, sets up the chart, wires the retry button, the zone button and the zone dialog's
 * callback, and starts with the loader visible. bindWidget rebuilds the zone choices, hides the
 * loader and rebuilds the chart and list, and it hands slice taps to a new PieSelectionListener.
 * The current zone lives in selectedZone, starting at id "-1". The dialog marks it as current, and
 * bindWidget uses it to pick the button text. The host learns of zone changes through
 * onZoneSelection.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.adapters.JobStatusAdapter;
import app.base.RetryFrameLayout;
import app.binding.WidgetJobStatusBinding;
import app.ui2.SensorSelectionDialog;
import app.vehicle.map.StringPairCallback;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.JobStatusItem;
import welratec.trakzee.models.SpinnerItem;

import kotlin.jvm.functions.Function1;

public final class FleetStatusPieWidget extends RetryFrameLayout {
    /**
     * Last item passed to bindWidget; null until the first bind, which lets bindWidget tell the
     * first bind apart and gives the zone dialog its title.
     */
    private JobStatusItem widgetData;
    private SensorSelectionDialog zoneDialog;
    /**
     * Rebuilt from the item's zone list on every bind; the same list instance is passed to the
     * dialog each time it opens.
     */
    private ArrayList<SpinnerItem> zoneItems;
    /**
     * Current zone; its id stays "-1" until the user picks a different entry in the dialog.
     */
    private SpinnerItem selectedZone;
    private Function1<? super Integer, Unit> onZoneSelection;

    private JobStatusAdapter adapter;
    private final WidgetJobStatusBinding binding;

    public FleetStatusPieWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent, so the root only joins this layout through the addView call
        // below.
        binding = WidgetJobStatusBinding.inflate(LayoutInflater.from(context));
        adapter = new JobStatusAdapter();
        zoneItems = new ArrayList<>();
        addView(binding.getRoot());
        setupChart();

        zoneDialog = new SensorSelectionDialog(context, R.style.FullScreenDialogFilter);
        selectedZone = new SpinnerItem();
        selectedZone.setSpinnerId("-1");
        // Swaps the error panel for the loader before asking the host to reload, so the panel
        // shows loading while the retry runs.
        binding.statusProgressPanel.btnRetry.setOnClickListener(view -> {
            binding.statusProgressPanel.errorPanel.setVisibility(GONE);
            binding.statusProgressPanel.loaderPanel.setVisibility(VISIBLE);
            if (getOnRetryClick() != null)
                getOnRetryClick().invoke();
        });
        // The title falls back to an empty string before the first bind, and the current id falls
        // back to "-1" so the dialog always gets an id to mark.
        binding.btnZoneFilter.setOnClickListener(view -> {
            String zoneLabel = widgetData != null ? widgetData.getZoneLabel() : null;
            zoneDialog.setTitle(zoneLabel == null ? "" : zoneLabel);
            String spinnerId = selectedZone != null ? selectedZone.getSpinnerId() : null;
            zoneDialog.setSpinnerItems(zoneItems, spinnerId == null ? "-1" : spinnerId);
            zoneDialog.show();
        });

        zoneDialog.setIntegration(new StringPairCallback() {
            @Override
            public void onStringPairResult(String checkId, String checkName) {
                // Only a different id counts as a change, so picking the current zone again
                // neither updates the button nor calls the host. The id is passed on through
                // Integer.parseInt, which throws NumberFormatException for a non-numeric id.
                if (!checkId.equals(selectedZone != null ? selectedZone.getSpinnerId() : null)) {
                    if (selectedZone != null) selectedZone.setSpinnerId(checkId);
                    if (selectedZone != null) selectedZone.setSpinnerText(checkName);
                    binding.btnZoneFilter.setText(checkName);
                    if (getOnZoneSelection() != null)
                        getOnZoneSelection().invoke(Integer.parseInt(checkId));
                }
            }
        });
        // The progress panel stays visible until bindWidget hides it.
        showLoader();
    }

    /**
     * One-time chart settings. Description and legend are off and slice labels are not drawn.
     * Rotation is enabled only when the isTablet boolean resource is true.
     */
    private void setupChart() {
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getViewPortHandler().setMaximumScaleX(10);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setRotationAngle(0f);

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawEntryLabels(false);

        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        TypedValue outValue = new TypedValue();
        // The value is read with getFloat rather than as a dimension, so no display-density
        // scaling is applied to the label size.
        getResources().getValue(R.dimen.pie_graph_font_dashboard, outValue, true);
        binding.pieChart.setEntryLabelTextSize(outValue.getFloat());
        binding.pieChart.setRotationEnabled(getResources().getBoolean(R.bool.isTablet));
        binding.pieChart.setHighlightPerTapEnabled(true);
    }

    public void showLoader() {
        binding.statusProgressPanel.getRoot().setVisibility(VISIBLE);
    }

    public void hideLoader() {
        binding.statusProgressPanel.getRoot().setVisibility(GONE);
    }

    public void onFilterChanged(int filterId, String selectedFilterValue, boolean isDateChanged) {
    }

    /**
     * Binds with canHide false, which hides the zone button.
     */
    public final void bindWidget(JobStatusItem jobStatusItem) {
        bindWidget(jobStatusItem, false);
    }

    /**
     * The button text is chosen before widgetData is overwritten, because the null check is what
     * detects the first bind. When chartData is null, the list and chart keep whatever the
     * previous bind drew, though the title, zone list and loader are still updated.
     */
    public final void bindWidget(JobStatusItem jobStatusItem, boolean canHide) {

        binding.btnZoneFilter.setVisibility(canHide ? VISIBLE : GONE);
        // Once bound, keep the chosen zone's name; the first bind shows the zone label
        if (widgetData != null) {
            // While the id is still "-1", the label is translated again from the new item;
            // otherwise the chosen zone's stored text is shown.
            binding.btnZoneFilter.setText(
                    Objects.equals(selectedZone != null ? selectedZone.getSpinnerId() : null, "-1") ? ExtraUtils.Companion.translateLabel("3015",
                            jobStatusItem.getZoneLabel())
                            : selectedZone != null ? selectedZone.getSpinnerText() : null
            );
        } else
            binding.btnZoneFilter.setText(ExtraUtils.Companion.translateLabel("3015",
                    jobStatusItem.getZoneLabel()));

        widgetData = jobStatusItem;
        binding.title.setText(jobStatusItem.getWidgetHeader());

        zoneItems.clear();
        for (DefaultItem item : jobStatusItem.getZoneList()) {
            // Ids become strings by concatenation, matching the string ids the dialog hands back
            // in its callback.
            zoneItems.add(new SpinnerItem(item.getId() + "", item.getName()));
        }

        hideLoader();

        JobStatusItem.ChartData chartData = jobStatusItem.getChartData();

        if (chartData != null) {
            binding.jobStatusList.setAdapter(adapter);
            adapter.replaceItems(new ArrayList<>(chartData.getData()));
            // Any exception while building the chart is printed and swallowed, leaving the chart
            // in whatever state it had reached. For example, Color.parseColor throws
            // IllegalArgumentException for a colour string it cannot parse.
            try {

                // Removes the previous bind's data; the empty no-data text keeps the chart blank
                // instead of showing a message while it is empty.
                binding.pieChart.clear();
                binding.pieChart.setNoDataText("");
                binding.pieChart.setDrawHoleEnabled(true);
                binding.pieChart.setDrawSlicesUnderHole(false);
                binding.pieChart.setHoleRadius(50f);
                binding.pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.colorDashboardFleetStatusHole));
                binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                binding.pieChart.setTransparentCircleAlpha(255);

                ArrayList<PieEntry> entries = new ArrayList<>();
                String str = chartData.getTotalVehicle() + "\n" + chartData.getTotalLabel();

                // Total count large and bold in the theme colour, the label after it in the label colour
                SpannableString spannableString = new SpannableString(str);
                // The first three spans cover only the digits of the total, and the last covers
                // everything after them. For a total of 42 and label "Vehicles", str is
                // "42\nVehicles": the number spans 0–2, and the newline and label span 2 to 11.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorThemeFont)), 0, String.valueOf(chartData.getTotalVehicle()).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, String.valueOf(chartData.getTotalVehicle()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(chartData.getTotalVehicle()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorDashboardObjectLabel)), String.valueOf(chartData.getTotalVehicle()).length(),
                        str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.pieChart.setCenterText(spannableString);
                ArrayList<Integer> colors = new ArrayList<>();
                String percentageLabel;

                // One colour and one entry per row, in row order, so index i of the colours, the
                // entries and the adapter list all refer to the same row. A percentage of 12.5
                // gets the label "12.50%", and zero or negative gets an empty label. String.format
                // uses the default locale, so the decimal separator may be a comma.
                for (int i = 0; i < chartData.getData().size(); i++) {

                    percentageLabel = "";
                    if (chartData.getData().get(i).getPercentage() > 0) {
                        percentageLabel = String.format("%.2f", chartData.getData().get(i).getPercentage()) + "%";
                    }

                    colors.add(Color.parseColor(chartData.getData().get(i).getColor()));
                    entries.add(new com.github.mikephil.charting.data.PieEntry((float) chartData.getData().get(i).getPercentage(),
                            percentageLabel,
                            (float) i));
                }
                // Touch must be on for slice taps to reach the selection listener.
                binding.pieChart.setTouchEnabled(true);

                PieDataSet pieDataSet = new PieDataSet(entries, "");
                PieData pieData = new PieData(pieDataSet);
                pieDataSet.setColors(colors);
                pieDataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
                pieDataSet.setHighlightEnabled(true);
                pieDataSet.setValueLinePart1Length(0.45f);
                pieDataSet.setValueLinePart2Length(0.5f);
                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                pieDataSet.setValueTextSize(8f);

                // A new listener is set on every bind, so taps always map into this bind's dataset
                // and rows.
                binding.pieChart.setOnChartValueSelectedListener(new PieSelectionListener(pieDataSet, chartData, this));

                // Percentages are not drawn on the slices.
                pieDataSet.setDrawValues(false);
                binding.pieChart.setData(pieData);
                // Both axes animate over 2000 ms; invalidate then forces a redraw with the new
                // data.
                binding.pieChart.animateXY(2000, 2000);

                binding.pieChart.invalidate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final JobStatusAdapter getAdapter() {
        return adapter;
    }

    public final WidgetJobStatusBinding getBinding() {
        return binding;
    }

    public final Function1<Integer, Unit> getOnZoneSelection() {
        return (Function1<Integer, Unit>) onZoneSelection;
    }

    public final JobStatusItem getWidgetData() {
        return widgetData;
    }

    public final void setAdapter(JobStatusAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setOnZoneSelection(Function1<? super Integer, Unit> onZoneSelection) {
        this.onZoneSelection = onZoneSelection;
    }

    /**
     * Replacing this changes how the next bindWidget decides between the zone label and the chosen
     * zone's name.
     */
    public final void setWidgetData(JobStatusItem widgetData) {
        this.widgetData = widgetData;
    }
}
