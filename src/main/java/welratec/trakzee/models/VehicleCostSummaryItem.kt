/*
 * Holds one vehicle's cost figures parsed from JSON and turns them into table cells for a report.
 * The companion builds the list of column titles from header names and stores it in the shared
 * alTitleItem, and getTableRowData then reads that same list. A title builder must therefore run
 * before rows are requested, and every row follows whichever columns were chosen last. Column keys
 * equal the JSON field names, which is what ties a title to its cell.
 */
package welratec.trakzee.models

import android.content.Context
import com.gentrax.gentrax.R
import report.overview.model.ColumnType
import report.overview.model.TableRowProvider
import com.google.gson.annotations.SerializedName
import report.overview.model.TableRowData
import report.overview.model.TitleItem
import java.io.Serializable

/**
 * Vehicle cost summary row.
 * The row cells are returned in the order of the currently selected title columns.
 */
class VehicleCostSummaryItem : Serializable, TableRowProvider {

    /**
     * Suffixes 1, 2 and 3 are the cost groups that getTitles labels as this period, last period,
     * and last period - 1; values stay strings and go into cells unchanged.
     */
    @SerializedName("cost_per_dist_1") var costPerDistance1 = ""
    @SerializedName("cost_per_day_1") var costPerDay1 = ""
    @SerializedName("cost_per_hour_1") var costPerHour1 = ""

    @SerializedName("cost_per_dist_2") var costPerDistance2 = ""
    @SerializedName("cost_per_day_2") var costPerDay2 = ""
    @SerializedName("cost_per_hour_2") var costPerHour2 = ""

    @SerializedName("cost_per_dist_3") var costPerDistance3 = ""
    @SerializedName("cost_per_day_3") var costPerDay3 = ""
    @SerializedName("cost_per_hour_3") var costPerHour3 = ""

    /**
     * Fills the vehicle cell; its key VEHICLE is the first title from both title builders.
     */
    @SerializedName("vehicle_info") var vehicleInfo = ""

    /**
     * Starts as INR when no JSON value sets it; it is not placed into any cell.
     */
    @SerializedName("currency_unit") var currencyUnit = "INR"

    /**
     * Lists every cell in a fixed order, pairing each field with the key constant of the same JSON
     * name; getTableRowData picks cells from it by key, so this order does not decide the display
     * order.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleInfo, VEHICLE),
            TableRowData(costPerDistance1, DIST_COST_1),
            TableRowData(costPerDay1, DAY_COST_1),
            TableRowData(costPerHour1, HOUR_COST_1),
            TableRowData(costPerDistance2, DIST_COST_2),
            TableRowData(costPerDay2, DAY_COST_2),
            TableRowData(costPerHour2, HOUR_COST_2),
            TableRowData(costPerDistance3, DIST_COST_3),
            TableRowData(costPerDay3, DAY_COST_3),
            TableRowData(costPerHour3, HOUR_COST_3)
        )
    }

    /**
     * Walks the shared title list and, for each title key, looks up the cell with that key, so
     * cells come out in title order and keys without a cell are skipped. Example: titles VEHICLE,
     * HOUR_COST_2 give vehicleInfo then costPerHour2. If no title builder has run yet, the list is
     * empty and so is the row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val displayData = arrayListOf<TableRowData>()
        val selectedCols = alTitleItem.map { it.key }
        val fullData = createTableRowData()
        val allColIds = fullData.map { it.key }
        selectedCols.forEach {
            if (allColIds.contains(it)) {
                val v = fullData[allColIds.indexOf(it)]
                displayData.add(v)
            }
        }
        return displayData
    }

    companion object {

        const val VEHICLE = "vehicle_info"

        const val DIST_COST_1 = "cost_per_dist_1"
        const val DAY_COST_1 = "cost_per_day_1"
        const val HOUR_COST_1 = "cost_per_hour_1"

        const val DIST_COST_2 = "cost_per_dist_2"
        const val DAY_COST_2 = "cost_per_day_2"
        const val HOUR_COST_2 = "cost_per_hour_2"

        const val DIST_COST_3 = "cost_per_dist_3"
        const val DAY_COST_3 = "cost_per_day_3"
        const val HOUR_COST_3 = "cost_per_hour_3"

        /**
         * Shared by every instance and by both title builders, which clear and refill it; the
         * builders return this same list object, so a list a caller got earlier changes on the
         * next build.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Puts the vehicle title first, then adds titles in header order for each header name
         * found among the plain labels of createTitleItem; unknown names are dropped. Removing
         * VEHICLE from the names first keeps a single VEHICLE header from adding the vehicle title
         * a second time.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            val vehicle = context.getString(R.string.master_object)
            alTitleItem.add(TitleItem(vehicle, VEHICLE))

            val arrKeyValue = ArrayList(alCustomizedReportItem.map { it.name })
            arrKeyValue.remove(VEHICLE)

            val fullTitleItems = createTitleItem(context)
            val arrCompareTitleItems = fullTitleItems.map { it.key }
            arrKeyValue.forEach {
                if (arrCompareTitleItems.contains(it)) {
                    alTitleItem.add(fullTitleItems[arrCompareTitleItems.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Makes the same selection as getTitleItems, but the labels name the period. With duration
         * "Month", the first distance title reads the this label, a space, Month, a line break and
         * the cost per distance label; group 3 adds " - 1" after the duration. An empty header
         * list yields only the vehicle title.
         */
        fun getTitles(
            context: Context,
            mHeaders: List<Header> = arrayListOf(),
            duration: String
        ): ArrayList<TitleItem> {
            val stringType = ColumnType.DOUBLE
            val costWidth = 160

            val completeTitles = arrayListOf(
                // vehicle
                TitleItem(context.getString(R.string.master_object), VEHICLE),

                // this duration
                TitleItem(context.getString(R.string.this_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_distance)), costWidth, DIST_COST_1, stringType),
                TitleItem(context.getString(R.string.this_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_day)), DAY_COST_1, stringType),
                TitleItem(context.getString(R.string.this_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_hour)), HOUR_COST_1, stringType),

                // last duration
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_distance)), costWidth, DIST_COST_2, stringType),
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_day)), DAY_COST_2, stringType),
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus("\n").plus(context.getString(R.string.cost_per_hour)), HOUR_COST_2, stringType),

                // last duration - 1
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus(" - 1\n").plus(context.getString(R.string.cost_per_distance)), costWidth, DIST_COST_3, stringType),
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus(" - 1\n").plus(context.getString(R.string.cost_per_day)), DAY_COST_3, stringType),
                TitleItem(context.getString(R.string.last_label).plus(" ").plus(duration).plus(" - 1\n").plus(context.getString(R.string.cost_per_hour)), HOUR_COST_3, stringType)
            )

            alTitleItem.clear()
            val vehicle = context.getString(R.string.master_object)
            alTitleItem.add(TitleItem(vehicle, VEHICLE))

            val arrKeyValue = ArrayList(mHeaders.map { it.name })
            arrKeyValue.remove(VEHICLE)
            val arrCompareTitleItems = ArrayList(completeTitles.map { it.key })
            arrKeyValue.forEach {
                if (arrCompareTitleItems.contains(it)) {
                    alTitleItem.add(completeTitles[arrCompareTitleItems.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Same keys as getTitles, but the labels carry no period text.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.master_object), VEHICLE),
                TitleItem(context.getString(R.string.cost_per_day), DAY_COST_1, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_distance), 160, DIST_COST_1, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_hour), HOUR_COST_1, ColumnType.DOUBLE),

                TitleItem(context.getString(R.string.cost_per_distance), 160, DIST_COST_2, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_day), DAY_COST_2, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_hour), HOUR_COST_2, ColumnType.DOUBLE),

                TitleItem(context.getString(R.string.cost_per_distance), 160, DIST_COST_3, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_day), DAY_COST_3, ColumnType.DOUBLE),
                TitleItem(context.getString(R.string.cost_per_hour), HOUR_COST_3, ColumnType.DOUBLE)
            )
        }
    }
}
