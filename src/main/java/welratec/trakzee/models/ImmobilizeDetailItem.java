/*
 * Holds one immobilize or mobilize record read from JSON and turns it into the cells of a report
 * table whose columns the user can pick. Companion.getTitleItems rebuilds a static title list that
 * every instance shares: the action column goes first, and the other columns follow in the
 * customized report's order. getTableRowData then reads that list and returns this record's cells
 * in the same order, leaving out any column that was not picked. Titles must be built before rows
 * are asked for, and building them again changes what every existing instance returns.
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

/** One immobilize or mobilize command of a vehicle and how it went. */
public final class ImmobilizeDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * A key missing from the JSON leaves "--", because the implicit no-arg constructor runs these
     * initializers before Gson sets fields.
     */
    @SerializedName("action") private String action = "--";
    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("user_name") private String userName = "--";
    @SerializedName("location") private String location = "--";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Walks the shared titles and keeps only the cells whose key matches one, in title order.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on each call, so values changed through the setters show up in the next row.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Title order drives the result. For example, titles action, location, status give those
        // three cells in that order and drop date_time and user_name; an empty title list gives an
        // empty row.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf returns the first cell with the key, and createTableRowData uses each
                // key once, so one cell is picked per title.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(action, ACTION),
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(status, STATUS),
                new TableRowData(userName, USER_NAME),
                new TableRowData(location, LOCATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String ACTION = "action";
    public static final String DATE_TIME = "date_time";
    public static final String STATUS = "status";
    public static final String USER_NAME = "user_name";
    public static final String LOCATION = "location";

    /**
     * The only instance, since the constructor is private; callers reach the title methods through
     * this field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.action);
            alResultTitleItem.add(new TitleItem(text, ACTION));
            text = context.getString(R.string.master_date_time);
            alResultTitleItem.add(new TitleItem(text, 200, DATE_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.status);
            alResultTitleItem.add(new TitleItem(text, 100, STATUS));
            text = context.getString(R.string.master_name);
            alResultTitleItem.add(new TitleItem(text, 160, USER_NAME));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, so edits through it change the columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return ImmobilizeDetailItem.alTitleItem;
        }

        /**
         * getTableRowData reads the field on each call, so a replaced list takes effect for all
         * instances at once.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ImmobilizeDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the action column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears in place, so a list returned by an earlier call is emptied and refilled as
            // well.
            getAlTitleItem().clear();
            String text = context.getString(R.string.action);
            // Added whether or not the customized report names it.
            getAlTitleItem().add(new TitleItem(text, ACTION, true));
            // alCustomizedReportItem must not be null, or size() throws.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // ACTION is a String, so this picks remove(Object), which drops the first occurrence
            // and stops the action column being added again below.
            alCustomizedItem.remove(ACTION);
            // Built again on each call, with labels read from context at that moment.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // For example, names location, foo, status (after action is removed) give titles
            // action, location, status; foo matches no key and is skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
