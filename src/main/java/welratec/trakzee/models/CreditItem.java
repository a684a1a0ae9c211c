/*
 * Turns deserialized credit entries into report table rows. The nested Companion builds labelled
 * column titles into one static list shared by all instances, and getTableRowData filters and
 * orders each entry's cells by that list. So getTitleItems must run before rows are read, and a
 * later rebuild changes every row at once. Amounts are plain doubles turned into text with
 * String.valueOf, and text fields fall back to "--" when their JSON key is absent.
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
 * One credit (recharge) entry of the credit report; the columns keep a fixed order the sort relies
 * on.
 */
public final class CreditItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Every String field starts as "--", so a key missing from the JSON shows a dash cell instead
     * of null.
     */
    @SerializedName("credit_date") private String creditDate = "--";
    /**
     * The three amounts default to 0 when their key is absent, which the table shows as "0.0".
     */
    @SerializedName("credited_amount") private double creditedAmount;
    @SerializedName("wallet_amount") private double walletAmount;
    @SerializedName("tax_deducted") private double taxDeducted;
    @SerializedName("name") private String name = "--";
    @SerializedName("email") private String email = "--";
    @SerializedName("phone_number") private String phoneNumber = "--";
    @SerializedName("payment_mode") private String paymentMode = "--";
    @SerializedName("payment_type") private String paymentType = "--";
    @SerializedName("extended_date") private String extendedDate = "--";

    public String getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(String creditDate) {
        this.creditDate = creditDate;
    }

    public double getCreditedAmount() {
        return creditedAmount;
    }

    public void setCreditedAmount(double creditedAmount) {
        this.creditedAmount = creditedAmount;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public double getTaxDeducted() {
        return taxDeducted;
    }

    public void setTaxDeducted(double taxDeducted) {
        this.taxDeducted = taxDeducted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getExtendedDate() {
        return extendedDate;
    }

    public void setExtendedDate(String extendedDate) {
        this.extendedDate = extendedDate;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys go into a plain list so contains and indexOf can match them against the cell
        // keys.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current field values on every call, so a setter used after
        // deserialization shows up in the next row built.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walking titles rather than cells gives the row its title order: with titles [name,
        // credit_date] the result is the name cell, then the date cell, and the other eight cells
        // are dropped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf returns the first cell with that key, so keys in createTableRowData must
                // stay distinct.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // String.valueOf renders a creditedAmount of 150.5 as "150.5" and 100 as "100.0", with no
        // rounding or currency sign.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(creditDate, CREDIT_DATE),
                new TableRowData(String.valueOf(creditedAmount), CREDITED_AMOUNT),
                new TableRowData(String.valueOf(walletAmount), WALLET_AMOUNT),
                new TableRowData(String.valueOf(taxDeducted), TAX_DEDUCTED),
                new TableRowData(name, NAME),
                new TableRowData(email, EMAIL),
                new TableRowData(phoneNumber, PHONE_NUMBER),
                new TableRowData(paymentMode, PAYMENT_MODE),
                new TableRowData(paymentType, PAYMENT_TYPE),
                new TableRowData(extendedDate, EXTENDED_DATE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String CREDIT_DATE = "credit_date";
    public static final String CREDITED_AMOUNT = "credited_amount";
    public static final String WALLET_AMOUNT = "wallet_amount";
    public static final String TAX_DEDUCTED = "tax_deducted";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PAYMENT_MODE = "payment_mode";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String EXTENDED_DATE = "extended_date";

    /**
     * Single holder of the title helpers; the private constructor means this is the only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            // Labels are read from string resources on each call, so they follow the locale of the
            // Context passed in.
            text = context.getString(R.string.master_credit_date);
            alResultTitleItem.add(new TitleItem(text, CREDIT_DATE, ColumnType.DATE));
            text = context.getString(R.string.amount);
            // The three amounts are typed ColumnType.DOUBLE and both dates ColumnType.DATE; the
            // five text columns pass no ColumnType.
            alResultTitleItem.add(new TitleItem(text, 120, CREDITED_AMOUNT, ColumnType.DOUBLE));
            text = context.getString(R.string.wallet_amount);
            alResultTitleItem.add(new TitleItem(text, 120, WALLET_AMOUNT, ColumnType.DOUBLE));
            text = context.getString(R.string.tax_deducted);
            alResultTitleItem.add(new TitleItem(text, 120, TAX_DEDUCTED, ColumnType.DOUBLE));
            text = context.getString(R.string.name);
            alResultTitleItem.add(new TitleItem(text, 160, NAME));
            text = context.getString(R.string.email);
            alResultTitleItem.add(new TitleItem(text, 200, EMAIL));
            text = context.getString(R.string.contact_no);
            alResultTitleItem.add(new TitleItem(text, 140, PHONE_NUMBER));
            text = context.getString(R.string.payment_method);
            alResultTitleItem.add(new TitleItem(text, 120, PAYMENT_MODE));
            text = context.getString(R.string.payment_type);
            alResultTitleItem.add(new TitleItem(text, 120, PAYMENT_TYPE));
            text = context.getString(R.string.extended_date);
            alResultTitleItem.add(new TitleItem(text, 160, EXTENDED_DATE, ColumnType.DATE));
            // The order matches createTableRowData, and getTitleItems keeps it, so index 0 is
            // always the credit date title.
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so changes made through it reach every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return CreditItem.alTitleItem;
        }

        /**
         * Replaces the list for all instances; the next getTitleItems clears and refills whichever
         * list is set here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            CreditItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the credit date column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing first keeps repeated calls from appending a second set of columns; because
            // the same list object is reused, a list returned by an earlier call is emptied and
            // refilled too.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_credit_date);
            // Index 0 holds the plain credit date title from createTitleItem, so set swaps it in
            // place for the longer constructor form and the other nine columns keep their
            // positions.
            alAllTitleItem.set(0, new TitleItem(text, 0, false, 0, CREDIT_DATE, ColumnType.DATE, true, 14, null));
            // Copied into the shared list rather than assigned to it, so the list getTableRowData
            // reads and any earlier reference both see these ten titles.
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Returns the same shared static list the Companion method fills.
        return Companion.getTitleItems(context);
    }

    /**
     * Same object Companion.getAlTitleItem returns; no copy is made.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
