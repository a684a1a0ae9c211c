/*
 * Holds one rental overview record filled by Gson from the JSON keys named in its annotations.
 * Records can nest under rent_overview_summary. getTableRowData turns a record into twelve text
 * cells, and the static and Companion buildTitleItems produce the twelve matching headers. Cells
 * and headers pair by position, so both lists must change together. The two attachment path fields
 * never become cells and are reachable only through their getters.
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

public final class RentOverviewItem implements Serializable, TableRowProvider {
    /**
     * The single Companion instance holds the header builder; the static method below forwards to
     * it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Nested overview rows of this same type; it is empty when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("rent_overview_summary")
    private ArrayList<RentOverviewItem> rentOverviewSummary = new ArrayList<>();

    /**
     * The "" initializers stay in place when a key is missing from the JSON, so the text cells
     * show blank instead of the word null.
     */
    @com.google.gson.annotations.SerializedName("company_name")
    private String companyName = "";

    @com.google.gson.annotations.SerializedName("vehicle")
    private String vehicle = "";

    @com.google.gson.annotations.SerializedName("rent_date_time")
    private String rentDateTime = "";

    @com.google.gson.annotations.SerializedName("rent_duration")
    private String rentDuration = "";

    @com.google.gson.annotations.SerializedName("name")
    private String name = "";

    @com.google.gson.annotations.SerializedName("email")
    private String email = "";

    @com.google.gson.annotations.SerializedName("contact_no")
    private String contactNo = "";

    /**
     * Neither path is shown in the table; the attachment column displays attachmentType instead.
     */
    @com.google.gson.annotations.SerializedName("attachment_path")
    private String attachmentPath = "";

    @com.google.gson.annotations.SerializedName("invoice_attachment_path")
    private String invoiceAttachmentPath = "";

    @com.google.gson.annotations.SerializedName("attachment_type")
    private String attachmentType = "";

    @com.google.gson.annotations.SerializedName("invoice_download")
    private String invoiceDownload = "";

    /**
     * A missing total_payment, invoice_no or initial_payment key leaves 0, shown as "0.0" or "0".
     */
    @com.google.gson.annotations.SerializedName("total_payment")
    private double totalPayment;

    @com.google.gson.annotations.SerializedName("invoice_no")
    private long invoiceNo;

    @com.google.gson.annotations.SerializedName("initial_payment")
    private double initialPayment;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Twelve headers that match the twelve cells of getTableRowData position by position.
         */
        public final ArrayList<TitleItem> buildTitleItems(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            arrayList.add(new TitleItem(context.getString(R.string.company), 0, false, 0, null, null, false, 126, null));

            // Invoice number is END-aligned and vehicle START-aligned, which differs from the rent
            // detail table.
            arrayList.add(new TitleItem(context.getString(R.string.invoice_no), 160, false, GravityCompat.END, null, null, false, 116, null));

            arrayList.add(new TitleItem(context.getString(R.string.vehicle), 160, false, GravityCompat.START, null, null, false, 116, null));

            arrayList.add(new TitleItem(context.getString(R.string.rent_date_time), 160, false, 0, null, null, false, 124, null));

            arrayList.add(new TitleItem(context.getString(R.string.rent_duration), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.total_payment), 0, false, GravityCompat.END, null, null, false, 118, null));

            arrayList.add(new TitleItem(context.getString(R.string.initial_payment), 0, false, GravityCompat.END, null, null, false, 118, null));

            arrayList.add(new TitleItem(context.getString(R.string.name), 0, false, GravityCompat.START, null, null, false, 118, null));

            arrayList.add(new TitleItem(context.getString(R.string.email), 200, false, 0, null, null, false, 124, null));

            arrayList.add(new TitleItem(context.getString(R.string.contact_no), 0, false, 0, null, null, false, 126, null));

            // This column is filled from attachmentType, the eleventh cell, not from either path.
            arrayList.add(new TitleItem(context.getString(R.string.attachment), 0, false, 0, null, null, false, 126, null));

            arrayList.add(new TitleItem(context.getString(R.string.invoice_download), 80, false, 0, null, null, false, 124, null));
            return arrayList;
        }
    }

    /** Same as Companion.buildTitleItems, for callers that use the class name. */
    public static ArrayList<TitleItem> buildTitleItems(Context context) {
        return Companion.buildTitleItems(context);
    }

    public final String getAttachmentPath() {
        return this.attachmentPath;
    }

    public final String getAttachmentType() {
        return this.attachmentType;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final double getInitialPayment() {
        return this.initialPayment;
    }

    public final String getInvoiceAttachmentPath() {
        return this.invoiceAttachmentPath;
    }

    public final long getInvoiceNo() {
        return this.invoiceNo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRentDateTime() {
        return this.rentDateTime;
    }

    public final String getRentDuration() {
        return this.rentDuration;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Cells follow the header order exactly, including the attachment type and invoice
        // download text as the last two.
        ArrayList<TableRowData> arrayList = new ArrayList<>();
        arrayList.add(new TableRowData(this.companyName));
        arrayList.add(new TableRowData(String.valueOf(this.invoiceNo)));
        arrayList.add(new TableRowData(this.vehicle));
        arrayList.add(new TableRowData(this.rentDateTime));
        arrayList.add(new TableRowData(this.rentDuration));
        // String.valueOf on a double gives "1500.0" for 1500, and switches to exponent form from
        // ten million upward, so 10000000 shows "1.0E7".
        arrayList.add(new TableRowData(String.valueOf(this.totalPayment)));
        arrayList.add(new TableRowData(String.valueOf(this.initialPayment)));
        arrayList.add(new TableRowData(this.name));
        arrayList.add(new TableRowData(this.email));
        arrayList.add(new TableRowData(this.contactNo));
        arrayList.add(new TableRowData(this.attachmentType));
        arrayList.add(new TableRowData(this.invoiceDownload));
        return arrayList;
    }

    public final double getTotalPayment() {
        return this.totalPayment;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this record's nested
     * rows.
     */
    public final ArrayList<RentOverviewItem> getRentOverviewSummary() {
        return this.rentOverviewSummary;
    }
}
