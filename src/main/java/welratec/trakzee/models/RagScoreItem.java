/*
 * Holds one driver's scoring figures as read from JSON and turns them into table cells for a
 * report whose columns are chosen at run time. Companion.getTitleItems rebuilds the static shared
 * column list alTitleItem from a list of header names. That list always starts with an object
 * column keyed by DRIVER, followed in header order by the known columns only. getTableRowData
 * reads that same shared list, so it must run after getTitleItems; before then it returns an empty
 * row. Cells and titles are paired purely by the string key constants declared at the top of the
 * class.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RagScoreItem implements Serializable, TableRowProvider {
    /**
     * These are the column keys shared by the cells built in createTableRowData and the titles
     * built in Companion.createTitleItem; a cell appears only when its key equals a title key
     * exactly. Only DISTANCE, DRIVING_TIME, HIGHEST_SPEED, TOTAL_SCORE and DRIVER coincide with a
     * JSON field name below; the others are report keys only.
     */
    public static final String DISTANCE = "distance";
    public static final String DRIVING_TIME = "driving_time";
    public static final String HARSH_ACCEL = "harsh_accel";
    public static final String HARSH_ACCEL_SCORE = "harsh_accel_score";
    public static final String HARSH_BREAK = "harsh_break";
    public static final String HARSH_BREAK_SCORE = "harsh_break_score";
    public static final String SEATBELT_VIOLATION = "seatbelt_violation";
    public static final String SEATBELT_VIOLATION_SCORE = "seatbelt_violation_score";
    public static final String HIGHEST_SPEED = "highest_speed";
    public static final String OVER_SPEED_TIME = "over_speed_time";
    public static final String OVER_SPEED_PER = "overspeed_per";
    public static final String OVER_SPEED_SCORE = "over_speed_score";
    public static final String DRIVER = "driver_name";
    public static final String TOTAL_SCORE = "total_score";
    /**
     * This single instance is how callers reach the column-building methods.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This is the current column layout, shared by every RagScoreItem. getTitleItems clears and
     * refills it, and setAlTitleItem swaps it out. Because it is static, it is not part of an
     * item's Java serialization, and Gson skips static fields by default.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @Expose
    @SerializedName("distance")
    private double distance;
    @Expose
    @SerializedName("driver_name")
    private String driverName = "";
    @Expose
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @Expose
    @SerializedName("driving_time")
    private String drivingTime = "";
    @Expose
    @SerializedName("harsh_accel_o")
    private int harshAccelOccurrences;
    @Expose
    @SerializedName("harsh_accel_vs")
    private double harshAccelViolationScore;
    @Expose
    @SerializedName("harsh_break_o")
    private int harshBreakOccurrences;
    @Expose
    @SerializedName("deceleration_vs")
    private double decelerationViolationScore;
    @Expose
    @SerializedName("harsh_cornering_o")
    private int harshCorneringOccurrences;
    @Expose
    @SerializedName("harsh_cornering_vs")
    private double harshCorneringViolationScore;
    @Expose
    @SerializedName("over_speeding_vs")
    private double overSpeedingViolationScore;
    @Expose
    @SerializedName("over_speeding_time")
    private String overSpeedingTime = "";
    @Expose
    @SerializedName("total_score")
    private double totalScore;
    @SerializedName("value")
    private String value = "";
    /**
     * filterValue, filterTitle, label and isCheck carry no Gson annotations and are changed
     * through the setters below; isCheck starts as true.
     */
    private String filterValue = "";
    private String filterTitle = "";
    private String label = "";
    private boolean isCheck = true;
    @Expose
    @SerializedName("highest_speed")
    private int highestSpeed;
    /**
     * overspeed is shown in the table under the OVER_SPEED_PER key.
     */
    @Expose
    @SerializedName("overspeed")
    private double overspeed;

    /**
     * Builds one cell per metric, fourteen in all, each tagged with the key its title column uses.
     * Their order here does not matter, because getTableRowData reorders them by title. Numbers go
     * through String.valueOf, so a double total score of 85 shows as "85.0" and an int count of 3
     * as "3".
     */
    private final ArrayList<TableRowData> createTableRowData() {
        // The cornering count and score are placed under SEATBELT_VIOLATION and
        // SEATBELT_VIOLATION_SCORE, the same keys createTitleItem gives the cornering titles.
        // decelerationViolationScore goes under HARSH_BREAK_SCORE, matching its title as well.
        TableRowData[] tableRowDataArr = {new TableRowData(this.driverName, null, DRIVER, 2, null),
                new TableRowData(String.valueOf(this.totalScore), null, TOTAL_SCORE, 2, null),
                new TableRowData(String.valueOf(this.distance), null, DISTANCE, 2, null),
                new TableRowData(this.drivingTime, null, DRIVING_TIME, 2, null),
                new TableRowData(String.valueOf(this.harshAccelOccurrences), null, HARSH_ACCEL, 2, null),
                new TableRowData(String.valueOf(this.harshAccelViolationScore), null, HARSH_ACCEL_SCORE, 2, null),
                new TableRowData(String.valueOf(this.harshBreakOccurrences), null, HARSH_BREAK, 2, null),
                new TableRowData(String.valueOf(this.decelerationViolationScore), null, HARSH_BREAK_SCORE, 2, null),
                new TableRowData(String.valueOf(harshCorneringOccurrences), null, SEATBELT_VIOLATION, 2, null),
                new TableRowData(String.valueOf(harshCorneringViolationScore), null, SEATBELT_VIOLATION_SCORE, 2, null),
                new TableRowData(String.valueOf(this.highestSpeed), null, HIGHEST_SPEED, 2, null),
                new TableRowData(this.overSpeedingTime, null, OVER_SPEED_TIME, 2, null),
                new TableRowData(String.valueOf(this.overspeed), null, OVER_SPEED_PER, 2, null),
                new TableRowData(String.valueOf(this.overSpeedingViolationScore), null, OVER_SPEED_SCORE, 2, null)};
        // Returns a new list on each call, so the cells reflect the field values at the moment
        // getTableRowData runs.
        return CollectionsKt.arrayListOf(tableRowDataArr);
    }

    public final double getDecelerationViolationScore() {
        return this.decelerationViolationScore;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getDrivingTime() {
        return this.drivingTime;
    }

    public final String getFilterTitle() {
        return this.filterTitle;
    }

    public final String getFilterValue() {
        return this.filterValue;
    }

    public final int getHarshAccelOccurrences() {
        return this.harshAccelOccurrences;
    }

    public final double getHarshAccelViolationScore() {
        return this.harshAccelViolationScore;
    }

    public final int getHarshBreakOccurrences() {
        return this.harshBreakOccurrences;
    }

    public final int getHarshCorneringOccurrences() {
        return this.harshCorneringOccurrences;
    }

    public final double getHarshCorneringViolationScore() {
        return this.harshCorneringViolationScore;
    }

    public final int getHighestSpeed() {
        return this.highestSpeed;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getOverSpeedingTime() {
        return this.overSpeedingTime;
    }

    public final double getOverSpeedingViolationScore() {
        return this.overSpeedingViolationScore;
    }

    public final double getOverspeed() {
        return this.overspeed;
    }

    // Returns the cells whose keys match the current title columns, in title order.
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> tableRowDataList = new ArrayList<>();
        // Title keys are collected in display order. alTitleItem is empty only before
        // getTitleItems has run, or after setAlTitleItem has installed an empty list; either way
        // the result is then empty.
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem item : alTitleItem) {
            titleKeys.add(item.getKey());
        }
        // The cells are rebuilt from the current field values on every call.
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        for (TableRowData row : rowData) {
            rowKeys.add(row.getKey());
        }
        // For example, titles [driver_name, total_score, distance] give the cells for driverName,
        // String.valueOf(totalScore) and String.valueOf(distance), in that order. A title key with
        // no cell is skipped. A key listed twice yields the same cell object twice, because
        // indexOf returns the first match.
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                tableRowDataList.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowDataList;
    }

    public final double getTotalScore() {
        return this.totalScore;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    /**
     * isCheck plays no part in the table cells.
     */
    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setDecelerationViolationScore(double decelerationViolationScore) {
        this.decelerationViolationScore = decelerationViolationScore;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, so the String setters keep their
     * fields non-null. Gson writes the fields directly and is not bound by these checks.
     */
    public final void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final void setDrivingTime(String drivingTime) {
        Intrinsics.checkNotNullParameter(drivingTime, "<set-?>");
        this.drivingTime = drivingTime;
    }

    public final void setFilterTitle(String filterTitle) {
        Intrinsics.checkNotNullParameter(filterTitle, "<set-?>");
        this.filterTitle = filterTitle;
    }

    public final void setFilterValue(String filterValue) {
        Intrinsics.checkNotNullParameter(filterValue, "<set-?>");
        this.filterValue = filterValue;
    }

    public final void setHarshAccelOccurrences(int harshAccelOccurrences) {
        this.harshAccelOccurrences = harshAccelOccurrences;
    }

    public final void setHarshAccelViolationScore(double harshAccelViolationScore) {
        this.harshAccelViolationScore = harshAccelViolationScore;
    }

    public final void setHarshBreakOccurrences(int harshBreakOccurrences) {
        this.harshBreakOccurrences = harshBreakOccurrences;
    }

    public final void setHarshCorneringOccurrences(int harshCorneringOccurrences) {
        this.harshCorneringOccurrences = harshCorneringOccurrences;
    }

    public final void setHarshCorneringViolationScore(double harshCorneringViolationScore) {
        this.harshCorneringViolationScore = harshCorneringViolationScore;
    }

    public final void setHighestSpeed(int highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final void setOverSpeedingTime(String overSpeedingTime) {
        Intrinsics.checkNotNullParameter(overSpeedingTime, "<set-?>");
        this.overSpeedingTime = overSpeedingTime;
    }

    public final void setOverSpeedingViolationScore(double overSpeedingViolationScore) {
        this.overSpeedingViolationScore = overSpeedingViolationScore;
    }

    public final void setOverspeed(double overspeed) {
        this.overspeed = overspeed;
    }

    public final void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the catalogue of every known column, fresh on each call, with titles taken from
         * localized string resources. The ColumnType is DOUBLE for scores, distance and over-speed
         * percentage, INT for counts and highest speed, and none for the three text columns. The
         * text columns pass 110 where the numeric ones pass 78. This catalogue's DRIVER title uses
         * master_driver, unlike the object column that getTitleItems adds first.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_driver);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_driver)");
            arrayList.add(new TitleItem(string, 0, false, 0, RagScoreItem.DRIVER, null, false, 110, null));
            String string2 = context.getString(R.string.master_total_score);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.master_total_score)");
            ColumnType doubleType = ColumnType.DOUBLE;
            arrayList.add(new TitleItem(string2, 0, false, 0, RagScoreItem.TOTAL_SCORE, doubleType, false, 78, null));
            String string3 = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.master_distance)");
            arrayList.add(new TitleItem(string3, 0, false, 0, RagScoreItem.DISTANCE, doubleType, false, 78, null));
            String string4 = context.getString(R.string.master_driving_time);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_driving_time)");
            arrayList.add(new TitleItem(string4, 0, false, 0, RagScoreItem.DRIVING_TIME, null, false, 110, null));
            String string5 = context.getString(R.string.master_harsh_accel_occurrences);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.master_harsh_accel_occurrences)");
            ColumnType intType = ColumnType.INT;
            arrayList.add(new TitleItem(string5, 0, false, 0, RagScoreItem.HARSH_ACCEL, intType, false, 78, null));
            String string6 = context.getString(R.string.master_harsh_accel_violation_score);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.maste…sh_accel_violation_score)");
            arrayList.add(new TitleItem(string6, 0, false, 0, RagScoreItem.HARSH_ACCEL_SCORE, doubleType, false, 78, null));
            String string7 = context.getString(R.string.master_harsh_break_occurrences);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.master_harsh_break_occurrences)");
            arrayList.add(new TitleItem(string7, 0, false, 0, RagScoreItem.HARSH_BREAK, intType, false, 78, null));
            String string8 = context.getString(R.string.master_deceleration_violation_score);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.maste…leration_violation_score)");
            arrayList.add(new TitleItem(string8, 0, false, 0, RagScoreItem.HARSH_BREAK_SCORE, doubleType, false, 78, null));
            String string9 = context.getString(R.string.master_harsh_cornering_occurrences);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.maste…sh_cornering_occurrences)");
            arrayList.add(new TitleItem(string9, 0, false, 0, RagScoreItem.SEATBELT_VIOLATION, intType, false, 78, null));
            String string10 = context.getString(R.string.master_harsh_cornering_violation_score);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.maste…ornering_violation_score)");
            arrayList.add(new TitleItem(string10, 0, false, 0, RagScoreItem.SEATBELT_VIOLATION_SCORE, doubleType, false, 78, null));
            String string11 = context.getString(R.string.master_highest_speed);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.master_highest_speed)");
            arrayList.add(new TitleItem(string11, 0, false, 0, RagScoreItem.HIGHEST_SPEED, intType, false, 78, null));
            String string12 = context.getString(R.string.master_over_speeding_time);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.stri…aster_over_speeding_time)");
            arrayList.add(new TitleItem(string12, 0, false, 0, RagScoreItem.OVER_SPEED_TIME, null, false, 110, null));
            String string13 = context.getString(R.string.master_overspeed);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.master_overspeed)");
            arrayList.add(new TitleItem(string13, 0, false, 0, RagScoreItem.OVER_SPEED_PER, doubleType, false, 78, null));
            String string14 = context.getString(R.string.master_over_speeding_violation_score);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.maste…speeding_violation_score)");
            arrayList.add(new TitleItem(string14, 0, false, 0, RagScoreItem.OVER_SPEED_SCORE, doubleType, false, 78, null));
            return arrayList;
        }

        /**
         * Returns the shared list itself, not a copy. A caller holding it therefore sees the clear
         * and refill done by a later getTitleItems call, unless setAlTitleItem has replaced the
         * field in between.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return RagScoreItem.alTitleItem;
        }

        // Object column first, then the customized report columns that have a known title.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first stops repeated calls from piling up columns. It changes the same list
            // every item reads, so rows fetched afterwards follow the new layout.
            getAlTitleItem().clear();
            ArrayList<TitleItem> arrayList = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // The first column is always keyed DRIVER and labelled master_object, whatever the
            // headers contain.
            arrayList.add(new TitleItem(string, 0, false, 0, RagScoreItem.DRIVER, null, false, 110, null));
            ArrayList<String> titleKeyName = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                titleKeyName.add(header.getName());
            }
            // Drops the DRIVER header so the catalogue's driver column is not added after the
            // object column. List.remove(Object) removes only the first match, so headers that
            // name DRIVER twice still produce a second driver column, labelled master_driver.
            titleKeyName.remove(RagScoreItem.DRIVER);
            ArrayList<TitleItem> titleItem = createTitleItem(context);
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItem, 10));
            for (TitleItem item : titleItem) {
                titleKeys.add(item.getKey());
            }
            // For example, headers [total_score, driver_name, fuel, distance] become [total_score,
            // fuel, distance] after the removal. "fuel" has no catalogue entry, so the columns
            // come out as object, total score, distance. A header name that appears twice adds the
            // same TitleItem twice.
            for (String key : titleKeyName) {
                if (titleKeys.contains(key)) {
                    getAlTitleItem().add(titleItem.get(titleKeys.indexOf(key)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list reference and rejects null. Lists returned earlier by
         * getAlTitleItem or getTitleItems are then no longer the one that rows read.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            RagScoreItem.alTitleItem = arrayList;
        }

        /**
         * Delegates to the private constructor; the static Companion field is the only instance
         * created in this code.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
