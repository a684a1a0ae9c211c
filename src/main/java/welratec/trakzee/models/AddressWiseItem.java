/*
 * Holds one address's visit count and total stay time as read from JSON and turns it into table
 * cells whose set and order follow a static title list shared by all instances.
 * Companion.getTitleItems must run first: it clears that list, puts the POI name column at the
 * front, then appends catalogue columns in the order the customized report's header names list
 * them. getTableRowData then builds four cells and keeps only those whose key matches a title, in
 * title order. Static getTitleItems and getAlTitleItem on the outer class reach the same shared
 * list without going through the Companion instance.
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
 * One address (POI) of the address-wise summary: how often and how long vehicles stayed there.
 */
public final class AddressWiseItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson fills each field from the JSON name in its annotation. A name the JSON leaves out keeps
     * the initializer: "--" for text and 0 for numbers. poiId feeds no cell.
     */
    @SerializedName("poi_id") private int poiId;
    @SerializedName("poi_name") private String poiName = "--";
    @SerializedName("address_type") private String addressType = "--";
    /**
     * Becomes cell text through String.valueOf, so an absent count reads "0".
     */
    @SerializedName("total_visit") private int totalVisit;
    /**
     * Kept as text and passed to the DURATION column unchanged; nothing here parses it.
     */
    @SerializedName("total_duration") private String totalDuration = "--";

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public int getTotalVisit() {
        return totalVisit;
    }

    public void setTotalVisit(int totalVisit) {
        this.totalVisit = totalVisit;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Row cells in title order, which may be shorter than the title list.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order. With an empty shared list, for example before getTitleItems
        // has run, the row comes back empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on every call, so setter changes show on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        // Parallel key list: index i here is cell i in alRowItem, which is what lets indexOf below
        // pick the right cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles rather than cells, so the title order sets the column order, and a title
        // with no cell adds nothing. Example: titles [poi_name, total_visit] with 7 visits give
        // cells [poiName, "7"].
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The order here does not matter, because getTableRowData reorders the cells by title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(poiName, POI_NAME),
                new TableRowData(addressType, ADDRESS_TYPE),
                new TableRowData(String.valueOf(totalVisit), TOTAL_VISIT),
                new TableRowData(totalDuration, TOTAL_DURATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String POI_NAME = "poi_name";
    public static final String ADDRESS_TYPE = "address_type";
    public static final String TOTAL_VISIT = "total_visit";
    public static final String TOTAL_DURATION = "total_duration";

    /**
     * The only instance, since the constructor is private. Java callers use
     * AddressWiseItem.Companion or the static wrappers below.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on every call, with labels read from the given Context's resources. The
            // POI name column is labelled with the location string.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, POI_NAME));
            text = context.getString(R.string.address_type);
            alResultTitleItem.add(new TitleItem(text, 160, ADDRESS_TYPE));
            text = context.getString(R.string.master_no_of_visits);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_VISIT, ColumnType.INT));
            text = context.getString(R.string.total_duration);
            alResultTitleItem.add(new TitleItem(text, 120, TOTAL_DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so changing it changes what every row shows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AddressWiseItem.alTitleItem;
        }

        /**
         * Replaces the shared reference. The next getTitleItems clears and refills whatever list
         * was passed in here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AddressWiseItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the poi name column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from stacking columns onto a previous build.
            getAlTitleItem().clear();
            String text = context.getString(R.string.location);
            // Added whatever the headers say, so even an empty header list yields [poi name].
            getAlTitleItem().add(new TitleItem(text, POI_NAME, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Dropping poi_name keeps the catalogue's own POI entry from being appended after the
            // fixed one.
            alCustomizedItem.remove(POI_NAME);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order decides column order, and names matched by exact string only. Example:
            // [total_duration, poi_name, address_type, x] gives POI name, duration, address type;
            // x is skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The same object getAlTitleItem returns, so the caller and getTableRowData see one
            // list.
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        // Delegates to the single Companion instance, so both entry points clear and fill the same
        // shared list.
        return Companion.getTitleItems(context, headers);
    }

    /**
     * The same live list the Companion getter returns, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
