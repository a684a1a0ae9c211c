/*
 * Holds one driver's alert count for one alarm category, read from JSON, and turns it into cells
 * for a report table with user-chosen columns. The Companion builds the titles from a header list
 * into a static list that every instance reads, so getTitleItems has to run before getTableRowData
 * or rows are empty. The driver column always leads and the others follow the header order. Only
 * the driver name, category name and total become cells; the ids are carried but never shown.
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

/** One driver and alarm category of the driver alert summary. */
public final class DriverAlertSummaryModel implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The int fields stay 0 when Gson finds no matching key, while the strings keep "--".
     */
    @SerializedName("driver_id") private int driverId;
    @SerializedName("driver_name") private String driver = "--";
    @SerializedName("alarm_category_id") private int alarmCategoryId;
    @SerializedName("alarm_category") private String alarmCategory = "--";
    @SerializedName("company_id") private int companyId;
    /**
     * Shown through String.valueOf, so a missing total displays as "0" rather than "--".
     */
    @SerializedName("total_alert") private int totalAlert;

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public int getAlarmCategoryId() {
        return alarmCategoryId;
    }

    public void setAlarmCategoryId(int alarmCategoryId) {
        this.alarmCategoryId = alarmCategoryId;
    }

    public String getAlarmCategory() {
        return alarmCategory;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getTotalAlert() {
        return totalAlert;
    }

    public void setTotalAlert(int totalAlert) {
        this.totalAlert = totalAlert;
    }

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
        // Each title key picks the cell with the same key, so the row's order is the title order.
        // With titles [driver_name, total_alert] the row is [driver, totalAlert as text], and the
        // category cell is dropped.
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
                new TableRowData(driver, DRIVER),
                new TableRowData(alarmCategory, ALARM_CATEGORY),
                new TableRowData(String.valueOf(totalAlert), TOTAL_ALERT)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DRIVER = "driver_name";
    public static final String ALARM_CATEGORY = "alarm_category";
    public static final String TOTAL_ALERT = "total_alert";

    /**
     * Single instance behind a private constructor; it reads and writes the static title list
     * through getAlTitleItem.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, DRIVER));
            text = context.getString(R.string.master_alert_type);
            alResultTitleItem.add(new TitleItem(text, 160, ALARM_CATEGORY));
            text = context.getString(R.string.total_alert);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_ALERT, ColumnType.INT));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DriverAlertSummaryModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps in a new shared list; later getTitleItems calls clear and refill this list in
            // place.
            DriverAlertSummaryModel.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the driver column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            String text = context.getString(R.string.driver);
            // The driver title is built with its own arguments rather than reused from
            // createTitleItem, so the two driver entries can differ.
            getAlTitleItem().add(new TitleItem(text, DRIVER, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes one driver_name from the headers so the forced first column is not repeated;
            // a second driver_name in the headers would still add another driver column.
            alCustomizedItem.remove(DRIVER);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Duplicate header names other than the first driver_name give duplicate columns, and
            // getTableRowData then repeats the matching cell because indexOf returns the first
            // match.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, so the next rebuild changes what the caller holds.
            return getAlTitleItem();
        }
    }
}
