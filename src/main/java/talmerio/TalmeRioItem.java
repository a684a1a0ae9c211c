/*
 * Holds one row of vehicle expiry data read from JSON, with Gson names mapping keys such as
 * expiry_date, expire_day_count and is_suspended onto the fields. getTableRowData turns a row into
 * three cells, vehicle name, expiry date and status name, which line up in order with the three
 * column headers built by Companion.buildTableHeaders. sortingStatusCode has no serialized name
 * and is changed through its setter, yet it takes part in equals, hashCode and toString like the
 * other seven fields. Defaults come from the masked constructor, which the no-argument constructor
 * calls with every bit set.
 */
package talmerio;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import report.overview.model.TableRowProvider;

public final class TalmeRioItem implements TableRowProvider {
    /**
     * Single shared instance; it is built through the marker constructor, which only forwards to
     * the private one.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("expiry_date")
    private final String expiryDate;

    @SerializedName("expiry_status")
    private final int expiryStatus;

    @SerializedName("id")
    private final int vehicleId;

    @SerializedName("expire_day_count")
    private String validity;

    @SerializedName("is_suspended")
    private boolean isVehicleSuspend;

    @SerializedName("status")
    private String statusName;

    @SerializedName("name")
    private final String vehicleNumber;

    public TalmeRioItem() {
        // Mask 255 sets all eight low bits (1+2+4+...+128), so every argument is replaced: ints
        // become 0, strings "", the flag false; this no-argument form is the one reflection-based
        // mappers such as Gson can call before filling fields.
        this(0, null, null, 0, null, false, null, 0, 255, null);
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final int getSortingStatusCode() {
        return this.sortingStatusCode;
    }

    public final int getExpiryStatus() {
        return this.expiryStatus;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final String getValidity() {
        return this.validity;
    }

    private int sortingStatusCode;

    public TalmeRioItem(int vehicleId, String vehicleNumber, String expiryDate, int expiryStatus, String statusName, boolean isVehicleSuspend, String validity, int sortingStatusCode) {
        // Each string argument is checked and the constructor throws on null, so rows built here
        // always hold non-null strings.
        Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        Intrinsics.checkNotNullParameter(validity, "validity");
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.expiryDate = expiryDate;
        this.expiryStatus = expiryStatus;
        this.statusName = statusName;
        this.isVehicleSuspend = isVehicleSuspend;
        this.validity = validity;
        this.sortingStatusCode = sortingStatusCode;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public TalmeRioItem(int vehicleId, String vehicleNumber, String expiryDate, int expiryStatus, String statusName, boolean isVehicleSuspend, String validity, int sortingStatusCode, int mask, DefaultConstructorMarker marker) {
        // For example mask 6 (bits 2 and 4) blanks vehicleNumber and expiryDate to "" while the
        // other six arguments pass through; the marker argument is not read.
        this((mask & 1) != 0 ? 0 : vehicleId, (mask & 2) != 0 ? "" : vehicleNumber, (mask & 4) != 0 ? "" : expiryDate, (mask & 8) != 0 ? 0 : expiryStatus, (mask & 16) != 0 ? "" : statusName, (mask & 32) != 0 ? false : isVehicleSuspend, (mask & 64) != 0 ? "" : validity, (mask & 128) != 0 ? 0 : sortingStatusCode);
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final boolean isVehicleSuspend() {
        return this.isVehicleSuspend;
    }

    public final void setSortingStatusCode(int sortingStatusCode) {
        // This value feeds equals and hashCode, so set it before the item goes into a hashed
        // collection, not while it is inside one.
        this.sortingStatusCode = sortingStatusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalmeRioItem)) {
            return false;
        }
        TalmeRioItem talmeRioItem = (TalmeRioItem) obj;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal; all
        // eight fields must match for true.
        return this.vehicleId == talmeRioItem.vehicleId && Intrinsics.areEqual(this.vehicleNumber, talmeRioItem.vehicleNumber) && Intrinsics.areEqual(this.expiryDate, talmeRioItem.expiryDate) && this.expiryStatus == talmeRioItem.expiryStatus && Intrinsics.areEqual(this.statusName, talmeRioItem.statusName) && this.isVehicleSuspend == talmeRioItem.isVehicleSuspend && Intrinsics.areEqual(this.validity, talmeRioItem.validity) && this.sortingStatusCode == talmeRioItem.sortingStatusCode;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier chain over the fields in constructor order; it calls hashCode
        // directly on each string and relies on the non-null strings the constructors enforce.
        int iHashCode = ((((((((this.vehicleId * 31) + this.vehicleNumber.hashCode()) * 31) + this.expiryDate.hashCode()) * 31) + this.expiryStatus) * 31) + this.statusName.hashCode()) * 31;
        // The flag adds 1 or 0 and is then multiplied by 31 twice, so two items differing only in
        // suspension differ by 961 in the result.
        int i = this.isVehicleSuspend ? 1 : 0;
        return ((((iHashCode + i) * 31) + this.validity.hashCode()) * 31) + this.sortingStatusCode;
    }

    @Override
    public String toString() {
        return "TalmeRioItem(vehicleId=" + this.vehicleId + ", vehicleNumber=" + this.vehicleNumber + ", expiryDate=" + this.expiryDate + ", status=" + this.expiryStatus + ", statusName=" + this.statusName + ", isVehicleSuspend=" + this.isVehicleSuspend + ", validity=" + this.validity + ", sortingStatusCode=" + this.sortingStatusCode + ')';
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> arrayList = new ArrayList<>();
        // Cell order must match the header order from buildTableHeaders: object, date, status.
        arrayList.add(new TableRowData(this.vehicleNumber));
        arrayList.add(new TableRowData(this.expiryDate));
        arrayList.add(new TableRowData(this.statusName));
        return arrayList;
    }

    /** The column headers (Companion.buildTableHeaders), for Kotlin callers of TalmeRioItem.getTitles. */
    public static ArrayList<TitleItem> getTitles(Context context) {
        return Companion.buildTableHeaders(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> buildTableHeaders(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String objectTitle = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(objectTitle, "context.getString(R.string.master_object)");
            // Object column header; it is the only one of the three that passes true in the
            // seventh argument.
            arrayList.add(new TitleItem(objectTitle, 0, false, 0, null, null, true, 62, null));
            String dateTitle = context.getString(R.string.master_date);
            Intrinsics.checkNotNullExpressionValue(dateTitle, "context.getString(R.string.master_date)");
            // Date column header; it is the only one that passes a non-zero second argument, 200.
            arrayList.add(new TitleItem(dateTitle, 200, false, 0, null, null, false, 124, null));
            String statusTitle = context.getString(R.string.status);
            Intrinsics.checkNotNullExpressionValue(statusTitle, "context.getString(R.string.status)");
            arrayList.add(new TitleItem(statusTitle, 0, false, 0, null, null, false, 126, null));
            return arrayList;
        }

        public Companion(DefaultConstructorMarker marker) {
            // Forwards to the private constructor; the marker is ignored and may be null.
            this();
        }
    }
}
