/*
 * Shows petrol and diesel prices by state in a dashboard card, either as a two-line chart for one
 * chosen state or as pager pages that each hold two states. setData stores the item and rebuilds
 * the state choices and pager pages. It then draws the chart for the remembered state, or else for
 * the first state in the data. Picking a state in the dialog updates the shared selectedState and
 * redraws through updateChartForState, which looks that code up again in widgetData. The loading
 * panel is shown from construction until data arrives, and filter taps send the index set by
 * setFilter out through a callback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters.FuelPriceAdapter;
import app.base.RetryFrameLayout;
import app.binding.FuelWidgetBinding;
import app.dashboard.widgets.AxisValueFormatter;
import app.ui2.SensorSelectionDialog;
import app.ui.helpers.StringUtilsKt;
import app.vehicle.map.IndexCallback;
import app.vehicle.map.StringPairCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.FuelDateWisePrice;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.FuelWidgetData;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * A card whose chart, state button and pager all live in one inflated binding and are driven by
 * the fields below.
 */
public final class FuelPriceWidget extends RetryFrameLayout {

    /**
     * Inflated once in the constructor; its root is added as a child of this layout.
     */
    private final FuelWidgetBinding binding;
    /**
     * Lists the states for the chart; its result callback is installed in the constructor.
     */
    private SensorSelectionDialog stateDialog;
    /**
     * The state the chart shows; updateChartForState sets it on each successful draw, and setData
     * reuses it so a reload keeps the user's choice.
     */
    private SpinnerItem selectedState;
    /**
     * The dialog's choices, cleared and rebuilt in data order by each setData call.
     */
    private ArrayList<SpinnerItem> stateItems;
    /**
     * The last item given to setData or setWidgetData; updateChartForState searches its state
     * list.
     */
    private FuelPriceItem widgetData;
    /**
     * Set only by the IndexCallback constructor, so it stays null when the view is built from XML
     * attributes.
     */
    private IndexCallback filterCallback;
    /**
     * Sent back to filterCallback on filter taps and used by setData to tint the icon; it is 0
     * until setFilter is called.
     */
    private int filterIndex;
    /**
     * Popup drawn at the highlighted point; it colours itself from the Pair that
     * updateChartForState attaches to each entry.
     */
    public static final class ChartMarkerView extends MarkerView {

        public ChartMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker over the point and puts its bottom edge on it: a 200x80 marker
            // gets the offset (-100, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            TextView tvValue = (DashboardLabelTextView) findViewById(R.id.tvValue);
            ConstraintLayout panelMain = (ConstraintLayout) findViewById(R.id.panelMain);
            TextView tvContent = (DashboardLabelTextView) findViewById(R.id.tvContent);
            // Entries built by updateChartForState carry Pair(isPetrol, label); any other entry
            // leaves the marker texts as they were.
            Pair<Boolean, String> marketPriceItem = null;
            if (e != null && e.getData() instanceof Pair<?, ?>) {
                marketPriceItem = (Pair<Boolean, String>) e.getData();
            }
            if (marketPriceItem!=null) {
                Object label = marketPriceItem.getSecond();
                tvContent.setText(label == null ? "" : label.toString());
                // Shows the raw float, so a price of 96.5 reads "96.5".
                tvValue.setText(String.valueOf(e.getY()));
                int diesel = ContextCompat.getColor(getContext(), R.color.colorDiesel);
                int petrol = ContextCompat.getColor(getContext(), R.color.colorPetrol);
                GradientDrawable gradientDrawable = null;
                if (panelMain.getBackground() instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) panelMain.getBackground();
                }

                // A first value of true picks the petrol colour; false, or null (which becomes the
                // string "null"), picks diesel.
                if (Boolean.parseBoolean(String.valueOf(marketPriceItem.getFirst()))) {
                    if (gradientDrawable != null) {
                        // The stroke is 4 pixels wide and is changed on the panel's own background
                        // drawable.
                        gradientDrawable.setStroke(4, petrol);
                    }
                    tvValue.setTextColor(petrol);
                } else {
                    if (gradientDrawable != null) {
                        gradientDrawable.setStroke(4, diesel);
                    }
                    tvValue.setTextColor(diesel);
                }
            }
            // Called after the texts change so the base class measures and lays out the marker
            // again, and getOffset then uses the new size.
            super.refreshContent(e, highlight);
        }
    }

    /**
     * The constructor used from code; it chains to the attribute constructor and only then stores
     * the filter callback.
     */
    public FuelPriceWidget(Context context, IndexCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null);
        filterCallback = openFilterSelectionCallback;
    }
    public FuelPriceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and added by hand as a child.
        binding = FuelWidgetBinding.inflate(LayoutInflater.from(context));
        stateItems = new ArrayList<>();
        addView(binding.getRoot());
        // The axes are styled before any data arrives; the loading panel stays up until setData or
        // hideLoading.
        setupChart();
        showLoading();
        stateDialog = new SensorSelectionDialog(context, R.style.FullScreenDialogFilter);

        // Retry swaps the error panel for the progress view and calls the owner's onRetryClick
        // handler, if one is set.
        binding.layLoading.btnRetry.setOnClickListener(view -> {
            binding.layLoading.layError.setVisibility(GONE);
            binding.layLoading.progressLoading.setVisibility(VISIBLE);
            if (getOnRetryClick() != null) {
                getOnRetryClick().invoke();
            }
        });

        binding.btnFilter.setOnClickListener(view -> {
            if (filterCallback != null) {
                filterCallback.onIndexChanged(filterIndex);
            }
        });

        // The dialog opens only after a state has been charted, so taps before the first
        // successful draw do nothing.
        binding.btnStateFilter.setOnClickListener(view -> {
            stateDialog.setTitle(context.getString(R.string.state));
            if (selectedState != null) {
                stateDialog.setSpinnerItems(stateItems, selectedState.getSpinnerId());
                stateDialog.show();
            }
        });
        // Selecting the current id again does nothing. Otherwise selectedState is edited in place,
        // the button text changes, and the chart is redrawn, which then replaces selectedState
        // with an item built from the data.
        stateDialog.setIntegration(new StringPairCallback() {
            @Override
            public void onStringPairResult(String checkId, String checkName) {
                SpinnerItem spinnerItem = selectedState;
                // A null-safe comparison, so a null selectedState never matches and always
                // triggers a redraw.
                if (!Intrinsics.areEqual(checkId, spinnerItem != null ? spinnerItem.getSpinnerId() : null)) {
                    SpinnerItem selectedItem = selectedState;
                    if (selectedItem != null) {
                        selectedItem.setSpinnerId(checkId);
                    }
                    SpinnerItem selectedItem2 = selectedState;
                    if (selectedItem2 != null) {
                        selectedItem2.setSpinnerText(checkName);
                    }
                    getBinding().btnStateFilter.setText(checkName);
                    updateChartForState(checkId);
                }
            }
        });
    }

    /**
     * Builds one smoothed line: gradientColor colours the line and its highlight, color fills the
     * point circles, and each value is drawn above its point.
     */
    private LineDataSet createLineDataSet(ArrayList<Entry> entries, int gradientColor, int color) {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setHighLightColor(ContextCompat.getColor(getContext(), gradientColor));
        dataSet.setColor(ContextCompat.getColor(getContext(), gradientColor));
        dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorThemeFont));
        dataSet.setLineWidth(4f);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleColor(ContextCompat.getColor(getContext(), color));
        dataSet.setDrawCircleHole(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawValues(true);
        return dataSet;
    }

    /**
     * Styles the chart once. The left-axis minimum of 0 set here is replaced by the range computed
     * in updateChartForState on each draw.
     */
    private void setupChart() {
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5f);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        YAxis yAxisLeft = binding.lineChart.getAxisLeft();
        // Forces exactly two left-axis labels, which are then placed at the axis minimum and
        // maximum.
        yAxisLeft.setLabelCount(2, true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setXOffset(10f);
        yAxisLeft.setGranularity(1f);
        yAxisLeft.setValueFormatter(new AxisValueFormatter());
        yAxisLeft.setTextSize(10f);

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getAxisLeft().setAxisMinimum(0f);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getViewPortHandler().setMaximumScaleX(10f);

        binding.lineChart.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.lineChart.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.lineChart.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.lineChart.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));

        binding.lineChart.invalidate();
    }

    /**
     * Finds the state whose code matches selectedState, ignoring case, and draws its petrol and
     * diesel lines. If the state is missing, the chart is emptied. If widgetData or its list is
     * null, nothing changes.
     */
    private void updateChartForState(String selectedState) {
        if (widgetData != null) {
            List<FuelWidgetData> stateList = widgetData.getWidgetData();
            if (stateList != null) {
                FuelWidgetData fuelWidgetData = null;
                for (FuelWidgetData data : stateList) {
                    // Case is ignored, so "ka" matches "KA"; the first match wins.
                    if (StringsKt.equals(data.getStateCode(), selectedState, true)) {
                        fuelWidgetData = data;
                        break;
                    }
                }

                Unit unit = null;
                if (fuelWidgetData != null) {
                    String code = fuelWidgetData.getStateCode();
                    String name = fuelWidgetData.getState();
                    // Rebuilt from the data, so the button text and the dialog's preselection use
                    // the data's own code and name.
                    this.selectedState = new SpinnerItem(code, name);
                    binding.btnStateFilter.setText(fuelWidgetData.getState());
                    binding.lineChart.clear();

                    ArrayList<String> labels = new ArrayList<>();
                    ArrayList<Entry> dataPetrol = new ArrayList<>();
                    ArrayList<Entry> dataDiesel = new ArrayList<>();

                    ArrayList<String> xValDates = new ArrayList<>();
                    ArrayList<Float> chartData = new ArrayList<>();
                    int index = 0;

                    // Each date gives one x index shared by the petrol point and the diesel point.
                    // A date that fails to parse adds an empty label, so the labels after it stay
                    // under their points.
                    for (FuelDateWisePrice fuelDateWisePrice : fuelWidgetData.getDateWisePrice()) {
                        try {
                            // Each date is parsed with the user's date pattern in an English
                            // locale and shown as a day plus a short month name in the device
                            // locale.
                            SimpleDateFormat originalFormat = new SimpleDateFormat(TrackPreferences.Companion.getInstance(getContext()).getUserDateFormat(), Locale.ENGLISH);
                            Date yyyyMMddDate = originalFormat.parse(fuelDateWisePrice.getDate());
                            if (yyyyMMddDate != null) {
                                labels.add(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(yyyyMMddDate));
                            } else {
                                labels.add("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            labels.add("");
                        }
                        xValDates.add(String.valueOf((float) fuelDateWisePrice.getPetrol()));
                        // The Pair marks the point as petrol for ChartMarkerView; diesel points
                        // below carry false.
                        dataPetrol.add(new Entry(index, (float) fuelDateWisePrice.getPetrol(), new Pair<>(true, getContext().getString(R.string.petrol))));
                        xValDates.add(String.valueOf((float) fuelDateWisePrice.getDiesel()));
                        dataDiesel.add(new Entry(index, (float) fuelDateWisePrice.getDiesel(), new Pair<>(false, getContext().getString(R.string.diesel))));

                        chartData.add((float) fuelDateWisePrice.getPetrol());
                        chartData.add((float) fuelDateWisePrice.getDiesel());
                        index++;
                    }

                    // Pads the Y range by 5 each way: prices 95, 88, 97 and 89 sort to 88..97, so
                    // the axis runs from 83 to 102. Each date adds two values, so fewer than two
                    // means no dates, and the axis stays at 0..0.
                    float minY = 0F, maxY = 0F;
                    if (chartData.size() >= 2) {
                        Collections.sort(chartData);
                        minY = chartData.get(0) - 5;
                        maxY = chartData.get(chartData.size() - 1) + 5;
                    }
                    binding.lineChart.getAxisLeft().setAxisMinimum(minY);
                    binding.lineChart.getAxisLeft().setAxisMaximum(maxY);

                    // Labels are looked up by entry x, which is the date's index in the loop
                    // above.
                    binding.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels.toArray(new String[0])));
                    binding.lineChart.setDoubleTapToZoomEnabled(false);
                    binding.lineChart.setPinchZoom(false);
                    binding.lineChart.setScaleYEnabled(false);
                    // All zooming and scaling is turned off after the data is set up, so the chart
                    // stays at its full width.
                    binding.lineChart.setScaleXEnabled(false);

                    // A new marker is made and tied to the chart on every redraw.
                    ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.lay_dashboard_chart_marker_view);
                    mv.setChartView(binding.lineChart);
                    binding.lineChart.setMarker(mv);

                    ILineDataSet[] dataSets = {createLineDataSet(dataPetrol, R.color.colorPetrolBackground, R.color.colorPetrol),
                            createLineDataSet(dataDiesel, R.color.colorDieselBackground, R.color.colorDiesel)};

                    LineData lineData = new LineData(dataSets);
                    binding.lineChart.setData(lineData);
                    // Both axes animate over 2000 ms on each redraw.
                    binding.lineChart.animateXY(2000, 2000);
                    unit = Unit.INSTANCE;
                }
                // A null unit means no state matched, so the previous lines are removed.
                if (unit == null) {
                    binding.lineChart.setData(null);
                }
                binding.lineChart.invalidate();
            }
        }
    }

    public FuelWidgetBinding getBinding() {
        return binding;
    }

    public FuelPriceItem getWidgetData() {
        return widgetData;
    }

    public void hideLoading() {
        binding.layLoading.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.layLoading.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the filter button first and shows it with the given text only when isFilterVisible is
     * true.
     */
    public void setFilter(int filterIndex, String selectedFilterValue, boolean isFilterVisible) {
        this.filterIndex = filterIndex;
        binding.btnFilter.setVisibility(View.GONE);
        if (isFilterVisible) {
            binding.btnFilter.setVisibility(View.VISIBLE);
            binding.btnFilter.setText(selectedFilterValue);
        }
    }


    /**
     * Index 1 shows the pager in place of the chart and state button; any other index shows the
     * chart.
     */
    public void setGroupVisibility(int filterIndex) {
        StringUtilsKt.setVisible(binding.groupChart, filterIndex != 1);
        StringUtilsKt.setVisible(binding.btnStateFilter, filterIndex != 1);
        StringUtilsKt.setVisible(binding.groupViewpager, filterIndex == 1);
    }

    /**
     * The item and its state list must be non-null, because the list is iterated before the try
     * block below.
     */
    public void setData(FuelPriceItem fuelPriceItem) {
        hideLoading();
        this.widgetData = fuelPriceItem;
        stateItems.clear();
        for (FuelWidgetData fuelWidgetData : fuelPriceItem.getWidgetData()) {
            stateItems.add(new SpinnerItem(fuelWidgetData.getStateCode(), fuelWidgetData.getState()));
        }

        binding.tvHeader.setText(fuelPriceItem.getWidgetHeader());
        binding.tvXLabel.setText(fuelPriceItem.getXLabel());
        binding.tvYLabel.setText(fuelPriceItem.getYLabel());

        // The tint comes from filterIndex, so setFilter has to run first for the icon to match the
        // filter.
        binding.ivIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), filterIndex));
        // A new adapter with the petrol and diesel labels is made on every call.
        FuelPriceAdapter adapter = new FuelPriceAdapter(getContext(), fuelPriceItem.getPetrolLabel(), fuelPriceItem.getDieselLabel());
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        ArrayList<Pair<FuelWidgetData, FuelWidgetData>> fuelWidgetDataArrayList = new ArrayList<>();
        // Five states make the pages (0,1), (2,3) and (4, empty), three in all. A single state
        // makes no pages and hides the state button.
        if (fuelPriceItem.getWidgetData().size() > 1) {
            // Two states per page; an odd last state is paired with an empty item
            for (int i = 0; i + 1 < fuelPriceItem.getWidgetData().size(); i += 2) {
                FuelWidgetData firstWidget = fuelPriceItem.getWidgetData().get(i);
                FuelWidgetData secondWidget = fuelPriceItem.getWidgetData().get(i + 1);
                fuelWidgetDataArrayList.add(new Pair<>(firstWidget, secondWidget));
            }
            if (fuelPriceItem.getWidgetData().size() % 2 != 0) {
                FuelWidgetData firstWidget = fuelPriceItem.getWidgetData().get(fuelPriceItem.getWidgetData().size() - 1);
                FuelWidgetData empty = new FuelWidgetData();
                fuelWidgetDataArrayList.add(new Pair<>(firstWidget, empty));
            }
            // The state button picks the chart's state, so it shows only with the chart.
            binding.btnStateFilter.setVisibility(binding.groupChart.getVisibility());
        }else{
            binding.btnStateFilter.setVisibility(View.GONE);
        }
        adapter.setFuelData(fuelWidgetDataArrayList);
        // Binds the indicator again after the adapter has its pages, so the dot count matches.
        binding.pageIndicator.setViewPager(binding.viewPager);

        // Any exception while charting is printed and swallowed, so the header and pager stay
        // updated even if the chart is not.
        try {
            Unit unit = null;
            if (selectedState != null) {
                updateChartForState(selectedState.getSpinnerId());
                unit = Unit.INSTANCE;
            }
            // With no remembered state, the first state in the data is charted.
            if (unit == null && fuelPriceItem.getWidgetData().size() > 0) {
                updateChartForState(fuelPriceItem.getWidgetData().get(0).getStateCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the item without redrawing; the chart picks it up on the next updateChartForState
     * call.
     */
    public void setWidgetData(FuelPriceItem widgetData) {
        this.widgetData = widgetData;
    }

}
