/*
 * Holds one vehicle's tire-allocation summary read from JSON by Gson field names, with nested
 * per-axle wheel lists, and turns it into a report table row. The Companion builds the column list
 * into the static alTitleItem, which every instance shares. getTableRowData reads that list to
 * pick and order this object's cells by key. So getTitleItems or setAlTitleItem must run before
 * rows are built, and rebuilding the columns changes the rows of all instances at once.
 */
package welratec.trakzee.models;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import report.overview.model.TitleItem;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;

public final class GallaRioAllocationTireSummaryModel implements TableRowProvider, Serializable {

    /**
     * Column keys shared by the title items in Companion and the cells from createTableRowData;
     * getTableRowData pairs a cell with a column only when these strings are equal.
     */
    public static final String TOTAL_AXCEL = "total_axcel";
    public static final String TOTAL_TIRE = "total_tire";
    public static final String VEHICLE_NO = "vehicle_no";

    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle")
    private final String vehicle;
    @SerializedName("company")
    private final String company;
    @SerializedName("branch")
    private final String branch;
    @SerializedName("total_axles")
    private int totalAxles;
    @SerializedName("total_tires")
    private int totalTires;
    /**
     * One entry per axle from the "allocated_wheels" array; it starts empty, so a response without
     * the key still yields an empty list.
     */
    @SerializedName("allocated_wheels")
    private final ArrayList<AllocatedWheels> allocatedWheels = new ArrayList<>();

    /**
     * Gives the final String fields empty defaults, so an object whose JSON lacks those keys, or
     * one built directly, returns "" instead of null.
     */
    public GallaRioAllocationTireSummaryModel() {
        vehicle = "";
        company = "";
        branch = "";
    }

    /**
     * Builds the three cells in a fixed order (vehicle, axles, tires), turning the counts into
     * text, so totalAxles 3 becomes "3". This order does not reach the display, because
     * getTableRowData reorders the cells by title key.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(vehicle, null, VEHICLE_NO,2,null),
                new TableRowData(String.valueOf(totalAxles), null, TOTAL_AXCEL,2,null),
                new TableRowData(String.valueOf(totalTires), null, TOTAL_TIRE,2,null)
        );
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up in this object.
     */
    public final ArrayList<AllocatedWheels> getAllocatedWheels() {
        return allocatedWheels;
    }

    public final String getBranch() {
        return branch;
    }

    public final String getCompany() {
        return company;
    }

    // Keeps only the cells whose key matches a current title column, in title order.
    @Override
    public final ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alFinalItem = new ArrayList<>();
        // Reads the static column list, so the result reflects whatever getTitleItems or
        // setAlTitleItem last stored; before either runs the list is empty and so is the row.
        Iterator it = alTitleItem.iterator();
        // collectionSizeOrDefault only sizes the new list from the source's size, falling back to
        // 10.
        ArrayList<String> titleList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        while (it.hasNext()) {
            titleList.add(((TitleItem) it.next()).getKey());
        }
        ArrayList<TableRowData> rowItem = createTableRowData();
        it = rowItem.iterator();
        ArrayList<String> valueList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowItem, 10));
        while (it.hasNext()) {
            valueList.add(((TableRowData) it.next()).getKey());
        }
        // Walks the titles rather than the cells, so the output follows column order and a title
        // key with no cell is skipped. A key repeated in the titles adds the same cell object
        // again, since indexOf finds the first match. Example: titles [vehicle_no, total_tire]
        // give [vehicle cell, tires cell], and the axles cell is dropped.
        Iterator<String> titleIterator = titleList.iterator();
        while (titleIterator.hasNext()) {
            String key = titleIterator.next();
            if (valueList.contains(key)) {
                alFinalItem.add(rowItem.get(valueList.indexOf(key)));
            }
        }
        return alFinalItem;
    }

    public final int getTotalAxles() {
        return totalAxles;
    }

    public final int getTotalTires() {
        return totalTires;
    }

    public final String getVehicle() {
        return vehicle;
    }

    public final int getVehicleId() {
        return vehicleId;
    }

    /**
     * One axle entry from the JSON: its number, the values read from "axles_iframe_id" and
     * "support_tires", and the wheels on it. As a non-static inner class, each instance is bound
     * to an enclosing summary object.
     */
    public final class AllocatedWheels implements Serializable {

        @SerializedName("axles_number")
        private int axlesNumber;

        @SerializedName("axles_iframe_id")
        private int axlesIframeId;


        @SerializedName("support_tires")
        private int supportTiers;
        @SerializedName("wheels")
        private final ArrayList<Wheels> wheels = new ArrayList<>();

        public final int getAxlesIframeId() {
            return axlesIframeId;
        }

        public final int getAxlesNumber() {
            return axlesNumber;
        }

        public final int getSupportTiers() {
            return supportTiers;
        }

        public final ArrayList<Wheels> getWheels() {
            return wheels;
        }

    }

    /**
     * Pairs a wheel's position on its axle with the value read from "wheel_tire_id".
     */
    public final class Wheels implements Serializable {
        @SerializedName("wheel_position_in_axle")
        private int wheelPositionInAxel;

        @SerializedName("wheel_tire_id")
        private int wheelTierId;

        public final int getWheelPositionInAxel() {
            return wheelPositionInAxel;
        }

        public final int getWheelTierId() {
            return wheelTierId;
        }


    }

    public final static Companion Companion = new Companion();

    /**
     * Single column list shared by every instance and by the Companion; getTitleItems clears and
     * refills it in place, while setAlTitleItem swaps the reference.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds a fresh set of the three selectable columns with localized titles on each call;
         * getTitleItems picks from it by key, and any column it does not pick is discarded.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alItem = new ArrayList<>();
            String title = context.getString(R.string.vehicle);
            alItem.add(new TitleItem(title, 0, false, 0, VEHICLE_NO, ColumnType.STRING, false, 78, null));
            title = context.getString(R.string.total_axles);
            alItem.add(new TitleItem(title, 0, false, GravityCompat.END, TOTAL_AXCEL, ColumnType.INT, false,70,null));
            title = context.getString(R.string.total_tires);
            alItem.add(new TitleItem(title, 0, false, GravityCompat.END, TOTAL_TIRE, ColumnType.INT, false, 70, null));
            return alItem;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GallaRioAllocationTireSummaryModel.alTitleItem;
        }


        // The vehicle column always comes first; the other columns follow the customized report order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the shared list in place, so a caller still holding the list from an earlier
            // call sees it rebuilt too.
            getAlTitleItem().clear();
            String title = context.getString(R.string.master_object);
            // The vehicle column is added unconditionally, with its own title and settings rather
            // than the vehicle entry from createTitleItem.
            getAlTitleItem().add(new TitleItem(title, 0, false, 0, VEHICLE_NO, null, true, 46,null));

            Iterator it = alCustomizedReportItem.iterator();
            ArrayList<String> alName = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            while (it.hasNext()) {
                alName.add(((Header) it.next()).getName());
            }
            // List.remove(Object) drops only the first "vehicle_no", which keeps the fixed first
            // column from being added again. If the headers name it twice, the second copy still
            // matches and a second vehicle column appears.
            alName.remove(VEHICLE_NO);

            ArrayList<TitleItem> alItem = createTitleItem(context);
            it = alItem.iterator();
            ArrayList<String> valueList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alItem, 10));
            while (it.hasNext()) {
                valueList.add(((TitleItem) it.next()).getKey());
            }
            // Follows header order and ignores names with no matching column. Example: headers
            // [total_tire, vehicle_no, total_axcel] yield vehicle, tires, axles. A repeated name
            // adds the same TitleItem twice.
            Iterator<String> nameIterator = alName.iterator();
            while (nameIterator.hasNext()) {
                String name = nameIterator.next();
                if (valueList.contains(name)) {
                    getAlTitleItem().add(alItem.get(valueList.indexOf(name)));
                }
            }

            return getAlTitleItem();
        }

        /**
         * Replaces the shared list outright; later getTableRowData calls on every instance use the
         * new list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            GallaRioAllocationTireSummaryModel.alTitleItem = arrayList;
        }

    }
}
