/*
 * Holds one company/branch row of a maintenance history report, filled by Gson from JSON keys such
 * as objects_in_accident, and turns that row into table cells. The companion's getTitleItems
 * builds the column titles into one static list that every instance shares. getTableRowData then
 * reads that list to choose this row's cells and put them in order, so titles must be built before
 * any row is asked for its cells. The key constants tie the two sides together: each title and
 * each cell carries one of these keys, and a cell goes under a column only when the keys are
 * equal.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import report.overview.model.ColumnType;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;

import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceHistoryItem implements Serializable, TableRowProvider {
    /**
     * Column keys; each equals the JSON name of the matching field and serves as both the
     * TitleItem key and the TableRowData key, so changing one side alone drops that column from
     * every row.
     */
    public static final String COMPANY = "company";
    public static final String BRANCH = "branch";
    public static final String OBJECTS_IN_ACCIDENT = "objects_in_accident";
    public static final String OBJECTS_IN_BREAKDOWN = "objects_in_breakdown";
    public static final String OBJECTS_IN_REPAIR = "objects_in_repair";
    public static final String OBJECTS_LATE_RECOVERED = "objects_late_recovered";
    public static final String ACCIDENT_EXPENSE = "accident_expense";
    public static final String BREAKDOWN_EXPENSE = "breakdown_expense";
    public static final String REPAIR_EXPENSE = "repair_expense";
    public static final String TOTAL_EXPENSE = "total_expense";
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance and by the companion; being static, Java serialization of an item
     * never carries it, and it starts empty, so getTableRowData returns an empty list until
     * getTitleItems or setAlTitleItem fills it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("branch_id")
    private String branchId = "";
    @SerializedName("company")
    private String companyName = "";
    @SerializedName("branch")
    private String branchName = "";
    /**
     * Stays INR when the JSON lacks currency_unit, since Gson keeps field initializers for keys it
     * does not find; no cell built in createTableRowData shows it.
     */
    @SerializedName("currency_unit")
    private String currencyUnit = "INR";
    @SerializedName("objects_in_accident")
    private int accidentCount;
    @SerializedName("accident_expense")
    private double accidentExpense;
    @SerializedName("objects_in_breakdown")
    private int breakdownCount;
    @SerializedName("breakdown_expense")
    private double breakdownExpense;
    @SerializedName("objects_in_repair")
    private int repairCount;
    @SerializedName("repair_expense")
    private double repairExpense;
    @SerializedName("objects_late_recovered")
    private int lateRecoveredCount;
    @SerializedName("total_expense")
    private double totalExpense;

    public final int getAccidentCount() {
        return accidentCount;
    }

    public final double getAccidentExpense() {
        return accidentExpense;
    }

    public final String getBranchId() {
        return branchId;
    }

    public final String getBranchName() {
        return branchName;
    }

    public final int getBreakdownCount() {
        return breakdownCount;
    }

    public final double getBreakdownExpense() {
        return breakdownExpense;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getCurrencyUnit() {
        return currencyUnit;
    }

    public final int getLateRecoveredCount() {
        return lateRecoveredCount;
    }

    public final int getRepairCount() {
        return repairCount;
    }

    public final double getRepairExpense() {
        return repairExpense;
    }

    // Returns the row cells whose keys match the current title columns, in title column order
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> arrayList = new ArrayList<>();
        Iterable<TitleItem> iterable = alTitleItem;
        // Copies the title keys in column order; the 10 is only a starting capacity, used when the
        // size cannot be read.
        Collection<String> titleKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterable<TitleItem> titleItems = iterable;
        for (TitleItem titleItem : titleItems) {
            titleKeyList.add(titleItem.getKey());
        }
        Collection<String> tableKeys = titleKeyList;
        // Cells are built fresh on each call, so setter changes made since the last call show up.
        ArrayList<TableRowData> rowData = createTableRowData();
        Collection<TableRowData> source = rowData;
        List<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator<TableRowData> it = source.iterator();
        while (it.hasNext()) {
            TableRowData row = it.next();
            rowKeys.add(row.getKey());
        }
        // Walks title keys rather than cells, so column order decides the result and titles with
        // no matching cell are skipped; titles company, total_expense, branch yield the
        // companyName, totalExpense and branchName cells in that order.
        for (String key : tableKeys) {
            if (rowKeys.contains(key)) {
                // indexOf returns the first cell with that key; the keys in createTableRowData are
                // all distinct, so there is exactly one match.
                arrayList.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return arrayList;
    }

    public final double getTotalExpense() {
        return totalExpense;
    }

    public final void setAccidentCount(int accidentCount) {
        this.accidentCount = accidentCount;
    }

    public final void setAccidentExpense(double accidentExpense) {
        this.accidentExpense = accidentExpense;
    }

    public final void setBranchId(String branchId) {
        // Rejects null with an exception and keeps the current non-null string; the other String
        // setters do the same.
        Intrinsics.checkNotNullParameter(branchId, "<set-?>");
        this.branchId = branchId;
    }

    public final void setBranchName(String branchName) {
        Intrinsics.checkNotNullParameter(branchName, "<set-?>");
        this.branchName = branchName;
    }

    public final void setBreakdownCount(int breakdownCount) {
        this.breakdownCount = breakdownCount;
    }

    public final void setBreakdownExpense(double breakdownExpense) {
        this.breakdownExpense = breakdownExpense;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        Intrinsics.checkNotNullParameter(currencyUnit, "<set-?>");
        this.currencyUnit = currencyUnit;
    }

    public final void setLateRecoveredCount(int lateRecoveredCount) {
        this.lateRecoveredCount = lateRecoveredCount;
    }

    public final void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }

    public final void setRepairExpense(double repairExpense) {
        this.repairExpense = repairExpense;
    }

    public final void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    /**
     * Builds all ten cells in a fixed order, one per key constant; counts print as plain integers
     * and expenses go through String.valueOf(double), so 1500 becomes "1500.0", with no rounding
     * and no currency unit.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(companyName, null, COMPANY, 2, null),
                new TableRowData(branchName.toString(), null, BRANCH, 2, null),
                new TableRowData(String.valueOf(accidentCount), null, OBJECTS_IN_ACCIDENT, 2, null),
                new TableRowData(String.valueOf(breakdownCount), null, OBJECTS_IN_BREAKDOWN, 2, null),
                new TableRowData(String.valueOf(repairCount), null, OBJECTS_IN_REPAIR, 2, null),
                new TableRowData(String.valueOf(lateRecoveredCount), null, OBJECTS_LATE_RECOVERED, 2, null),
                new TableRowData(String.valueOf(accidentExpense), null, ACCIDENT_EXPENSE, 2, null),
                new TableRowData(String.valueOf(breakdownExpense), null, BREAKDOWN_EXPENSE, 2, null),
                new TableRowData(String.valueOf(repairExpense), null, REPAIR_EXPENSE, 2, null),
                new TableRowData(String.valueOf(totalExpense), null, TOTAL_EXPENSE, 2, null)});
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the single instance lives in the Companion
         * field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        /**
         * Replaces the shared list for every instance; a later getTitleItems call clears and
         * refills whatever list was set here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            alTitleItem = arrayList;
        }

        /**
         * Makes all ten possible columns with localized labels from the Context resources, as new
         * objects on each call; the count and expense columns are tagged ColumnType.INT while
         * company and branch carry no type, and each key equals a constant used by
         * createTableRowData.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> items = new ArrayList<>();

            // getTitleItems adds its own company title first and drops one company header before
            // matching, so this copy is picked only if that name appears in the headers again.
            String string = context.getString(R.string.company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.company)");
            items.add(new TitleItem(string,  0, false, 0, "company", null, true, 46, null));
            String string2 = context.getString(R.string.branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.branch)");
            items.add(new TitleItem(string2, 0, false, 0, MaintenanceHistoryItem.BRANCH, null, false, 110, null));
            String string3 = context.getString(R.string.no_accident);
            ColumnType columnType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.no_accident)");
            items.add(new TitleItem(string3, 0, false, 0, MaintenanceHistoryItem.OBJECTS_IN_ACCIDENT, columnType, false, 78, null));
            String string4 = context.getString(R.string.no_breakdown);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no_breakdown)");
            items.add(new TitleItem(string4, 0, false, 0, MaintenanceHistoryItem.OBJECTS_IN_BREAKDOWN, columnType, false, 78, null));
            String string5 = context.getString(R.string.no_repair);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.no_repair)");
            items.add(new TitleItem(string5,  0, false, 0, MaintenanceHistoryItem.OBJECTS_IN_REPAIR, columnType, false, 78, null));
            String string6 = context.getString(R.string.no_late_recover);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.no_late_recover)");
            items.add(new TitleItem(string6,  0, false, 0, "objects_late_recovered", columnType, false, 78, null));
            String string7 = context.getString(R.string.expense_accident);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.expense_accident)");
            items.add(new TitleItem(string7,  0, false, 0, MaintenanceHistoryItem.ACCIDENT_EXPENSE, columnType, false, 78, null));
            String string8 = context.getString(R.string.expense_breakdown);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.expense_breakdown)");
            items.add(new TitleItem(string8,  0, false, 0, MaintenanceHistoryItem.BREAKDOWN_EXPENSE, columnType, false, 78, null));
            String string9 = context.getString(R.string.expense_repair);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.expense_repair)");
            items.add(new TitleItem(string9, 0, false, 0, MaintenanceHistoryItem.REPAIR_EXPENSE, columnType, false, 78, null));
            String string10 = context.getString(R.string.total_expense);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.total_expense)");
            items.add(new TitleItem(string10, 0, false, 0, MaintenanceHistoryItem.TOTAL_EXPENSE, columnType, false, 78, null));

            return items;
        }

        // The company column always comes first; the rest follow the customized report order
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Both arguments are checked before the shared list is touched, so a null argument
            // leaves the previous titles in place.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");

            // Clears the shared list in place, so a list handed out by an earlier call changes
            // too, because this method returns that same object.
            getAlTitleItem().clear();
            String companyTitle = context.getString(R.string.company);
            Intrinsics.checkNotNullExpressionValue(companyTitle, "context.getString(R.string.company)");
            getAlTitleItem().add(new TitleItem(companyTitle, 0, false, 0, "company", null, true, 46, null));

            // Collects the header names as candidate keys, in the caller's order.
            List<Header> headers = alCustomizedReportItem;
            Collection<String> reportKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
            Iterator<Header> headerIterator = headers.iterator();
            while (headerIterator.hasNext()) {
                Header it = headerIterator.next();
                reportKeyList.add(it.getName());
            }

            Collection<String> reportKeys = reportKeyList;
            // Drops one "company" entry so the fixed first column is not added a second time from
            // the headers.
            reportKeys.remove("company");

            ArrayList<TitleItem> titleItems = createTitleItem(context);
            List<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
            for (TitleItem it : titleItems) {
                titleKeys.add(it.getKey());
            }

            // The headers choose and order the remaining columns, and names with no matching title
            // are ignored; headers branch, company, total_expense, other give company, branch,
            // total_expense.
            for (String key : reportKeys) {
                if (titleKeys.contains(key)) {
                    getAlTitleItem().add(titleItems.get(titleKeys.indexOf(key)));
                }
            }

            // Returns the shared list itself, the same object getTableRowData reads.
            return getAlTitleItem();
        }
    }
}
