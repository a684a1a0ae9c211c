/*
 * Holds an expense report parsed with Gson: a list of Expense rows plus a date format string, and
 * turns each row into cells for an overview table. The Companion's getTitleItems fills the static
 * alTitleItem list, which every Expense shares, with the chosen columns. Each Expense's
 * getTableRowData reads that same list to pick and order its cells, so titles must be built before
 * rows are rendered. Titles and cells are matched only through string keys such as "total_amount",
 * so a key added on one side needs the same key on the other.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import report.overview.model.ColumnType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

/**
 * Gson fills these two fields from the "expense" and "date_format" JSON keys; the initializers
 * leave an empty list and an empty string when a key is absent.
 */
public final class ExpenseOverViewItem implements Serializable {
    @SerializedName("expense")
    private ArrayList<Expense> expense = new ArrayList();
    @SerializedName("date_format")
    private String dateFormat = "";

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final ArrayList<Expense> getExpense() {
        return this.expense;
    }

    /**
     * Both setters reject null through checkNotNullParameter, which throws instead of storing it.
     */
    public final void setDateFormat(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dateFormat = str;
    }

    public final void setExpense(ArrayList<Expense> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.expense = arrayList;
    }

    /**
     * One expense record. The string constants are the column keys shared by the titles and the
     * cells, and several differ from the JSON names: VEHICLE_NAME is "vehicle_id", yet its cell
     * shows vehicleName, and DESCRIPTION is "description1" while the JSON field is "description".
     */
    public static final class Expense implements TableRowProvider, Serializable {
        public static final String AMOUNT = "total_amount";
        public static final String BILL_ATTACHED = "bill_attached";
        public static final String CATEGORY = "expense_category";
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final String DESCRIPTION = "description1";
        public static final String EXPENSE_ADDED_BY = "expanse_added_by";
        public static final String EXPENSE_FROM = "expense_from";
        public static final String EXPENSE_TO = "expense_to";
        public static final String REFERENCE_NUMBER = "reference_no";
        public static final String TYPE = "expense_type";
        public static final String VEHICLE_NAME = "vehicle_id";
        /**
         * Columns currently chosen for display, shared by all Expense instances and the Companion.
         * getTitleItems clears and refills it and getTableRowData reads it, so while it is empty
         * every row yields zero cells.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList();
        @SerializedName("amount")
        private double amount;
        @SerializedName("attachment")
        private final String attachment;
        @SerializedName("branch_id")
        private final String branchId;
        @SerializedName("category")
        private final String category;
        @SerializedName("category_id")
        private int categoryId;
        @SerializedName("company_id")
        private final String companyId;
        @SerializedName("description")
        private final String description;
        @SerializedName("engine_hour")
        private long engineHour;
        @SerializedName("expense_added_by")
        private final String expenseAddedBy;
        @SerializedName("expense_from")
        private long expenseFrom;
        @SerializedName("expense_id")
        private int expenseId;
        @SerializedName("expense_sub_type")
        private final String expenseSubType;
        @SerializedName("expense_to")
        private long expenseTo;
        @SerializedName("filled_liter")
        private double filledLiter;
        @SerializedName("fuel_source_id")
        private int fuelSourceId;
        @SerializedName("fuel_source_name")
        private String fuelSourceName;
        @SerializedName("fuel_type_id")
        private int fuelTypeId;
        @SerializedName("location")
        private final String location;
        @SerializedName("odometer")
        private double odometer;
        @SerializedName("reference_no")
        private final String referenceNumber;
        @SerializedName("type")
        private final String type;
        @SerializedName("type_id")
        private int typeId;
        /**
         * The numeric id from JSON "vehicle_id" never reaches the table; the cell keyed
         * "vehicle_id" holds vehicleName instead.
         */
        @SerializedName("vehicle_id")
        private int vehicleId;
        @SerializedName("vehicle_name")
        private final String vehicleName;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Builds the catalogue of ten columns, one for each key that createTableRowData emits,
             * with labels read from string resources anew on every call. Position in this list
             * does not set display order, because getTitleItems only looks items up by key.
             * expense_from and expense_to get the same DOUBLE column type as the amount.
             */
            private final ArrayList<TitleItem> createTitleItem() {
                Context context = VTSApplication.Companion.getInstance();
                ArrayList<TitleItem> arrayList = new ArrayList<>();
                String string = context.getString(R.string.object_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.object_name)");
                // getTitleItems never adds this entry in the usual case: it inserts its own
                // master_object column and strips "vehicle_id" from the header names before
                // lookup.
                arrayList.add(new TitleItem(string, 0, false, 0, "vehicle_id", (ColumnType) null, true, 46, (DefaultConstructorMarker) null));
                String string2 = context.getString(R.string.category);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.category)");
                arrayList.add(new TitleItem(string2, 0, false, 0, "expense_category", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                String string3 = context.getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.type)");
                arrayList.add(new TitleItem(string3, 0, false, 0, "expense_type", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                String string4 = context.getString(R.string.expense_from);
                ColumnType columnType = ColumnType.DOUBLE;
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.expense_from)");
                arrayList.add(new TitleItem(string4, 0, false, 0, "expense_from", columnType, false, 78, (DefaultConstructorMarker) null));
                String string5 = context.getString(R.string.expense_to);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.expense_to)");
                arrayList.add(new TitleItem(string5, 0, false, 0, "expense_to", columnType, false, 78, (DefaultConstructorMarker) null));
                String string6 = context.getString(R.string.expense_added_by);
                Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.expense_added_by)");
                arrayList.add(new TitleItem(string6, 160, false, 0, "expanse_added_by", (ColumnType) null, false, 108, (DefaultConstructorMarker) null));
                String string7 = context.getString(R.string.amount);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.amount)");
                arrayList.add(new TitleItem(string7, 0, false, 8388613, "total_amount", ColumnType.DOUBLE, false, 70, (DefaultConstructorMarker) null));
                String string8 = context.getString(R.string.reference_number);
                Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.reference_number)");
                arrayList.add(new TitleItem(string8, 0, false, 17, "reference_no", (ColumnType) null, false, 102, (DefaultConstructorMarker) null));
                String string9 = context.getString(R.string.description);
                Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.description)");
                arrayList.add(new TitleItem(string9, 0, false, 8388611, "description1", (ColumnType) null, false, 102, (DefaultConstructorMarker) null));
                String string10 = context.getString(R.string.bill_attached);
                Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.bill_attached)");
                arrayList.add(new TitleItem(string10, 0, false, 0, "bill_attached", (ColumnType) null, false, 106, (DefaultConstructorMarker) null));
                return arrayList;
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return Expense.alTitleItem;
            }

            // The object column always comes first; the other columns follow the order of the customized report items.
            public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
                // Rebuilds the shared list in place rather than replacing it. A list returned by
                // an earlier call is the same object, so it is emptied and refilled here unless
                // setAlTitleItem has swapped it.
                Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
                getAlTitleItem().clear();
                String string = VTSApplication.Companion.getInstance().getString(R.string.master_object);
                Intrinsics.checkNotNullExpressionValue(string, "VTSApplication.instance.…g(R.string.master_object)");
                // The first column is labelled with master_object, not object_name as in the
                // catalogue, and it is present even when the header list is empty.
                getAlTitleItem().add(new TitleItem(string, 0, false, 0, "vehicle_id", (ColumnType) null, true, 46, (DefaultConstructorMarker) null));
                ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
                for (Header header : alCustomizedReportItem) {
                    headerNames.add(header.getName());
                }
                // ArrayList.remove(Object) drops only the first "vehicle_id", which keeps the
                // fixed first column from repeating; a second "vehicle_id" in the headers would
                // still add the catalogue's object column.
                headerNames.remove("vehicle_id");
                ArrayList<TitleItem> allTitleItems = createTitleItem();
                ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
                for (TitleItem titleItem : allTitleItems) {
                    titleKeys.add(titleItem.getKey());
                }
                // Walks the headers in their given order. Names with no catalogue key are skipped,
                // and a repeated name adds the same item twice. Example: headers [reference_no,
                // vehicle_id, foo, total_amount] give the columns object, reference number,
                // amount.
                Iterator it = headerNames.iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    if (titleKeys.contains(name)) {
                        // indexOf returns the first match; catalogue keys are distinct, so it
                        // finds the one item for that key.
                        getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                    }
                }
                return getAlTitleItem();
            }

            /**
             * Swaps the list every row reads; later getTitleItems calls clear and fill this new
             * list instead of the old one.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                Expense.alTitleItem = arrayList;
            }
        }

        /**
         * These are the texts shown when the JSON omits a field, since Gson calls this no-argument
         * constructor before filling fields. expenseAddedBy and attachment show "--"; the other
         * strings show an empty cell.
         */
        public Expense() {
            String str = "";
            this.branchId = str;
            this.companyId = str;
            this.description = str;
            this.type = str;
            this.vehicleName = str;
            this.category = str;
            this.expenseAddedBy = "--";
            this.attachment = "--";
            this.referenceNumber = str;
            this.expenseSubType = str;
            this.fuelSourceName = str;
            this.location = str;
        }

        /**
         * Makes one cell per catalogue column, each tagged with the same key as its title. Numbers
         * become text through String.valueOf, with no use of dateFormat: an amount of 12.5 gives
         * "12.5", 12 gives "12.0", and an expenseFrom of 0 gives "0".
         */
        private final ArrayList<TableRowData> createTableRowData() {
            return CollectionsKt.arrayListOf(new TableRowData(this.vehicleName, (String) null, "vehicle_id", 2, (DefaultConstructorMarker) null), new TableRowData(this.category, (String) null, "expense_category", 2, (DefaultConstructorMarker) null), new TableRowData(this.type, (String) null, "expense_type", 2, (DefaultConstructorMarker) null), new TableRowData(String.valueOf(this.expenseFrom), (String) null, "expense_from", 2, (DefaultConstructorMarker) null), new TableRowData(String.valueOf(this.expenseTo), (String) null, "expense_to", 2, (DefaultConstructorMarker) null), new TableRowData(this.expenseAddedBy, (String) null, "expanse_added_by", 2, (DefaultConstructorMarker) null), new TableRowData(String.valueOf(this.amount), (String) null, "total_amount", 2, (DefaultConstructorMarker) null), new TableRowData(this.referenceNumber, (String) null, "reference_no", 2, (DefaultConstructorMarker) null), new TableRowData(this.description, (String) null, "description1", 2, (DefaultConstructorMarker) null), new TableRowData(this.attachment, (String) null, "bill_attached", 2, (DefaultConstructorMarker) null));
        }

        public final double getAmount() {
            return this.amount;
        }

        public final String getAttachment() {
            return this.attachment;
        }

        public final String getBranchId() {
            return this.branchId;
        }

        public final String getCategory() {
            return this.category;
        }

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final String getCompanyId() {
            return this.companyId;
        }

        public final String getDescription() {
            return this.description;
        }

        public final long getEngineHour() {
            return this.engineHour;
        }

        public final String getExpenseAddedBy() {
            return this.expenseAddedBy;
        }

        public final long getExpenseFrom() {
            return this.expenseFrom;
        }

        public final int getExpenseId() {
            return this.expenseId;
        }

        public final String getExpenseSubType() {
            return this.expenseSubType;
        }

        public final long getExpenseTo() {
            return this.expenseTo;
        }

        public final double getFilledLiter() {
            return this.filledLiter;
        }

        public final int getFuelSourceId() {
            return this.fuelSourceId;
        }

        public final String getFuelSourceName() {
            return this.fuelSourceName;
        }

        public final int getFuelTypeId() {
            return this.fuelTypeId;
        }

        public final String getLocation() {
            return this.location;
        }

        public final double getOdometer() {
            return this.odometer;
        }

        public final String getReferenceNumber() {
            return this.referenceNumber;
        }

        // Keeps only the cells whose key matches a selected title column, in the order of the titles.
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            ArrayList tableRowData = new ArrayList();
            // The static list is read at call time, so each call reflects the latest getTitleItems
            // selection.
            ArrayList<TitleItem> titleItems = alTitleItem;
            ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
            for (TitleItem titleItem : titleItems) {
                titleKeys.add(titleItem.getKey());
            }
            ArrayList rowData = createTableRowData();
            ArrayList rowKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowData, 10));
            Iterator it = rowData.iterator();

            while(it.hasNext()) {
                rowKeys.add(((TableRowData)it.next()).getKey());
            }

            // Example: titles keyed [vehicle_id, total_amount, foo] give [vehicleName cell, amount
            // cell]. foo has no cell and is dropped, so a row can hold fewer cells than there are
            // titles.
            Iterator keyIterator = titleKeys.iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                if (rowKeys.contains(key)) {
                    tableRowData.add(rowData.get(rowKeys.indexOf(key)));
                }
            }

            return tableRowData;
        }

        public final String getType() {
            return this.type;
        }

        public final int getTypeId() {
            return this.typeId;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleName() {
            return this.vehicleName;
        }

        /**
         * This is the only setter on Expense, and fuelSourceName appears in no table cell.
         */
        public final void setFuelSourceName(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.fuelSourceName = str;
        }
    }
}
