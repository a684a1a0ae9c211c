/*
 * Holds one application's share of a day's debit, filled from JSON by Gson, and turns it into
 * report table cells. Titles and rows are linked only through a static title list that every
 * instance shares. Companion.getTitleItems clears that list and refills it from string resources.
 * getTableRowData then picks this item's cells by matching the title keys. Titles must be built
 * before rows are read: until then every row comes back empty. Rebuilding titles changes the
 * columns of every row at once.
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

/** One application of a day's debit; the columns keep a fixed order the sort relies on. */
public final class DebitDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The class has only the implicit no-arg constructor, so Gson keeps the "--" initializer when
     * the JSON lacks this key; an explicit JSON null would still overwrite it.
     */
    @SerializedName("application_name") private String applicationName = "--";
    @SerializedName("entity_type") private String entityType = "--";
    /**
     * Numeric fields default to 0 when absent and are rendered with String.valueOf, so a cost of
     * 100 shows as "100.0" and 12.5 as "12.5".
     */
    @SerializedName("active_entity_count") private int activeEntityCount;
    @SerializedName("cost") private double cost;
    @SerializedName("opening_balance") private double openingBalance;
    @SerializedName("debit_amount") private double debitAmount;
    @SerializedName("closing_balance") private double closingBalance;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public int getActiveEntityCount() {
        return activeEntityCount;
    }

    public void setActiveEntityCount(int activeEntityCount) {
        this.activeEntityCount = activeEntityCount;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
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

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied out first so the loop below can walk them in the current column
        // order.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt on every call, so they always reflect the current field values,
        // including changes made through the setters.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The title order decides the output order. For example, titles [cost, application_name]
        // give the cost cell, then the name cell; a title key with no matching cell adds nothing,
        // and a repeated title key repeats the cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The order of cells here does not affect output, because getTableRowData reorders them by
        // title key.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(applicationName, APPLICATION_NAME),
                new TableRowData(entityType, ENTITY_TYPE),
                new TableRowData(String.valueOf(activeEntityCount), ACTIVE_ENTITY_COUNT),
                new TableRowData(String.valueOf(cost), COST),
                new TableRowData(String.valueOf(openingBalance), OPENING_BALANCE),
                new TableRowData(String.valueOf(debitAmount), DEBIT_AMOUNT),
                new TableRowData(String.valueOf(closingBalance), CLOSING_BALANCE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String APPLICATION_NAME = "application_name";
    public static final String ENTITY_TYPE = "entity_type";
    public static final String ACTIVE_ENTITY_COUNT = "active_entity_count";
    public static final String COST = "cost";
    public static final String OPENING_BALANCE = "opening_balance";
    public static final String DEBIT_AMOUNT = "debit_amount";
    public static final String CLOSING_BALANCE = "closing_balance";

    /**
     * getTitleItems goes through this singleton.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Every column except the first passes an explicit width of 100 or 120. The numeric
            // columns are tagged INT or DOUBLE; the two text columns pass no ColumnType.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_application);
            alResultTitleItem.add(new TitleItem(text, APPLICATION_NAME));
            text = context.getString(R.string.object_type);
            alResultTitleItem.add(new TitleItem(text, 120, ENTITY_TYPE));
            text = context.getString(R.string.total);
            alResultTitleItem.add(new TitleItem(text, 100, ACTIVE_ENTITY_COUNT, ColumnType.INT));
            text = context.getString(R.string.cost);
            alResultTitleItem.add(new TitleItem(text, 100, COST, ColumnType.DOUBLE));
            text = context.getString(R.string.opening_balance);
            alResultTitleItem.add(new TitleItem(text, 120, OPENING_BALANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.amount);
            alResultTitleItem.add(new TitleItem(text, 120, DEBIT_AMOUNT, ColumnType.DOUBLE));
            text = context.getString(R.string.closing_balance);
            alResultTitleItem.add(new TitleItem(text, 120, CLOSING_BALANCE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DebitDetailItem.alTitleItem;
        }

        /**
         * This swaps the reference itself, so a list obtained earlier from getAlTitleItem stops
         * seeing later rebuilds, and the new list is the one rows read from then on.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DebitDetailItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the application name column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // The list is cleared in place so repeated calls don't pile up duplicate columns; any
            // caller still holding the returned list sees it refilled.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_application);
            // This relies on createTitleItem putting the application name at index 0; if that
            // order changed, this line would overwrite a different column.
            alAllTitleItem.set(0, new TitleItem(text, APPLICATION_NAME, true));
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    /**
     * Returns the live shared list, the same object getTableRowData reads, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
