/*
 * Holds one object's axle, tire and tire event totals from the tire pressure summary and turns
 * them into table cells. Companion.getTitleItems fills a static title list from the user's
 * customized headers with the object column first. getTableRowData then keeps only the cells whose
 * keys appear in that list, in its order, so titles must be built before rows are asked for. The
 * constants serve as JSON names and column keys alike.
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
import report.overview.model.TableRowItem;
import report.overview.model.TitleItem;

/** One object of the tire pressure summary; its pid keys the tire pressure detail. */
public final class ObjectTirePressureSummaryItem implements Serializable, TableRowItem {

    /**
     * One list for all rows. It is replaced by setAlTitleItem and emptied and refilled by each
     * getTitleItems call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("pid") private String pid = "";
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("total_axles") private int totalAxles;
    @SerializedName("total_tires") private int totalTires;
    @SerializedName("total_tire_event") private int totalTireEvent;

    public String getPid() {
        return pid;
    }

    /**
     * The row follows the title list, not field order. Titles vehicle and total_tire_event give
     * two cells, the vehicle text and then the event count. An empty title list gives an empty
     * row.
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
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * The three counts become text through String.valueOf, so a missing count shows as "0".
     * vehicle shows "--" when the JSON leaves it out.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(String.valueOf(totalAxles), TOTAL_AXLES),
                new TableRowData(String.valueOf(totalTires), TOTAL_TIRES),
                new TableRowData(String.valueOf(totalTireEvent), TOTAL_TIRE_EVENT)
        ));
    }

    /**
     * Each key has to match between the cells here and the titles in createTitleItem, or that
     * column never shows a value.
     */
    public static final String VEHICLE = "vehicle";
    public static final String TOTAL_AXLES = "total_axles";
    public static final String TOTAL_TIRES = "total_tires";
    public static final String TOTAL_TIRE_EVENT = "total_tire_event";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_axles), 200, TOTAL_AXLES, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_tires), 200, TOTAL_TIRES, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_tire_event), 200, TOTAL_TIRE_EVENT, ColumnType.INT));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ObjectTirePressureSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ObjectTirePressureSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Example: headers total_tires, bogus and vehicle yield vehicle (fixed) and then
         * total_tires. bogus has no catalogue entry and is ignored.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            // Added before any header is read, so the object column is first even when the headers
            // omit it.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first vehicle header is removed. That keeps the fixed object column from
            // appearing twice when the headers list it once.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Columns come in header order, and each repeat of a known header adds that column
            // again.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
