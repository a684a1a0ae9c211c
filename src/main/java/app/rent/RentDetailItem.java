/*
 * Holds one rental record filled by Gson from JSON keys named in the SerializedName annotations.
 * It can nest further records of the same type under rent_detail. getTableRowData turns a record
 * into nine text cells. Companion.buildTitleItems builds the nine matching column headers, and the
 * table pairs cells and headers by position, so the two lists must keep the same order and length.
 */
package app.rent;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;
import report.overview.model.TableRowProvider;

public final class RentDetailItem implements Serializable, TableRowProvider {
    /**
     * The single Companion instance holds the column builder, called as
     * RentDetailItem.Companion.buildTitleItems(context).
     */
    public static final Companion Companion = new Companion();

    /**
     * A missing invoice_no key leaves 0, so the cell shows "0".
     */
    @com.google.gson.annotations.SerializedName("invoice_no")
    private int invoiceNo;

    @com.google.gson.annotations.SerializedName("rent_duration")
    private final String rentDuration;

    @com.google.gson.annotations.SerializedName("actual_duration")
    private final String actualDuration;

    @com.google.gson.annotations.SerializedName("return_time")
    private final String returnTime;

    @com.google.gson.annotations.SerializedName("distance")
    private double distance;

    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    @com.google.gson.annotations.SerializedName("email")
    private final String email;

    @com.google.gson.annotations.SerializedName("contact_no")
    private final String contactNo;

    /**
     * Nested records of this same type; the list stays empty when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("rent_detail")
    private final ArrayList<RentDetailItem> rentDetails = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("rent_date_time")
    private final String rentDateTime;

    public RentDetailItem() {
        // Assigned here so the fields are not compile-time constants and keep deserialized values.
        actualDuration = "";
        returnTime = "";
        contactNo = "";
        name = "";
        rentDuration = "";
        email = "";
        rentDateTime = "";
    }

    public final String getActualDuration() {
        return this.actualDuration;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getInvoiceNo() {
        return this.invoiceNo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRentDateTime() {
        return this.rentDateTime;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // One cell per column, in the header order. Numbers go through String.valueOf: distance 12
        // becomes "12.0" and 12.5 stays "12.5".
        ArrayList<TableRowData> arrayList = new ArrayList<>();
        arrayList.add(new TableRowData(String.valueOf(this.invoiceNo)));
        arrayList.add(new TableRowData(this.rentDateTime));
        arrayList.add(new TableRowData(this.rentDuration));
        arrayList.add(new TableRowData(this.actualDuration));
        arrayList.add(new TableRowData(this.returnTime));
        arrayList.add(new TableRowData(String.valueOf(this.distance)));
        arrayList.add(new TableRowData(this.name));
        arrayList.add(new TableRowData(this.email));
        arrayList.add(new TableRowData(this.contactNo.toString()));
        return arrayList;
    }

    public final ArrayList<RentDetailItem> getRentDetails() {
        return this.rentDetails;
    }

    public final String getRentDuration() {
        return this.rentDuration;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> buildTitleItems(Context context) {
            // Nine headers whose positions match the nine cells of getTableRowData; adding,
            // removing or reordering a column here requires the same change there.
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            arrayList.add(new TitleItem(context.getString(R.string.invoice_no), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.rent_date_time), 160, false, 0, null, null, false, 124, null));

            arrayList.add(new TitleItem(context.getString(R.string.rent_duration), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.actual_duration), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.return_time), 160, false, 0, null, null, false, 124, null));

            // Distance is END-aligned, while name and contact number are START-aligned; the other
            // columns pass 0 in that argument.
            arrayList.add(new TitleItem(context.getString(R.string.distance), 0, false, GravityCompat.END, null, null, false, 118, null));

            arrayList.add(new TitleItem(context.getString(R.string.name), 0, false, GravityCompat.START, null, null, false, 118, null));

            arrayList.add(new TitleItem(context.getString(R.string.email), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.contact_no), 0, false, GravityCompat.START, null, null, false, 118, null));
            return arrayList;
        }
    }
}
