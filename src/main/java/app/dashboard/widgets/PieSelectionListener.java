/*
 * Handles taps on pie slices by opening a table for the tapped row, or by showing a toast when
 * that row's count is zero. It holds the dataset and chart rows captured by one bindWidget call,
 * and the widget only for its Context.
 */
package app.dashboard.widgets;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobStatusItem;

public final class PieSelectionListener implements OnChartValueSelectedListener {
    final PieDataSet pieDataSet;
    final JobStatusItem.ChartData chartData;
    final FleetStatusPieWidget widget;

    PieSelectionListener(PieDataSet predataset, JobStatusItem.ChartData chartData2, FleetStatusPieWidget fleetStatusPieWidget) {
        super();
        this.pieDataSet = predataset;
        this.chartData = chartData2;
        this.widget = fleetStatusPieWidget;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e != null) {
            // The entry index equals the row index because bindWidget adds one entry per row in
            // row order. A null entry is ignored. The table is titled with the row's translated
            // label.
            int position = pieDataSet.getEntryIndex(e);
            if (chartData.getData().get(position).getCount() != 0) {
                ExtraUtils.Companion.openTableDashboard(widget.getContext(), chartData.getData().get(position).getDataTable(),
                        ExtraUtils.Companion.translateLabel("3015", chartData.getData().get(position).getLabel()));
            } else
                ExtraUtils.Companion.showToast(widget.getContext(), widget.getContext().getString(R.string.no_data_available) );
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
