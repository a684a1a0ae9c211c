/*
 * Holds one debit day as Gson parses it from JSON, and turns it into a table row ordered by a
 * column list shared by all instances. Unlike the customizable reports, the Companion always
 * builds the full set of five columns. After getTitleItems, every row therefore carries all five
 * cells in createTitleItem order, with the date first. getTableRowData reads the static list as it
 * stands, so it returns an empty row until getTitleItems has run. The static methods at the end
 * reach the Companion's list and builder directly on the class.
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

/** One day of the debit summary; the columns keep a fixed order the sort relies on. */
public final class DebitSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("debit_date") private String debitDate = "--";
    /**
     * The three balances are doubles turned into text with String.valueOf, so 0 shows "0.0",
     * 1500.5 shows "1500.5" and 12000000 shows "1.2E7".
     */
    @SerializedName("opening_balance") private double openingBalance;
    @SerializedName("debit_amount") private double debitAmount;
    @SerializedName("closing_balance") private double closingBalance;
    @SerializedName("applications_name") private String applicationsName = "--";

    public String getDebitDate() {
        return debitDate;
    }

    public void setDebitDate(String debitDate) {
        this.debitDate = debitDate;
    }

    public double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getApplicationsName() {
        return applicationsName;
    }

    public void setApplicationsName(String applicationsName) {
        this.applicationsName = applicationsName;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Holds the shared title keys in order; the loop below matches each one to a cell.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on each call, so a changed balance shows on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The title order decides the cell order. A title key with no cell is skipped, and a cell
        // with no title never shows. With the full list from getTitleItems, a row reads date,
        // opening balance, amount, closing balance, application.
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
                new TableRowData(debitDate, DEBIT_DATE),
                new TableRowData(String.valueOf(openingBalance), OPENING_BALANCE),
                new TableRowData(String.valueOf(debitAmount), DEBIT_AMOUNT),
                new TableRowData(String.valueOf(closingBalance), CLOSING_BALANCE),
                new TableRowData(applicationsName, APPLICATIONS_NAME)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DEBIT_DATE = "debit_date";
    public static final String OPENING_BALANCE = "opening_balance";
    public static final String DEBIT_AMOUNT = "debit_amount";
    public static final String CLOSING_BALANCE = "closing_balance";
    public static final String APPLICATIONS_NAME = "applications_name";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Only the first entry depends on this order: getTitleItems replaces index 0 and
            // assumes it is the date column.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_date);
            alResultTitleItem.add(new TitleItem(text, DEBIT_DATE, ColumnType.DATE));
            text = context.getString(R.string.opening_balance);
            alResultTitleItem.add(new TitleItem(text, 120, OPENING_BALANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.amount);
            alResultTitleItem.add(new TitleItem(text, 120, DEBIT_AMOUNT, ColumnType.DOUBLE));
            text = context.getString(R.string.closing_balance);
            alResultTitleItem.add(new TitleItem(text, 120, CLOSING_BALANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.master_application);
            alResultTitleItem.add(new TitleItem(text, 200, APPLICATIONS_NAME));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DebitSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DebitSummaryItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the debit date column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clears the list object the static field holds, so a list returned earlier is emptied
            // and refilled along with it.
            getAlTitleItem().clear();
            // A new list on each call, so replacing its first element below leaves no trace in
            // later calls.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_date);
            // Index 0 is the date column only because createTitleItem adds it first. The
            // replacement keeps the DEBIT_DATE key, so rows still find their date cell. If
            // createTitleItem were reordered, this line would overwrite a different column.
            alAllTitleItem.set(0, new TitleItem(text, 0, false, 0, DEBIT_DATE, ColumnType.DATE, true, 14, null));
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Uses the single Companion instance, so it fills the same static list that
        // getTableRowData reads.
        return Companion.getTitleItems(context);
    }

    public static ArrayList<TitleItem> getAlTitleItem() {
        // Returns the shared list itself rather than a copy, so changing it changes the columns of
        // every row built afterwards.
        return alTitleItem;
    }
}
