/*
 * Models one row of a summary that totals expense per company, category, type and sub type, which
 * Gson fills from JSON and which is shown as a report table row. The Companion builds column
 * titles from customized report headers into a static list that all instances share, and it pins
 * the company column first. getTableRowData then keeps and orders each row's cells by matching
 * their keys against that list. Titles therefore have to be built before rows are read. The id
 * fields never become cells and are reached only through getters.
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
 * One company, category, type and sub type of the category-wise expense summary; the ids are what
 * the detail screen loads by.
 */
public final class ExpenseSubtypeSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Id fields stay 0 when the JSON omits their key; the name fields keep "--".
     */
    @SerializedName("company_id") private int companyId;
    @SerializedName("company") private String company = "--";
    @SerializedName("expense_category_id") private int expenseCategoryId;
    @SerializedName("expense_category") private String expenseCategory = "--";
    @SerializedName("expense_type_id") private int expenseTypeId;
    @SerializedName("expense_type") private String expenseType = "--";
    @SerializedName("sub_type_id") private int subTypeId;
    @SerializedName("sub_type") private String subType = "--";
    @SerializedName("location_id") private int locationId;
    /**
     * Reaches its cell through String.valueOf, so a total of 250 shows as "250.0".
     */
    @SerializedName("total_expense") private double totalExpense;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(int expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public int getExpenseTypeId() {
        return expenseTypeId;
    }

    public void setExpenseTypeId(int expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public double getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Result row; empty when the title list is empty or none of its keys match.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into strings so contains and indexOf can compare them with cell
        // keys.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Fresh cells from the current field values on each call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // For example, titles [company, total_expense, sub_type] give the company, total and sub
        // type cells in that order. Title keys with no cell are skipped, and a title key listed
        // twice repeats its cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Cell keys are the constants below, the same ones createTitleItem gives the titles, so
        // both sides change together.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(company, COMPANY),
                new TableRowData(expenseCategory, EXPENSE_CATEGORY),
                new TableRowData(expenseType, EXPENSE_TYPE),
                new TableRowData(subType, SUB_TYPE),
                new TableRowData(String.valueOf(totalExpense), TOTAL_EXPENSE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String COMPANY = "company";
    public static final String EXPENSE_CATEGORY = "expense_category";
    public static final String EXPENSE_TYPE = "expense_type";
    public static final String SUB_TYPE = "sub_type";
    public static final String TOTAL_EXPENSE = "total_expense";

    /**
     * Single holder of the title helpers; the private constructor prevents any other instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on each call, so getTitleItems can copy entries out of it without
            // changing the shared list.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.company);
            alResultTitleItem.add(new TitleItem(text, COMPANY));
            text = context.getString(R.string.master_expense_category);
            alResultTitleItem.add(new TitleItem(text, 160, EXPENSE_CATEGORY));
            text = context.getString(R.string.master_expense_type);
            alResultTitleItem.add(new TitleItem(text, 160, EXPENSE_TYPE));
            text = context.getString(R.string.expense_sub_type);
            alResultTitleItem.add(new TitleItem(text, 160, SUB_TYPE));
            text = context.getString(R.string.total_expense);
            alResultTitleItem.add(new TitleItem(text, 120, TOTAL_EXPENSE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        /**
         * Gives back the shared list itself; changing it changes the columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return ExpenseSubtypeSummaryItem.alTitleItem;
        }

        /**
         * Swaps the shared reference. Later getTitleItems calls clear and refill this list, and
         * getTableRowData reads it at call time.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ExpenseSubtypeSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the company column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so a list returned by an earlier call also shows the rebuilt
            // titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.company);
            // The pinned company title is made here with its own constructor and flag, not taken
            // from createTitleItem.
            getAlTitleItem().add(new TitleItem(text, COMPANY, true));
            // Keeps the header names only; a null header list throws at size().
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first "company" name is removed, so the pinned column is not added again
            // from one such header.
            alCustomizedItem.remove(COMPANY);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order decides the column order. For example, [total_expense, sub_type] gives
            // company, total, sub type. Names with no matching key are dropped, and a repeated
            // name repeats its column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the same shared list that getTableRowData reads.
            return getAlTitleItem();
        }
    }
}
