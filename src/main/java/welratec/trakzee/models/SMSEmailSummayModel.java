/*
 * Holds one vehicle's alert, SMS and email totals for the SMS/email summary and turns them into
 * table cells. Companion.getTitleItems fills the static column list that all instances share,
 * starting with the object number. getTableRowData uses that list to choose and order each row's
 * cells by key. Until getTitleItems has run the list is empty, and every row yields no cells.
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

/** SMS and email counts of one vehicle in the SMS/email summary; the vehicle id keys its detail. */
public final class SMSEmailSummayModel implements Serializable, TableRowProvider {

    /**
     * Shared with all instances. getTableRowData reads it afresh on each call, and setAlTitleItem
     * replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The vehicle id has no cell, so it never appears as a column; it is only reachable through
     * getVehicleId.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("object_number") private String objectNumber = "--";
    /**
     * The totals stay 0 when the response omits them and become text through String.valueOf, so 12
     * shows as "12".
     */
    @SerializedName("total_alert") private int totalAlert;
    @SerializedName("total_sms") private int totalSms;
    @SerializedName("total_email") private int totalEmail;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public int getTotalAlert() {
        return totalAlert;
    }

    public int getTotalSms() {
        return totalSms;
    }

    public int getTotalEmail() {
        return totalEmail;
    }

    /**
     * For each title key in list order it adds the first cell with that key; cells without a title
     * are left out. With titles [object_number, total_sms], a row gives objectNumber, then
     * totalSms.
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

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(objectNumber, OBJECT),
                new TableRowData(String.valueOf(totalAlert), TOTAL_ALERT),
                new TableRowData(String.valueOf(totalSms), TOTAL_SMS),
                new TableRowData(String.valueOf(totalEmail), TOTAL_EMAIL)
        ));
    }

    /**
     * OBJECT equals the JSON name object_number. Each constant must match a customized header name
     * for its column to be chosen.
     */
    public static final String OBJECT = "object_number";
    public static final String TOTAL_ALERT = "total_alert";
    public static final String TOTAL_SMS = "total_sms";
    public static final String TOTAL_EMAIL = "total_email";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), OBJECT));
            // The three count columns carry ColumnType.INT, while the object column gets no type
            // here.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_alert), 200, TOTAL_ALERT, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_sms), 200, TOTAL_SMS, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_email), 200, TOTAL_EMAIL, ColumnType.INT));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return SMSEmailSummayModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            SMSEmailSummayModel.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the object_number column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Empties the shared list in place, so a list returned by an earlier call changes too.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), OBJECT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first object_number name is removed, which keeps the fixed first column
            // from being added again. Any name without a key in createTitleItem is ignored below.
            // Example: names [total_email, object_number, total_alert] give object_number,
            // total_email, total_alert.
            alCustomizedItem.remove(OBJECT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
