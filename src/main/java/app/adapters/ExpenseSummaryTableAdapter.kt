/*
 * Binds expense-summary table rows so the inner columns are highlighted and clickable. Each tap
 * stores an expense type id in AreaMeasurementCache and then passes the cell's text and the row
 * item to listener. The constructor titles are kept in titles2 so the click handler can look up
 * the tapped column's title key by its cell index.
 */
package app.adapters;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.ExpenseSummaryItem;

class ExpenseSummaryTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String
) : BaseTableAdapter<ExpenseSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {
    var context: Context
        private set
    var listener: ((String, ExpenseSummaryItem) -> Unit)? = null
    /**
     * Indexed by the same cell index as textViews, which assumes the title list and the row cells
     * line up column for column.
     */
    private var titles2: ArrayList<TitleItem> = titles

    
    private var selectedText = ""

    init {
        context = fixTableLayout.getContext()
        setRowBinder { position, textViews, _ ->
            val item = getItem(position)
            // Skips the first and last columns: with 5 cells the loop covers indices 1, 2 and 3
            // only.
            for (cellIndex in 1 until textViews.size - 1) {
                textViews[cellIndex].setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_highlight
                    )
                )
                textViews[cellIndex].setOnClickListener {
                    // The cache is set before listener runs, so the type is already stored when
                    // the listener is called.
                    AreaMeasurementCache.setExpenseType(typeToColorRes(cellIndex))
                    listener?.invoke(textViews[cellIndex].text.toString(), item)
                }
            }
        }
    }

    // Maps the column's title key to its expense type id, 0 if none.
    private fun typeToColorRes(index: Int) =
        when (titles2[index].key) {
            "expense_fuel" -> 4472

            "maintenance_type" -> 4474

            "tyre_type" -> 4473

            "breakdown_type" -> 4475

            "accidents_type" -> 4476

            "fines_type" -> 4477

            "toll_roads_type" -> 4478

            "substance_type" -> 4479

            "bonuses_type" -> 4480

            "depreciation_type" -> 4481

            "financing_type" -> 4482

            "drivers_type" -> 4483

            "insurance_type" -> 4484

            "tax_rates_type" -> 4485

            else -> 0
        }
}
