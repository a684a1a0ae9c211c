/*
 * Models one vehicle row of an expense summary that Gson fills from JSON; its per-category costs
 * arrive as two lists of Costs entries. getCategoryCost finds a category id in those lists, and
 * createTableRowData calls it to fill one cell for each fixed category id, between the vehicle and
 * total cells. The Companion builds the column titles from customized report headers into a static
 * list that all instances share, with the vehicle column pinned first. getTableRowData keeps and
 * orders each row's cells by matching keys against that list. Titles must be built before rows are
 * read.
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
 * One vehicle of the expense summary: its costs split into avoidable and unavoidable categories.
 * The table shows one column per expense category between the vehicle and the total.
 */
public final class ExpenseSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId, currencyUnit and the two cost sums never become cells; only their getters expose
     * them.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_info") private String vehicleInfo = "--";
    @SerializedName("currency_unit") private String currencyUnit = "";
    @SerializedName("total_expense") private double totalExpense;
    @SerializedName("avoidable_cost") private double avoidableCost;
    @SerializedName("unavoidable_cost") private double unavoidableCost;
    /**
     * Both lists start empty, so getCategoryCost can loop over them when the JSON omits the key. A
     * null set through a setter makes getCategoryCost throw.
     */
    @SerializedName("avoidable_costs") private ArrayList<Costs> avoidableCosts = new ArrayList<>();
    @SerializedName("unavoidable_costs") private ArrayList<Costs> unavoidableCosts = new ArrayList<>();

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public double getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    public double getAvoidableCost() {
        return avoidableCost;
    }

    public void setAvoidableCost(double avoidableCost) {
        this.avoidableCost = avoidableCost;
    }

    public double getUnavoidableCost() {
        return unavoidableCost;
    }

    public void setUnavoidableCost(double unavoidableCost) {
        this.unavoidableCost = unavoidableCost;
    }

    public ArrayList<Costs> getAvoidableCosts() {
        return avoidableCosts;
    }

    public void setAvoidableCosts(ArrayList<Costs> avoidableCosts) {
        this.avoidableCosts = avoidableCosts;
    }

    public ArrayList<Costs> getUnavoidableCosts() {
        return unavoidableCosts;
    }

    public void setUnavoidableCosts(ArrayList<Costs> unavoidableCosts) {
        this.unavoidableCosts = unavoidableCosts;
    }

    /** Cost of one expense category (for example 4472 for fuel) from either list; 0 when the vehicle has none. */
    public double getCategoryCost(int expenseCategory) {
        // Unavoidable costs are searched first and the first match returns. If unavoidable has
        // category 4473 at 80 and avoidable has 4473 at 20, the result is 80; duplicates within
        // one list resolve to the earlier entry.
        for (Costs cost : unavoidableCosts) {
            if (cost.getExpenseCategory() == expenseCategory) {
                return cost.getValue();
            }
        }
        for (Costs cost : avoidableCosts) {
            if (cost.getExpenseCategory() == expenseCategory) {
                return cost.getValue();
            }
        }
        // A category absent from both lists and one recorded as 0 give the same cell text, "0.0".
        return 0.0;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Result row; empty when no title key matches a cell key.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into plain strings so contains and indexOf can compare them with
        // the cell keys.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // All fifteen cells, with their category lookups, are rebuilt from the current fields on
        // every call, even those with no title.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // For example, titles [vehicle_info, total_expense, expense_fuel] give vehicle, total and
        // the 4472 cost in that order. indexOf takes the first cell with the key, and a repeated
        // title key repeats its cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Each cost cell looks up one fixed id, 4472 through 4485 in column order, and carries the
        // key of the column it fills; a 4473 entry lands in the TYRE column. The total cell comes
        // from totalExpense, not from adding the cost cells. An id with no cell here never shows.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleInfo, VEHICLE),
                new TableRowData(String.valueOf(getCategoryCost(4472)), EXPENSE_FUEL),
                new TableRowData(String.valueOf(getCategoryCost(4473)), TYRE),
                new TableRowData(String.valueOf(getCategoryCost(4474)), MAINTENANCE),
                new TableRowData(String.valueOf(getCategoryCost(4475)), BREAKDOWN),
                new TableRowData(String.valueOf(getCategoryCost(4476)), ACCIDENTS),
                new TableRowData(String.valueOf(getCategoryCost(4477)), FINES),
                new TableRowData(String.valueOf(getCategoryCost(4478)), TOLL_ROADS),
                new TableRowData(String.valueOf(getCategoryCost(4479)), SUBSTANCE),
                new TableRowData(String.valueOf(getCategoryCost(4480)), BONUSES),
                new TableRowData(String.valueOf(getCategoryCost(4481)), DEPRECIATION),
                new TableRowData(String.valueOf(getCategoryCost(4482)), FINANCING),
                new TableRowData(String.valueOf(getCategoryCost(4483)), DRIVERS),
                new TableRowData(String.valueOf(getCategoryCost(4484)), INSURANCE),
                new TableRowData(String.valueOf(getCategoryCost(4485)), TAX_RATES),
                new TableRowData(String.valueOf(totalExpense), TOTAL_EXPENSE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String EXPENSE_FUEL = "expense_fuel";
    public static final String TYRE = "tyre_type";
    public static final String MAINTENANCE = "maintenance_type";
    public static final String BREAKDOWN = "breakdown_type";
    public static final String ACCIDENTS = "accidents_type";
    public static final String FINES = "fines_type";
    public static final String TOLL_ROADS = "toll_roads_type";
    public static final String SUBSTANCE = "substance_type";
    public static final String BONUSES = "bonuses_type";
    public static final String DEPRECIATION = "depreciation_type";
    public static final String FINANCING = "financing_type";
    public static final String DRIVERS = "drivers_type";
    public static final String INSURANCE = "insurance_type";
    public static final String TAX_RATES = "tax_rates_type";
    public static final String TOTAL_EXPENSE = "total_expense";

    /**
     * Single holder of the title helpers; the private constructor keeps it the only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Built anew on each call. Every entry after the vehicle is typed ColumnType.DOUBLE,
            // matching the numeric text of the cost and total cells.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.fuel);
            alResultTitleItem.add(new TitleItem(text, 120, EXPENSE_FUEL, ColumnType.DOUBLE));
            text = context.getString(R.string.tire);
            alResultTitleItem.add(new TitleItem(text, 120, TYRE, ColumnType.DOUBLE));
            text = context.getString(R.string.maintenance);
            alResultTitleItem.add(new TitleItem(text, 120, MAINTENANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.expense_breakdown);
            alResultTitleItem.add(new TitleItem(text, 120, BREAKDOWN, ColumnType.DOUBLE));
            text = context.getString(R.string.expense_accident);
            alResultTitleItem.add(new TitleItem(text, 120, ACCIDENTS, ColumnType.DOUBLE));
            text = context.getString(R.string.fines);
            alResultTitleItem.add(new TitleItem(text, 120, FINES, ColumnType.DOUBLE));
            text = context.getString(R.string.toll_roads);
            alResultTitleItem.add(new TitleItem(text, 120, TOLL_ROADS, ColumnType.DOUBLE));
            text = context.getString(R.string.substance);
            alResultTitleItem.add(new TitleItem(text, 120, SUBSTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.bonuses);
            alResultTitleItem.add(new TitleItem(text, 120, BONUSES, ColumnType.DOUBLE));
            text = context.getString(R.string.depreciation);
            alResultTitleItem.add(new TitleItem(text, 120, DEPRECIATION, ColumnType.DOUBLE));
            text = context.getString(R.string.financing);
            alResultTitleItem.add(new TitleItem(text, 120, FINANCING, ColumnType.DOUBLE));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 120, DRIVERS, ColumnType.DOUBLE));
            text = context.getString(R.string.insurance);
            alResultTitleItem.add(new TitleItem(text, 120, INSURANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.tax_rates);
            alResultTitleItem.add(new TitleItem(text, 120, TAX_RATES, ColumnType.DOUBLE));
            text = context.getString(R.string.total_expense);
            alResultTitleItem.add(new TitleItem(text, 120, TOTAL_EXPENSE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        /**
         * Gives back the shared list itself, not a copy; changes made through it reach every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return ExpenseSummaryItem.alTitleItem;
        }

        /**
         * Swaps the shared reference. Later getTitleItems calls clear and refill this list, and
         * getTableRowData reads whichever list is set when it runs.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ExpenseSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so a list returned by an earlier call shows the rebuilt titles
            // too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // The pinned vehicle title comes from its own constructor and flag here, not from
            // createTitleItem.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            // Keeps only the header names; a null header list throws at size().
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops only the first vehicle_info name, so a single such header does not add the
            // vehicle column again.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order sets column order. For example, [total_expense, tyre_type, fuel] gives
            // vehicle, total, tyre; fuel is skipped because the key here is expense_fuel. A
            // repeated name adds its column twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list that getTableRowData reads for every row.
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    /**
     * The same list that Companion.getAlTitleItem returns, so changes through either are seen by
     * both.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /** Cost of one expense category; expenseCategory is its type id, 4472 to 4485. */
    public static final class Costs implements Serializable {
        /**
         * getCategoryCost compares this with the ids that createTableRowData asks for; an entry
         * with any other id is never shown.
         */
        @SerializedName("expense_category") private int expenseCategory;
        @SerializedName("name") private String name = "";
        /**
         * Stays 0.0 when the JSON omits the key.
         */
        @SerializedName("value") private double value;

        public int getExpenseCategory() {
            return expenseCategory;
        }

        public void setExpenseCategory(int expenseCategory) {
            this.expenseCategory = expenseCategory;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
