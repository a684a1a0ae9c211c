/*
 * Holds one expense summary line for a vehicle read through Gson and shows it as a fixed
 * five-column table row. The companion's getTitleItems and the instance's getTableRowData each
 * return five entries in the same order: object, category, type, subtype and total. Titles are
 * built without keys, so titles and cells line up only by position. There is no shared state and
 * no call order to keep.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubTypeSummaryItem implements Serializable, TableRowProvider {

    public static final Companion Companion = new Companion(null);

    @Expose
    @SerializedName("vehicle")
    private String vehicle;

    @Expose
    @SerializedName("expense_category")
    private String expenseCategory;

    @Expose
    @SerializedName("expense_type")
    private String expenseType;

    @Expose
    @SerializedName("subtype")
    private String subType;

    /**
     * Read as an int, so the total has no fractional part; it is shown through String.valueOf.
     */
    @Expose
    @SerializedName("total_expense")
    private int  totalExpense;

    /**
     * vehicleId is read but not shown in any column.
     */
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;

    /**
     * Only the string fields get "" here. These setters do not check for null, so the fields can
     * still become null after construction.
     */
    public SubTypeSummaryItem(){
        this.vehicle = "";
        this.expenseCategory = "";
        this.expenseType = "";
        this.subType = "";
    }

    public final String getExpenseCategory() {
        return this.expenseCategory;
    }

    public final void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public final String getExpenseType() {
        return this.expenseType;
    }

    public final void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final int getTotalExpense() {
        return this.totalExpense;
    }

    public final void setTotalExpense(int totalExpense) {
        this.totalExpense = totalExpense;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new list on each call. Because the titles carry no key, adding, removing or
         * reordering one must be mirrored in getTableRowData to keep the columns aligned.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> alTitleItem = new ArrayList();
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, null, null, false, 126, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_expense_category), 0, false, 0, null, null, false, 126, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_expense_type), 0, false, 0, null, null, false, 126, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.subtype), 0, false, 0, null, null, false, 126, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.total_expense), 0, false, 0, null, null, false, 126, null));
            return alTitleItem;
        }
    }

    /**
     * Cells sit in the same positions as the titles from getTitleItems, with the int total turned
     * into text.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(vehicle)
                ,new TableRowData(expenseCategory)
                ,new TableRowData(expenseType)
                ,new TableRowData(subType)
                ,new TableRowData(String.valueOf(totalExpense))
        );
    }
}
