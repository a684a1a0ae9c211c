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

/** One battery fault of a vehicle and where it happened; the map column opens its place. */
public final class BatteryFaultDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("date") private String date = "--";
    @SerializedName("fault") private String fault = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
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
                new TableRowData(date, DATE),
                new TableRowData(fault, FAULT),
                new TableRowData(location, LOCATION),
                new TableRowData("", SHOW_MAP)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DATE = "date";
    public static final String FAULT = "fault";
    public static final String LOCATION = "location";
    public static final String SHOW_MAP = "show_map";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.date);
            alResultTitleItem.add(new TitleItem(text, DATE, ColumnType.DATE_TIME));
            text = context.getString(R.string.battery_fault);
            alResultTitleItem.add(new TitleItem(text, 160, FAULT));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return BatteryFaultDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            BatteryFaultDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the date column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            String text = context.getString(R.string.date);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, DATE, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(DATE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
