/*
 * Holds one vehicle-and-port fuel reading as Gson parses it from JSON, and maps it to a table row
 * whose cells follow a column list shared by all instances. The Companion builds that list from
 * the customized report headers, puts the vehicle column first and stores it in the static field.
 * getTableRowData then selects and orders this object's cells by those keys. Rows built before
 * getTitleItems has run come out empty.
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

/**
 * One vehicle and port of the digital port fuel summary; vehicleId is the key the detail loads by.
 */
public final class DigitalPortTalveBexItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Kept as text with an empty default, unlike the "--" of the other fields. No table cell is
     * built from it.
     */
    @SerializedName("vehicle_id") private String vehicleId = "";
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("port") private String port = "--";
    @SerializedName("on_duration") private String onDuration = "--";
    @SerializedName("fuel_consumption") private String fuelConsumption = "--";

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getOnDuration() {
        return onDuration;
    }

    public void setOnDuration(String onDuration) {
        this.onDuration = onDuration;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Holds the shared title keys in order; an empty list here yields an empty row.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on each call from the current field values.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The cells follow the title order, not createTableRowData's order. Titles vehicle_info,
        // fuel_consumption, port give vehicleNo, fuelConsumption, port; on_duration is dropped
        // because no title asks for it.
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
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(port, PORT),
                new TableRowData(onDuration, ON_DURATION),
                new TableRowData(fuelConsumption, FUEL_CONSUMPTION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String PORT = "port";
    public static final String ON_DURATION = "on_duration";
    public static final String FUEL_CONSUMPTION = "fuel_consumption";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // The master list that headers are matched against. A header name missing here can
            // never become a column.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.master_port);
            alResultTitleItem.add(new TitleItem(text, 120, PORT));
            text = context.getString(R.string.on_duration);
            alResultTitleItem.add(new TitleItem(text, 120, ON_DURATION, ColumnType.DURATION));
            text = context.getString(R.string.consumption);
            alResultTitleItem.add(new TitleItem(text, 120, FUEL_CONSUMPTION, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DigitalPortTalveBexItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DigitalPortTalveBexItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the list object the static field holds, so any list a caller kept from an
            // earlier call changes with it.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // This vehicle title is built with an extra true argument, which createTitleItem's
            // vehicle title lacks. It is added before any header is read, so it always leads.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes only the first vehicle_info name, which keeps the vehicle column from
            // appearing twice. A second vehicle_info in the headers would still add
            // createTitleItem's plain vehicle title.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // The headers' order sets the column order. Names other than port, on_duration and
            // fuel_consumption, or a repeated vehicle_info, are handled as above or skipped. An
            // empty header list leaves only the vehicle column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
