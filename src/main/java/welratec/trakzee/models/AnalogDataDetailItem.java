/*
 * Holds one analog port reading as Gson reads it from the report JSON and turns it into cells for
 * the report overview table. Which columns show, and in what order, comes from a static title list
 * shared by all instances. Companion.getTitleItems rebuilds that list from the customized report
 * headers, and getTableRowData then picks this reading's cells by matching keys in title order.
 * Titles must be built before rows, or rows come back empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/** One analog port reading of a vehicle with speed, distance and ignition at that time. */
public final class AnalogDataDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields default to "--" when the key is missing from the JSON; the unit fields default
     * to empty.
     */
    @SerializedName("data_time") private String dataTime = "--";
    @SerializedName("ai_port_no") private String aiPortNo = "--";
    @SerializedName("current_val") private String currentVal = "--";
    @SerializedName("speed") private String speed = "--";
    /**
     * speedUnit and distanceUnit are not among the table cells, so the speed and distance cells
     * show the bare value.
     */
    @SerializedName("speed_unit") private String speedUnit = "";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("distance_unit") private String distanceUnit = "";
    @SerializedName("ign") private String ign = "--";

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getAiPortNo() {
        return aiPortNo;
    }

    public void setAiPortNo(String aiPortNo) {
        this.aiPortNo = aiPortNo;
    }

    public String getCurrentVal() {
        return currentVal;
    }

    public void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getIgn() {
        return ign;
    }

    public void setIgn(String ign) {
        this.ign = ign;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order; an empty shared list gives an empty row.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are built from the current field values on each call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The row follows title order, not the order of the cells below. Example: titles
        // ai_port_no, ign, data_time give the port, ignition and time cells in that order, while
        // current value, speed and distance are left out.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(aiPortNo, AI_PORT_NO),
                new TableRowData(dataTime, DATA_TIME),
                new TableRowData(currentVal, CURRENT_VALUE),
                new TableRowData(speed, SPEED),
                new TableRowData(distance, DISTANCE),
                new TableRowData(ign, IGNITION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DATA_TIME = "data_time";
    /**
     * Each key is the same text as the JSON name of its field.
     */
    public static final String AI_PORT_NO = "ai_port_no";
    public static final String CURRENT_VALUE = "current_val";
    public static final String SPEED = "speed";
    public static final String DISTANCE = "distance";
    public static final String IGNITION = "ign";

    /**
     * Single instance whose methods read and replace the outer static title list.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // There is no ai_port_no entry here, so the port column comes only from the fixed
            // first column in getTitleItems.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.time);
            alResultTitleItem.add(new TitleItem(text, 0, false, 0, DATA_TIME, ColumnType.DATE_TIME, true, 14, null));
            text = context.getString(R.string.current_value);
            alResultTitleItem.add(new TitleItem(text, 120, CURRENT_VALUE, ColumnType.DOUBLE));
            text = context.getString(R.string.speed);
            alResultTitleItem.add(new TitleItem(text, 100, SPEED, ColumnType.DOUBLE));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.master_ignition_status);
            alResultTitleItem.add(new TitleItem(text, 100, IGNITION));
            return alResultTitleItem;
        }

        /**
         * Returns the live shared list, not a copy.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AnalogDataDetailItem.alTitleItem;
        }

        /**
         * Replaces the list that every instance reads.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AnalogDataDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the AI port no column (the screen's label names it) always
         * comes first, then the other columns in the order the customized report lists them;
         * unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first stops repeated calls from adding columns again. The clear is in
            // place, so a list returned earlier is rebuilt too. alCustomizedReportItem must not be
            // null, since its size is read.
            getAlTitleItem().clear();
            String text = context.getString(R.string.ai_port_no);
            getAlTitleItem().add(new TitleItem(text, AI_PORT_NO, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(AI_PORT_NO);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Order follows the customized list. Example: ign, data_time, rpm gives port,
            // ignition, time, and rpm has no title here so it is skipped. An empty list leaves
            // only the port column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, which later rebuilds change.
            return getAlTitleItem();
        }
    }
}
