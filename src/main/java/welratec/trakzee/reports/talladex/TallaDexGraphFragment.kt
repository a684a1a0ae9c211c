package welratec.trakzee.reports.talladex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import welratec.trakzee.models.AlternateVoltageDetailModel

/**
 * One page of the alternator voltage graphs: page 0 plots the voltage against the RPM, page 1 the
 * voltage against time (one point per reading, in order).
 */
class TallaDexGraphFragment : Fragment() {

    private var chart: LineChart? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LineChart(requireContext())
        view.getDescription().setEnabled(false)
        chart = view
        return view
    }

    /** Draws [model]'s readings for page [position] under [title]; a null model clears the chart. */
    fun updateChart(model: AlternateVoltageDetailModel?, title: String, position: Int) {
        val view = chart ?: return
        val entries = ArrayList<Entry>()
        model?.reportGraphData?.forEachIndexed { index, row ->
            val x = if (position == 0) row.rpm.toFloat() else index.toFloat()
            entries.add(Entry(x, row.voltage.toFloat()))
        }
        if (position == 0) entries.sortBy { it.x }
        view.data = LineData(LineDataSet(entries, title))
        view.invalidate()
    }
}
