/*
 * Holds one overspeed event as parsed by Gson and turns it into a table row. Unlike the status
 * report items, it keeps no shared title list and does no key filtering, so every call returns all
 * six cells in a fixed order. Each value is shown as text exactly as received.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/**
 * One overspeed event of a vehicle in the overspeed detail table; the table shows every cell in the
 * order below.
 */
public final class OverSpeedDetailItem implements Serializable, TableRowProvider {

    /**
     * Every field defaults to "--", so a key missing from the JSON shows as "--" instead of an
     * empty cell. An explicit null still overwrites it.
     */
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("max_speed") private String maxSpeed = "--";
    @SerializedName("location") private String location = "--";

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new list is built on each call from the current fields, so the caller may change its
        // copy without affecting later rows.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(startTime, START_TIME),
                new TableRowData(endTime, END_TIME),
                new TableRowData(duration, DURATION),
                new TableRowData(maxSpeed, MAX_SPEED),
                new TableRowData(location, LOCATION)
        ));
    }

    /** Cell keys. */
    public static final String VEHICLE = "vehicle";
    /**
     * Each cell key is the same as the serialized name of its field.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DURATION = "duration";
    public static final String MAX_SPEED = "max_speed";
    public static final String LOCATION = "location";
}
