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

/** One battery temperature reading of the temperature chart and its table. */
public final class BatteryGraphModel implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** Row number within the readings. */
    @SerializedName("no") private int no;
    @SerializedName("militime") private long militime;
    @SerializedName("time") private String time = "--";
    /** Parsed as a float for the chart, so it must hold a number. */
    @SerializedName("temperature") private String temperarture = "0";

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public long getMilitime() {
        return militime;
    }

    public void setMilitime(long militime) {
        this.militime = militime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTemperarture() {
        return temperarture;
    }

    public void setTemperarture(String temperarture) {
        this.temperarture = temperarture;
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
                new TableRowData(time, TIME),
                new TableRowData(temperarture, TEMPERATURE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String NO = "no";
    public static final String TIME = "time";
    public static final String TEMPERATURE = "temperature";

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
            text = context.getString(R.string.time);
            alResultTitleItem.add(new TitleItem(text, 200, TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_temperature_value);
            alResultTitleItem.add(new TitleItem(text, 120, TEMPERATURE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return BatteryGraphModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            BatteryGraphModel.alTitleItem = alTitleItem;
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
