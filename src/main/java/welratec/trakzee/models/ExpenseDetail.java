/*
 * Models one expense record that Gson fills from the snake_case JSON keys in the annotations, and
 * turns it into a row of a report table. Companion.getTitleItems builds the column titles from the
 * customized report headers. It stores them in a static list that all instances share. Each
 * instance's getTableRowData then picks and orders its cells by matching cell keys against those
 * title keys. Titles must therefore be built before rows are read, and rebuilding them changes the
 * columns of every row read afterwards. Only six fields reach the table; the others are reachable
 * only through their getters.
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
 * One expense of a vehicle in a category. Which of the mileage, fuel and work hour fields apply
 * depends on the expense type.
 */
public final class ExpenseDetail implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields start as "--", so a key absent from the JSON still leaves a placeholder in the
     * cell; the double fields start at 0.0.
     */
    @SerializedName("expense_category") private String expenseCategory = "--";
    @SerializedName("expense_date") private String expenseDate = "--";
    @SerializedName("expense_by") private String expenseBy = "--";
    @SerializedName("reference_no") private String referenceNo = "--";
    /**
     * Reaches its cell through String.valueOf, so 100 shows as "100.0" and 12.5 as "12.5".
     */
    @SerializedName("amount") private double amount;
    @SerializedName("currency_unit") private String currencyUnit = "";
    @SerializedName("expense_from") private String expenseFrom = "--";
    @SerializedName("expense_to") private String expenseTo = "--";
    @SerializedName("work_hour") private double workHour;
    @SerializedName("odometer") private double odometer;
    @SerializedName("filled_quantity") private String filledQuantity = "--";
    @SerializedName("per_liter_cost") private String perLiterCost = "--";
    /** Link of the bill; empty or "--" when there is none. */
    @SerializedName("bill_attachment") private String billAttachment = "";

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseBy() {
        return expenseBy;
    }

    public void setExpenseBy(String expenseBy) {
        this.expenseBy = expenseBy;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getExpenseFrom() {
        return expenseFrom;
    }

    public void setExpenseFrom(String expenseFrom) {
        this.expenseFrom = expenseFrom;
    }

    public String getExpenseTo() {
        return expenseTo;
    }

    public void setExpenseTo(String expenseTo) {
        this.expenseTo = expenseTo;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    public double getOdometer() {
        return odometer;
    }

    public void setOdometer(double odometer) {
        this.odometer = odometer;
    }

    public String getFilledQuantity() {
        return filledQuantity;
    }

    public void setFilledQuantity(String filledQuantity) {
        this.filledQuantity = filledQuantity;
    }

    public String getPerLiterCost() {
        return perLiterCost;
    }

    public void setPerLiterCost(String perLiterCost) {
        this.perLiterCost = perLiterCost;
    }

    public String getBillAttachment() {
        return billAttachment;
    }

    public void setBillAttachment(String billAttachment) {
        this.billAttachment = billAttachment;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Result row; it stays empty when no title key matches any cell key.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into plain strings so the loop below can use contains and indexOf
        // on them.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current field values on every call, so a setter change shows
        // on the next read.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // For example, titles [expense_category, amount, expense_date] give the category, amount
        // and date cells in that order. indexOf returns the first cell with that key, and a title
        // key listed twice yields that cell twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Built fresh on each call from the key constants below, which createTitleItem also uses.
        // Changing a constant therefore moves the cell and its title together.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(expenseCategory, EXPENSE_CATEGORY),
                new TableRowData(expenseDate, EXPENSE_DATE),
                new TableRowData(String.valueOf(amount), AMOUNT),
                new TableRowData(expenseBy, EXPENSE_BY),
                new TableRowData(referenceNo, REFERENCE_NO),
                new TableRowData(billAttachment, EXPENSE_BILL)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String EXPENSE_CATEGORY = "expense_category";
    public static final String EXPENSE_DATE = "expense_date";
    public static final String AMOUNT = "amount";
    public static final String EXPENSE_BY = "expense_by";
    public static final String REFERENCE_NO = "reference_no";
    public static final String EXPENSE_BILL = "expense_bill";

    /**
     * Single holder of the title helpers; its private constructor keeps this the only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on every call, so getTitleItems can take entries from it without touching
            // the shared list.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_expense_category);
            alResultTitleItem.add(new TitleItem(text, EXPENSE_CATEGORY));
            text = context.getString(R.string.expense_date);
            alResultTitleItem.add(new TitleItem(text, 160, EXPENSE_DATE, ColumnType.DATE));
            text = context.getString(R.string.amount);
            alResultTitleItem.add(new TitleItem(text, 100, AMOUNT, ColumnType.DOUBLE));
            text = context.getString(R.string.master_expense_by);
            alResultTitleItem.add(new TitleItem(text, 160, EXPENSE_BY));
            text = context.getString(R.string.reference_number);
            alResultTitleItem.add(new TitleItem(text, 120, REFERENCE_NO));
            text = context.getString(R.string.master_bill_attachment);
            alResultTitleItem.add(new TitleItem(text, 100, EXPENSE_BILL));
            return alResultTitleItem;
        }

        /**
         * Gives back the shared list itself, not a copy; a caller that changes it changes the
         * columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return ExpenseDetail.alTitleItem;
        }

        /**
         * Replaces the shared reference. Later getTitleItems calls clear and fill this new list,
         * and getTableRowData reads whichever list is set at the moment it runs.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ExpenseDetail.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the expense category column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so a caller still holding the list from an earlier call sees the
            // new titles as well.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_expense_category);
            // The pinned first column is built here with its own constructor and flag, not taken
            // from createTitleItem.
            getAlTitleItem().add(new TitleItem(text, EXPENSE_CATEGORY, true));
            // Only the header names are kept; a null header list throws at size().
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first expense_category name, so a single such header
            // does not add the pinned column a second time.
            alCustomizedItem.remove(EXPENSE_CATEGORY);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Follows header order. For example, headers [reference_no, amount, fuel] give titles
            // category, reference number, amount; fuel is skipped because createTitleItem has no
            // such key. A name listed twice adds its column twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The returned list is the shared one that getTableRowData reads.
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    /**
     * The same shared list that Companion.getAlTitleItem returns, so changes through either are
     * seen by both.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
