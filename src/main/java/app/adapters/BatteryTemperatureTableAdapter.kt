/*
 * Binds battery-temperature report rows in a fixed table, putting a pin icon in the column whose
 * title key is "show_map" and passing taps on it to an optional listener. The init block first
 * finds that column by scanning the titles once, then registers a row binder that gets each row's
 * position with its text and image views. The column index is fixed for the adapter's life.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.BatteryTemperatureDetailItem;

class BatteryTemperatureTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: BatteryTemperatureListener?
) : BaseTableAdapter<BatteryTemperatureDetailItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Called when a row's pin icon is tapped, with the row item that was bound when the click
     * listener was set.
     */
    interface BatteryTemperatureListener {
        fun onPinClick(item: BatteryTemperatureDetailItem)
    }

    private val helper: TrackPreferences

    private val context: Context

    init {
        
        // Both indices stay 0 when no title matches, so without a "show_map" title the pin goes
        // into the first column; with duplicate keys the last match wins.
        var indexMap = 0
        var indexIgnStatus = 0
        for (titleIndex in titles.indices) {
            val item = titles.get(titleIndex)
            when (item.key) {
                "show_map" -> {
                    indexMap = titleIndex
                }

                "ign_status" -> {
                    indexIgnStatus = titleIndex
                }
            }
        }
        helper = TrackPreferences.getInstance(fixTableLayout.getContext())
        context = fixTableLayout.getContext()

        
        setRowBinder { position, textViews, imageViews ->
            val item = getItem(position)
            val ivPin = imageViews[indexMap]
            val tvPin = textViews[indexMap]
            showSortIcon(
                R.drawable.ic_pin,
                ivPin,
                tvPin
            )
            // The 20 dp size is converted to pixels for the screen density, e.g. 20 dp at density
            // 2.0 gives 40 px; toInt drops any fraction.
            ivPin.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20F,
                context.resources.displayMetrics
            ).toInt()
            ivPin.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20F,
                context.resources.displayMetrics
            ).toInt()
            // requestLayout is needed because changing layoutParams fields in place does not by
            // itself start a new measure pass.
            ivPin.requestLayout()
            ivPin.setOnClickListener {
                listener?.onPinClick(item)
            }
        }
    }

}
