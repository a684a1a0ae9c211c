/*
 * Holds one alert row of the SMS/email detail report and turns it into table cells.
 * Companion.getTitleItems rebuilds the static column list that every instance shares from the
 * user's customized header names. getTableRowData then reads that same list to pick and order each
 * row's cells by key. Because the list starts empty, rows built before getTitleItems runs come
 * back with no cells, and every later rebuild changes the columns of all instances at once.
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

/** One alert of a vehicle in the SMS/email detail, with whether it went out by SMS and by email. */
public final class SMSEmailDetailModel implements Serializable, TableRowProvider {

    /**
     * Shared by every instance and by Companion. getTableRowData reads it on each call, so
     * replacing or clearing it changes the cells that rows return from then on.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The "--" defaults stay when the response leaves a key out, so a missing value still shows as
     * a dash in its cell.
     */
    @SerializedName("alert_type") private String alertType = "--";
    @SerializedName("alert_time") private String alertTime = "--";
    /** True when the alert was sent by SMS. */
    @SerializedName("is_sms") private boolean sms;
    @SerializedName("mobile_no") private String mobileNo = "--";
    /** True when the alert was sent by email. */
    @SerializedName("is_email") private boolean email;
    @SerializedName("email_id") private String emailId = "--";
    @SerializedName("location") private String location = "--";

    public String getAlertType() {
        return alertType;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getLocation() {
        return location;
    }

    public boolean getSms() {
        return sms;
    }

    public boolean getEmail() {
        return email;
    }

    /**
     * Keeps the column order of the shared title list: for each title key it takes the first cell
     * with that key. Cells with no title and titles with no cell are dropped. With titles
     * [alert_type, location, sms], the result is the alertType, location and String.valueOf(sms)
     * cells in that order.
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
     * Every cell this row can offer, each tagged with the key constant its column uses; the two
     * booleans become the text "true" or "false".
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(alertType, ALERT_TYPE),
                new TableRowData(alertTime, ALERT_TIME),
                new TableRowData(String.valueOf(sms), SMS),
                new TableRowData(mobileNo, MOBILE_NO),
                new TableRowData(String.valueOf(email), EMAIL),
                new TableRowData(emailId, EMAIL_ID),
                new TableRowData(location, LOCATION)
        ));
    }

    /**
     * These keys tie each cell to its title and must equal the customized header names for their
     * columns to be chosen. SMS and EMAIL differ from the JSON names is_sms and is_email.
     */
    public static final String ALERT_TYPE = "alert_type";
    public static final String ALERT_TIME = "alert_time";
    public static final String SMS = "sms";
    public static final String MOBILE_NO = "mobile_no";
    public static final String EMAIL = "email";
    public static final String EMAIL_ID = "email_id";
    public static final String LOCATION = "location";

    /**
     * The only holder of the static helpers, since the private constructor allows no other
     * instance.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_alert_type), ALERT_TYPE));
            // This is the only entry in the list given a ColumnType, marking it as a date-time
            // column.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.alert_generation_time), 200, ALERT_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.sms), 80, SMS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.mobile_number), 160, MOBILE_NO));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.email), 80, EMAIL));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.email_id), 200, EMAIL_ID));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return SMSEmailDetailModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            SMSEmailDetailModel.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the alert_type column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also empties any list a caller got from an earlier call, since the
            // same object is returned each time.
            getAlTitleItem().clear();

            // The leading column is added here directly, with the extra true argument, instead of
            // being taken from createTitleItem.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_alert_type), ALERT_TYPE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first alert_type name, so the fixed column is not
            // added twice. Names with no key in createTitleItem are skipped in the loop below.
            // Example: names [location, alert_type, sms, foo] give titles alert_type, location,
            // sms.
            alCustomizedItem.remove(ALERT_TYPE);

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
