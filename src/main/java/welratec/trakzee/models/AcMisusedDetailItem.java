package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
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
 * One AC misuse event of a vehicle: where the AC ran while the vehicle stood, and for how long.
 */
public final class AcMisusedDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** Row number within the detail list. */
    @SerializedName("no") private int no;
    @SerializedName("from_time") private String fromTime = "--";
    @SerializedName("to_time") private String toTime = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /** A new LatLng on every call, built from lat and lng. */
    public LatLng getPosition() {
        return new LatLng(lat, lng);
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
                new TableRowData(String.valueOf(no), NO),
                new TableRowData(fromTime, FROM_TIME),
                new TableRowData(toTime, TO_TIME),
                new TableRowData(location, LOCATION),
                new TableRowData(duration, DURATION),
                new TableRowData("", PREVIEW)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String NO = "no";
    public static final String FROM_TIME = "from_time";
    public static final String TO_TIME = "to_time";
    public static final String LOCATION = "location";
    public static final String DURATION = "duration";
    public static final String PREVIEW = "preview";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_no);
            alResultTitleItem.add(new TitleItem(text, NO, ColumnType.INT));
            text = context.getString(R.string.from);
            alResultTitleItem.add(new TitleItem(text, 200, FROM_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.to);
            alResultTitleItem.add(new TitleItem(text, 200, TO_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 120, DURATION, ColumnType.DURATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, PREVIEW));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return AcMisusedDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcMisusedDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the no column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_no);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, NO, ColumnType.INT, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(NO);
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
