/*
 * Holds one tire pressure sample parsed from JSON and turns it into table cells. Column layout is
 * the static alTitleItem list, shared by every instance. Companion.getTitleItems clears and
 * rebuilds it from the customized report headers, and getTableRowData reads it to choose and order
 * this sample's cells. Rows built before getTitleItems runs get no cells, because the list starts
 * empty.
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

/** One pressure reading of a tire in the tire pressure detail (and its graph). */
public final class TireData implements Serializable, TableRowProvider {

    /**
     * One list for all instances. setAlTitleItem swaps the reference, and getTitleItems then
     * clears and refills that same list object.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * An int, so a missing key leaves 0 and the cell reads "0". The string fields default to "--"
     * instead.
     */
    @SerializedName("no") private int no;
    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("pressure") private String pressure = "--";
    @SerializedName("temperature") private String temperature = "--";
    @SerializedName("speed") private String speed = "--";

    /**
     * Lists the title keys, builds every cell, then keeps the matching cell for each title in
     * title order. For example, titles [no, speed] give the cells "no" then "speed", and pressure
     * and temperature are left out.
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
            if (alRow.contains(item)) {
                // The first match wins. Cell keys are unique here, so each title yields at most
                // one cell.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Cells hold text, so no goes through String.valueOf, e.g. 7 becomes "7". Its column is typed
     * ColumnType.INT in createTitleItem.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(String.valueOf(no), NO),
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(pressure, PRESSURE),
                new TableRowData(temperature, TEMPERATURE),
                new TableRowData(speed, SPEED)
        ));
    }

    /**
     * Column keys, matched both against Header names and between titles and cells. They equal the
     * JSON names.
     */
    public static final String NO = "no";
    public static final String DATE_TIME = "date_time";
    public static final String PRESSURE = "pressure";
    public static final String TEMPERATURE = "temperature";
    public static final String SPEED = "speed";

    /**
     * The single instance, since the constructor is private.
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
            // The no entry here is skipped by getTitleItems, because it removes NO before matching
            // and adds its own pinned column instead.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_no), NO, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), 200, DATE_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_pressure), 200, PRESSURE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.temperature), 200, TEMPERATURE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_speed), 200, SPEED, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        /**
         * Returns the live shared list, not a copy. Changes made through it affect every row built
         * afterwards.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return TireData.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TireData.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also empties any list returned earlier by this method, since each
            // call returns the same shared object.
            getAlTitleItem().clear();

            // This pinned column comes from a longer constructor than the createTitleItem entry,
            // so the two differ as objects.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_no), 0, false, 0, NO, ColumnType.INT, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first NO is removed. A second occurrence would add createTitleItem's no
            // column after the pinned one.
            alCustomizedItem.remove(NO);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Header names with no matching key are ignored. A duplicated name adds its column
            // twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
