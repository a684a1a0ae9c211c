package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/**
 * One alert row of the notification table: "true" or "false" for each way the alert is sent.
 */
public final class AddJalteVioItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("alert_name") private String alertName = "--";
    @SerializedName("sms") private String sms = "false";
    @SerializedName("emailid") private String email = "false";
    @SerializedName("notification") private String notification = "false";

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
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
                new TableRowData(alertName, ALERT),
                new TableRowData(sms, SMS),
                new TableRowData(email, EMAIL),
                new TableRowData(notification, NOTIFICATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String ALERT = "alert_name";
    public static final String SMS = "sms";
    public static final String EMAIL = "emailid";
    public static final String NOTIFICATION = "notification";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_alert);
            alResultTitleItem.add(new TitleItem(text, ALERT));
            text = context.getString(R.string.sms);
            alResultTitleItem.add(new TitleItem(text, 80, SMS));
            text = context.getString(R.string.email);
            alResultTitleItem.add(new TitleItem(text, 80, EMAIL));
            text = context.getString(R.string.notification);
            alResultTitleItem.add(new TitleItem(text, 100, NOTIFICATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return AddJalteVioItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AddJalteVioItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the alert column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_alert);
            getAlTitleItem().add(new TitleItem(text, ALERT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(ALERT);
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
