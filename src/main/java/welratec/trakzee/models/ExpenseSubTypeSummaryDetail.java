/*
 * Holds an expense sub-type summary detail report: an outer holder with a nullable info string,
 * and an item type whose rows become cells for an overview table. Companion.getTitleItems fills a
 * static title list that every item shares, and each item's getTableRowData picks and orders its
 * cells by matching keys against that list. The date columns depend on AreaMeasurementCache's area
 * type, which both the title catalogue and the cell builder check. A value of 4471 adds from and
 * to columns, 4470 adds a single date column, and any other value adds neither.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.Expose;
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

import welratec.trakzee.extra.AreaMeasurementCache;

public final class ExpenseSubTypeSummaryDetail {

    /**
     * Has no initializer and setInfo accepts null, so getInfo may return null, unlike the item's
     * string getters.
     */
    private String info;

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String str) {
        this.info = str;
    }

    /**
     * Each string constant is a column key. EXPENSE_TO is "to_date" while the field's JSON name is
     * "expense_to", so a key must be matched exactly as written, not inferred from the JSON names.
     */
    public static final class ExpenseSubtypeSummaryDetailItem implements Serializable, TableRowProvider {
        public static final String AMOUNT = "amount";
        public static final String BILL_ATTACHMENT = "bill_attachement";
        public static final String EXPENSE_BY = "expense_by";
        public static final String EXPENSE_DATE = "expense_date";
        public static final String EXPENSE_FROM = "expense_from";
        public static final String EXPENSE_TO = "to_date";
        public static final String REFERENCE_NUMBER = "reference_number";
        public static final String VEHICLE = "vehicle";
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        /** Static forms of the Companion members, for Kotlin callers. */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Delegates to the Companion, so it also clears and refills the shared alTitleItem.
            return Companion.getTitleItems(context, alCustomizedReportItem);
        }

        public static ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }
        /**
         * Columns currently chosen for display, shared by every item; all items render against
         * whichever selection was built last.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @Expose
        @SerializedName("amount")
        private String amount = "";
        @Expose
        @SerializedName("bill_attachement")
        private String billAttachement = "";
        @Expose
        @SerializedName("expense_by")
        private String expenseBy = "";
        @Expose
        @SerializedName("expense_date")
        private String expenseDate = "";
        @Expose
        @SerializedName("expense_from")
        private String expenseFrom = "";
        @Expose
        @SerializedName("expense_to")
        private String expenseTo = "";
        @Expose
        @SerializedName("reference_number")
        private String referenceNumber = "";
        @Expose
        @SerializedName("vehicle")
        private String vehicle = "";
        /**
         * Parsed from JSON but used in no table cell.
         */
        @Expose
        @SerializedName("vehicle_id")
        private int vehicleId;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Builds the column catalogue for the current area type. Example: 4471 gives seven
             * columns (vehicle, expense_by, expense_from, to_date, amount, reference_number,
             * bill_attachement), 4470 gives six with expense_date in the middle, and any other
             * value gives five.
             */
            public final ArrayList<TitleItem> createTitleItem(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                ArrayList<TitleItem> arrayList = new ArrayList<>();
                String string = context.getString(R.string.vehicle);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.vehicle)");
                arrayList.add(new TitleItem(string, 0, false, 0, "vehicle", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                String string2 = context.getString(R.string.master_expense_by);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_expense_by)");
                arrayList.add(new TitleItem(string2, 0, false, 0, "expense_by", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                // The area type is read separately for each check, and the two ifs are independent
                // rather than an else chain.
                if (AreaMeasurementCache.Companion.getAreaType() == 4471) {
                    String string3 = context.getString(R.string.expense_from);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.expense_from)");
                    arrayList.add(new TitleItem(string3, 0, false, 0, "expense_from", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                    String string4 = context.getString(R.string.expense_to);
                    Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.expense_to)");
                    arrayList.add(new TitleItem(string4, 0, false, 0, "to_date", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                }
                if (AreaMeasurementCache.Companion.getAreaType() == 4470) {
                    String string5 = context.getString(R.string.expense_date);
                    Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.expense_date)");
                    arrayList.add(new TitleItem(string5, 0, false, 0, "expense_date", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                }
                String string6 = context.getString(R.string.amount);
                Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.amount)");
                arrayList.add(new TitleItem(string6, 0, false, 0, "amount", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                String string7 = context.getString(R.string.reference_number);
                Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.reference_number)");
                arrayList.add(new TitleItem(string7, 0, false, 0, "reference_number", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                String string8 = context.getString(R.string.master_bill_attachment);
                Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.master_bill_attachment)");
                arrayList.add(new TitleItem(string8, 0, false, 0, "bill_attachement", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                return arrayList;
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return ExpenseSubtypeSummaryDetailItem.alTitleItem;
            }

            // The object column always comes first; the other columns follow the order of the customized report items.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
                // Clears and refills the shared list in place, so a list returned by an earlier
                // call is emptied too, unless setAlTitleItem has swapped it.
                getAlTitleItem().clear();
                String string = context.getString(R.string.master_object);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
                // The fixed first column uses key "vehicle" with the master_object label, and it
                // is present even when the header list is empty; the catalogue's own "vehicle"
                // entry uses the vehicle label instead.
                getAlTitleItem().add(new TitleItem(string, 0, false, 0, "vehicle", (ColumnType) null, false, 110, (DefaultConstructorMarker) null));
                ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
                for (Header header : alCustomizedReportItem) {
                    headerNames.add(header.getName());
                }
                // Removes only the first "vehicle", so the fixed column is not repeated; a second
                // "vehicle" header would add the catalogue entry as well.
                headerNames.remove("vehicle");
                // The catalogue reflects the current area type, so a header such as "expense_date"
                // is skipped when the type is 4471.
                ArrayList<TitleItem> titleItems = ExpenseSubtypeSummaryDetailItem.Companion.createTitleItem(context);
                ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
                for (TitleItem titleItem : titleItems) {
                    titleKeys.add(titleItem.getKey());
                }
                // Keeps header order; unknown names are skipped and a repeated name adds its
                // column twice.
                Iterator it = headerNames.iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    if (titleKeys.contains(name)) {
                        ExpenseSubtypeSummaryDetailItem.Companion.getAlTitleItem().add(titleItems.get(titleKeys.indexOf(name)));
                    }
                }
                return ExpenseSubtypeSummaryDetailItem.Companion.getAlTitleItem();
            }

            /**
             * Swaps the list every item reads; later getTitleItems calls fill this new list.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                ExpenseSubtypeSummaryDetailItem.alTitleItem = arrayList;
            }
        }

        /**
         * Uses the same area-type conditions as createTitleItem, so titles and cells carry
         * matching keys. If the area type changes after the titles are built, a title without a
         * cell is skipped by getTableRowData. String values go into cells unchanged.
         */
        private final ArrayList<TableRowData> createTableRowData() {
            ArrayList<TableRowData> arrayList = new ArrayList<>();
            DefaultConstructorMarker defaultConstructorMarker = null;
            arrayList.add(new TableRowData(this.vehicle, (String) null, "vehicle", 2, defaultConstructorMarker));
            arrayList.add(new TableRowData(this.expenseBy, (String) null, "expense_by", 2, defaultConstructorMarker));
            if (AreaMeasurementCache.Companion.getAreaType() == 4471) {
                arrayList.add(new TableRowData(this.expenseFrom, (String) null, "expense_from", 2, defaultConstructorMarker));
                arrayList.add(new TableRowData(this.expenseTo, (String) null, "to_date", 2, defaultConstructorMarker));
            }
            if (AreaMeasurementCache.Companion.getAreaType() == 4470) {
                arrayList.add(new TableRowData(this.expenseDate, (String) null, "expense_date", 2, defaultConstructorMarker));
            }
            arrayList.add(new TableRowData(this.amount, (String) null, "amount", 2, defaultConstructorMarker));
            arrayList.add(new TableRowData(this.referenceNumber, (String) null, "reference_number", 2, defaultConstructorMarker));
            arrayList.add(new TableRowData(this.billAttachement, (String) null, "bill_attachement", 2, defaultConstructorMarker));
            return arrayList;
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getBillAttachement() {
            return this.billAttachement;
        }

        public final String getExpenseBy() {
            return this.expenseBy;
        }

        public final String getExpenseDate() {
            return this.expenseDate;
        }

        public final String getExpenseFrom() {
            return this.expenseFrom;
        }

        public final String getExpenseTo() {
            return this.expenseTo;
        }

        public final String getReferenceNumber() {
            return this.referenceNumber;
        }

        // Keeps only the cells whose key matches a selected title column, in the order of the titles.
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            ArrayList tableRowData = new ArrayList();
            // Reads the shared list at call time, so it follows the latest selection.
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

            // Example: with titles [vehicle, expense_date] and an area type of 4471, no
            // expense_date cell exists, so the row holds only the vehicle cell.
            Iterator keyIterator = titleKeys.iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                if (rowKeys.contains(key)) {
                    tableRowData.add(rowData.get(rowKeys.indexOf(key)));
                }
            }

            return tableRowData;
        }

        public final String getVehicle() {
            return this.vehicle;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        /**
         * These setters reject null through checkNotNullParameter, which throws instead of storing
         * it.
         */
        public final void setAmount(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.amount = str;
        }

        public final void setBillAttachement(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.billAttachement = str;
        }

        public final void setExpenseBy(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.expenseBy = str;
        }

        public final void setExpenseDate(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.expenseDate = str;
        }

        public final void setExpenseFrom(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.expenseFrom = str;
        }

        public final void setExpenseTo(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.expenseTo = str;
        }

        public final void setReferenceNumber(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.referenceNumber = str;
        }

        public final void setVehicle(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.vehicle = str;
        }

        /**
         * Takes any int without checks; the value appears in no table cell.
         */
        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }
    }
}
