/*
 * Holds one tire's event total parsed from JSON, exposes it through getters, and turns it into
 * table cells. The column layout is the static alTitleItem list, shared by every instance.
 * Companion.getTitleItems clears and refills it from the customized report headers, with serial_no
 * first. getTableRowData then follows that list to pick and order this row's cells. If no layout
 * has been built, rows have no cells.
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

/** Event count of one tire in the tire event summary; its tire id keys the detail. */
public final class TireEventSummaryItem implements Serializable, TableRowProvider {

    /**
     * Shared by all instances. setAlTitleItem replaces the reference, and later getTitleItems
     * calls clear and refill that same object.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Defaults to "", not "--", and has no cell. It is reachable only through getTireId.
     */
    @SerializedName("tire_id") private String tireId = "";
    @SerializedName("serial_no") private String serialNo = "--";
    @SerializedName("tire_brand") private String tireBrand = "--";
    /**
     * An int, so a missing key gives 0 and the cell reads "0".
     */
    @SerializedName("total_events") private int totalEvents;
    /** "<date> <time>"; the card shows the date part. */
    @SerializedName("last_event_date") private String lastEventDate = "--";

    public String getTireId() {
        return tireId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTireBrand() {
        return tireBrand;
    }

    public int getTotalEvents() {
        return totalEvents;
    }

    public String getLastEventDate() {
        return lastEventDate;
    }

    /**
     * Gathers the title keys and all four cells, then keeps each title's matching cell in title
     * order. For example, titles [serial_no, last_event_date] yield those two cells, and
     * tire_brand and total_events are omitted.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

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
            // indexOf finds the first cell with this key. All four keys differ, so each title gets
            // one cell at most.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * totalEvents is turned into text with String.valueOf, e.g. 12 becomes "12". Its column is
     * declared ColumnType.INT.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(serialNo, SERIAL_NO),
                new TableRowData(tireBrand, TIRE_BRAND),
                new TableRowData(String.valueOf(totalEvents), TOTAL_EVENTS),
                new TableRowData(lastEventDate, LAST_EVENT_DATE)
        ));
    }

    /**
     * Keys matched against Header names and title keys. tireId has no key here.
     */
    public static final String SERIAL_NO = "serial_no";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String TOTAL_EVENTS = "total_events";
    public static final String LAST_EVENT_DATE = "last_event_date";

    /**
     * The single instance, since the constructor is private; callers reach the column helpers
     * through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            // getTitleItems never picks this serial_no entry, because it removes the name first
            // and adds its own flagged column.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.serial_no), SERIAL_NO));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_brand), 160, TIRE_BRAND));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_tire_event), 200, TOTAL_EVENTS, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.last_event_date), 200, LAST_EVENT_DATE, ColumnType.DATE_TIME));
            return alResultTitleItem;
        }

        /**
         * The live shared list rather than a copy, so edits to it change every row built later.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return TireEventSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TireEventSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the serial_no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Emptied in place, so a list returned by an earlier call is emptied as well.
            getAlTitleItem().clear();

            // Pinned first with a true argument that createTitleItem's serial_no entry does not
            // pass.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.serial_no), SERIAL_NO, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the first serial_no only, keeping the pinned column from being repeated. A
            // second serial_no in the headers would still add one.
            alCustomizedItem.remove(SERIAL_NO);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Unknown header names are skipped. Known ones are appended in header order, e.g.
            // [last_event_date, tire_brand] gives [serial_no, last_event_date, tire_brand].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
