/*
 * Models a day of trips parsed by Gson and turns each trip into one row of a report table whose
 * columns can be configured. The TripData companion builds the full set of columns. getTitleItems
 * then keeps the columns named by the caller's headers, in the headers' order, and stores them in
 * the shared alTitleItem list. Each TripData's getTableRowData builds every cell, keyed by the
 * same constants, and keeps only the cells whose key matches a stored column, in column order. So
 * getTitleItems must run before rows are read, and tripDate must be set on each trip before its
 * cells are built.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import report.overview.model.ColumnType
import report.overview.model.TableRowProvider
import report.overview.model.TableRowData
import report.overview.model.TitleItem
import welratec.trakzee.extra.ExtraUtils
import kotlin.math.round
import java.io.Serializable

/**
 * date and tripData are lateinit, so reading either one before Gson has filled it throws
 * UninitializedPropertyAccessException.
 */
class TripListItem {
    @SerializedName("date")
    lateinit var date: String

    @SerializedName("m_date")
    var milliSecond: Long = 0

    /**
     * Feeds totalRoundTravelDistance. kotlin.math.round sends halves to the even neighbour, so
     * 12.5 reads as "12.0" and 13.5 as "14.0", always with a decimal part.
     */
    @SerializedName("total_travel_distance")
    var totalTravelDistance = 0.0

    /**
     * The rounding follows kotlin.math.round; this value is not stored and is recomputed on
     * each read.
     */
    val totalRoundTravelDistance: String
        get() = round(totalTravelDistance).toString()

    @SerializedName("trip_data")
    lateinit var tripData: ArrayList<TripData>

    class TripData : TableRowProvider, Serializable {

        // The string constants are the keys that pair each TitleItem column with its TableRowData
        // cell; a column and a cell are matched only when their keys are equal.
        companion object {
            const val TRIP_NO = "trip_no"
            const val TRIP_DISTANCE = "travel_km"
            const val DURATION = "travel_time"
            const val START_TIME = "start_time"
            const val START_LOCATION = "start_location"
            const val REACH_TIME = "reach_time"
            const val REACH_LOCATION = "reach_location"
            const val TOLL_COST = "toll_cost"
            const val ALERT = "alert"
            const val DRIVER = "driver_name"
            const val IMMOBILIZE_VALUE = "immobilize_value"

            /**
             * Shared by every TripData and every caller. getTitleItems refills it in place and
             * returns this same list, and getTableRowData reads it to pick cells, so a later
             * getTitleItems call changes the columns of any row built afterwards.
             */
            var alTitleItem = arrayListOf<TitleItem>()
            /**
             * Builds a fresh list of every column the report can show, each tagged with one key
             * constant; getTitleItems looks the columns up in it by key.
             */
            fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val table = arrayListOf<TitleItem>()
                table.add(
                    TitleItem(
                        context.getString(R.string.master_no),
                        80,
                        TRIP_NO,
                        ColumnType.INT
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_distance),
                        80,
                        true,
                        Gravity.END,
                        TRIP_DISTANCE,
                        ColumnType.DOUBLE,
                        false
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.running),
                        80,
                        DURATION
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_start_time),
                        200,
                        START_TIME
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_start_location),
                        200,
                        true,
                        Gravity.START,
                        START_LOCATION,
                        ColumnType.STRING,
                        false
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_reach_time),
                        200,
                        REACH_TIME
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_reach_location),
                        200,
                        true,
                        Gravity.START,
                        REACH_LOCATION,
                        ColumnType.STRING,
                        false
                    )
                )
                // Unlike the other columns, the toll cost column uses the constructor overload
                // that takes no number.
                table.add(
                    TitleItem(
                        context.getString(R.string.toll_cost),
                        TOLL_COST,
                        ColumnType.DOUBLE
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.master_alert),
                        80,
                        true,
                        Gravity.END,
                        ALERT,
                        ColumnType.INT,
                        false
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.driver),
                        200,
                        true,
                        Gravity.CENTER,
                        DRIVER,
                        ColumnType.STRING,
                        false
                    )
                )
                table.add(
                    TitleItem(
                        context.getString(R.string.immobilize),
                        120,
                        IMMOBILIZE_VALUE,
                        ColumnType.INT
                    )
                )
                return table
            }

            /**
             * Returns alTitleItem rebuilt from the header names: first a leading date-labelled
             * column, then the column of each known header in the headers' order.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // Clearing first stops columns left from an earlier call from piling up.
                alTitleItem.clear()
                // This leading column is labelled with the date string but keyed TRIP_NO, so in
                // getTableRowData its cell is the trip number.
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.master_date),
                        TRIP_NO,
                        ColumnType.INT
                    )
                )
                // The cast gives a mutable list, so the next line can remove from it.
                val optionStr = alCustomizedReportItem.map { it.name } as ArrayList<String>
                // Removing TRIP_NO stops the trip-number column from createTitleItem being added
                // after the leading column that already uses that key; only the first occurrence
                // is removed.
                optionStr.remove(TRIP_NO)
                val table = createTitleItem(context)
                val titleStr = table.map { it.key }
                // Names with no matching key are skipped, and a name listed twice adds its column
                // twice. Example: headers travel_km, trip_no, driver_name give the date column,
                // then distance, then driver.
                optionStr.forEach { option ->
                    if (titleStr.contains(option)) {
                        // titleStr lines up one-to-one with table, so the index found in titleStr
                        // picks the matching column from table.
                        alTitleItem.add(table[titleStr.indexOf(option)])
                    }
                }
                return alTitleItem
            }
        }

        // tripNo has no serialized name, so Gson fills it only from a field named tripNo;
        // otherwise it stays 0.
        var tripNo = 0

        @SerializedName("travel_distance")
        var travelDistance = 0.0

        @SerializedName("travel_duration")
        var travelDuration = ""

        @SerializedName("start_lat")
        var startLat = 0.0

        @SerializedName("start_lng")
        var startLng = 0.0

        // If the JSON leaves out start_time or end_time, the "0" default is printed after tripDate
        // in the time cells.
        @SerializedName("start_time")
        var startTime = "0"

        @SerializedName("start_date")
        var startDate = ""

        @SerializedName("end_time")
        var endTime = "0"

        @SerializedName("end_date")
        var endDate = ""

        @SerializedName("start_location")
        var startLocation = ""

        @SerializedName("end_lat")
        var endLat = 0.0

        @SerializedName("end_lng")
        var endLng = 0.0

        @SerializedName("end_mtime")
        var endMillis: Long = 0

        @SerializedName("end_location")
        var endLocation = ""

        @SerializedName("max_speed")
        var maxSpeed = ""

        @SerializedName("avrage_speed")
        var avrageSpeed = "0"

        @SerializedName("toll_cost")
        var tollCost = 0

        @SerializedName("alerts")
        var alerts = ""

        @SerializedName("running_time")
        var runningTime = ""

        @SerializedName("idle_time")
        var idleTime = ""

        @SerializedName("start_mtime")
        var startMillis: Long = 0

        @SerializedName("driver_name")
        var driverName = ""

        @SerializedName("driver_number1")
        var driverNumber1 = ""

        @SerializedName("driver_number2")
        var driverNumber2 = ""

        @SerializedName("driver_info")
        var driverInfo = arrayListOf<DriverInfo>()

        @SerializedName("distance_unit")
        var distanceUnit = ""

        @SerializedName("duration_unit")
        var durationUnit = ""

        @SerializedName("path")
        var path = arrayListOf<Path>()

        @SerializedName("immobilize_value")
        var immobilizeValue = ""

        var isExpand = false
        // Must be set before createTableRowData or getTableRowData runs, since both time cells
        // read it.
        lateinit var tripDate: String

        // Builds every cell of the trip in a fixed order, each tagged with the key of its column;
        // getTableRowData then filters and reorders these cells.
        fun createTableRowData(): ArrayList<TableRowData> {
            val table = arrayListOf<TableRowData>()
            table.add(
                TableRowData(
                    tripNo.toString(),
                    TRIP_NO
                )
            )
            table.add(
                TableRowData(
                    travelDistance.toString(),
                    TRIP_DISTANCE
                )
            )
            table.add(
                TableRowData(
                    travelDuration,
                    DURATION
                )
            )
            // Both the start cell and the reach cell put tripDate in front of the time, not
            // startDate or endDate, so both ends of the trip show the same date.
            table.add(
                TableRowData(
                    "$tripDate $startTime",
                    START_TIME
                )
            )
            // Each location cell holds the location text plus a maps link that
            // ExtraUtils.buildGoogleMapsLink builds from the name and the coordinates.
            table.add(
                TableRowData(
                    startLocation,
                    ExtraUtils.buildGoogleMapsLink(startLocation, startLat, startLng),
                    START_LOCATION
                )
            )
            table.add(
                TableRowData(
                    "$tripDate $endTime",
                    REACH_TIME
                )
            )
            table.add(
                TableRowData(
                    endLocation,
                    ExtraUtils.buildGoogleMapsLink(endLocation, endLat, endLng),
                    REACH_LOCATION
                )
            )
            // Number fields become text through toString, so a toll of 0 shows as "0" and a
            // distance of 3 shows as "3.0".
            table.add(TableRowData(tollCost.toString(), TOLL_COST))
            table.add(TableRowData(alerts, ALERT))
            table.add(TableRowData(driverName, DRIVER))
            table.add(TableRowData(immobilizeValue, IMMOBILIZE_VALUE))
            return table
        }

        // getTitleItems must have run first; if alTitleItem is empty, this returns an empty list.
        // Cells follow the column order and unmatched keys are dropped. For the columns date,
        // distance and driver, the row is tripNo, travelDistance and driverName as strings.
        override fun getTableRowData(): ArrayList<TableRowData> {
            val tableRowData = arrayListOf<TableRowData>()
            val titleStr = alTitleItem.map { it.key }
            // createTableRowData reads tripDate, so this throws if tripDate was never set.
            val rowData = createTableRowData()
            val rowDesc = rowData.map { it.key }
            titleStr.forEach { title ->
                if (rowDesc.contains(title)) {
                    tableRowData.add(rowData[rowDesc.indexOf(title)])
                }
            }
            return tableRowData
        }
    }

    /**
     * One point of the trip's path, taken from the JSON under lat and lon.
     */
    data class Path(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double
    ) : Serializable {
        /**
         * A new LatLng is built from lat and lon on every read.
         */
        val position: LatLng get() = LatLng(lat, lon)
    }

    /**
     * name is lateinit, so reading it throws if the JSON had no name; the two numbers default to
     * "0".
     */
    class DriverInfo : Serializable {
        @SerializedName("name")
        lateinit var name: String

        @SerializedName("no_1")
        var no1 = "0"

        @SerializedName("no_2")
        var no2 = "0"
    }

}
