/*
 * Holds one payment record, with its entity, date, amount, object count and customer contacts, and
 * lays it out as a table row. Companion.getTitleItems rebuilds a static, class-wide title list
 * from the customized report headers and always starts it with the entity name column.
 * getTableRowData pairs each title key with the cell of the same key, so its output depends on the
 * list the last getTitleItems call left behind. The static getTitleItems on the class only
 * forwards to the Companion. currencyUnit and objectList have getters but no table cell.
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
 * One payment (recharge) of an entity in the payment overview, shown as a card and as a table row
 * whose object count opens the list of paid objects.
 */
public final class PaymentHistoryItem implements Serializable, TableRowProvider {

    /**
     * Shared by all payments and the Companion. A getTitleItems call clears it in place, so every
     * earlier reference to it sees the new columns.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("entity_name") private String entityName = "--";
    @SerializedName("recharge_date") private String rechargeDate = "--";
    /**
     * There is no cell for this field, so the billing_amount column shows only the number.
     */
    @SerializedName("currency_unit") private String currencyUnit = "";
    @SerializedName("billing_amount") private double billingAmount;
    @SerializedName("total_object") private int totalObjects;
    @SerializedName("customer_name") private String customerName = "--";
    @SerializedName("customer_email") private String customerEmail = "--";
    @SerializedName("customer_phone") private String customerPhone = "--";
    /** Names of the objects this payment covers. */
    @SerializedName("object_list") private ArrayList<String> objectList = new ArrayList<>();

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getBillingAmount() {
        return billingAmount;
    }

    public int getTotalObjects() {
        return totalObjects;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public ArrayList<String> getObjectList() {
        return objectList;
    }

    /** Same as Companion.getTitleItems, for callers that use the class name. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
        return Companion.getTitleItems(context, alCustomizedReportItem);
    }

    /**
     * For each title key in order, adds the first cell with that key. With the titles entity_name,
     * billing_amount and customer_phone, the row is the entity name, the amount as text, and the
     * phone, in that order. A title whose key has no cell adds nothing.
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
     * Seven cells keyed by the constants. billingAmount and totalObjects go through
     * String.valueOf, so an amount of 250 reads "250.0". The text fields show "--" when the JSON
     * omits them.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(entityName, ENTITY_NAME),
                new TableRowData(rechargeDate, RECHARGE_DATE),
                new TableRowData(String.valueOf(billingAmount), BILLING_AMOUNT),
                new TableRowData(String.valueOf(totalObjects), TOTAL_OBJECT),
                new TableRowData(customerName, CUSTOMER_NAME),
                new TableRowData(customerEmail, CUSTOMER_EMAIL),
                new TableRowData(customerPhone, CUSTOMER_PHONE)
        ));
    }

    /**
     * These keys pair cells with titles, and they are the same names the fields are read from.
     */
    public static final String ENTITY_NAME = "entity_name";
    public static final String RECHARGE_DATE = "recharge_date";
    public static final String BILLING_AMOUNT = "billing_amount";
    public static final String TOTAL_OBJECT = "total_object";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_EMAIL = "customer_email";
    public static final String CUSTOMER_PHONE = "customer_phone";

    /**
     * The private constructor keeps this the one instance. The static members of the outer class
     * reach it through this field.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.entity_name), ENTITY_NAME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.recharge_date), 200, RECHARGE_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.billing_amount), 200, BILLING_AMOUNT, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.payment_objects), 200, TOTAL_OBJECT, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.name), 200, CUSTOMER_NAME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.email), 200, CUSTOMER_EMAIL));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.mobile_number), 160, CUSTOMER_PHONE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return PaymentHistoryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            PaymentHistoryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the entity_name column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Emptying the shared list first means that only this call's headers decide the
            // columns.
            getAlTitleItem().clear();

            // The entity name column is always placed first, built with the extra true argument
            // that its catalogue entry lacks.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.entity_name), ENTITY_NAME, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the first entity_name header so the fixed first column isn't repeated. A
            // second entity_name header would still add the catalogue's copy.
            alCustomizedItem.remove(ENTITY_NAME);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Example: the headers email, recharge_date, entity_name and x give entity_name, then
            // email, then recharge_date. x matches no catalogue key and is skipped. Repeated known
            // headers add repeated columns.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
