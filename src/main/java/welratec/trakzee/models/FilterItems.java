/*
 * A company entry holding the company id and name read from JSON together with its list of
 * vehicles, plus an isCompany flag that only code sets.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItems {

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("company_name")
    private String companyName;

    /**
     * Has no SerializedName key, so it is set only through the constructor or setCompany.
     */
    private boolean isCompany;

    @SerializedName("vehicle_data")
    private ArrayList<VehicleData> vehicleData;

    /**
     * Both the name and the vehicle list must be non-null; the list is stored as given, so later
     * changes to the caller's list show here.
     */
    public FilterItems(String companyName, int companyId, boolean isCompany, ArrayList<VehicleData> vehicleData) {
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(vehicleData, "vehicleData");
        this.companyName = companyName;
        this.companyId = companyId;
        this.isCompany = isCompany;
        this.vehicleData = vehicleData;
    }

    // Uses the default for each argument whose bit is set in mask.
    public FilterItems(String companyName, int companyId, boolean isCompany, ArrayList vehicleData, int mask, DefaultConstructorMarker marker) {
        // Bit 1 gives an empty name, bit 2 a zero id and bit 8 a new empty list; bit 4 is not
        // read, so isCompany is always passed through. For example mask 9 keeps only companyId and
        // isCompany as given.
        this((mask & 1) != 0 ? "" : companyName, (mask & 2) != 0 ? 0 : companyId, isCompany, (mask & 8) != 0 ? new ArrayList() : vehicleData);
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final ArrayList<VehicleData> getVehicleData() {
        return this.vehicleData;
    }

    public final boolean isCompany() {
        return this.isCompany;
    }

    public final void setCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setVehicleData(ArrayList<VehicleData> vehicleData) {
        Intrinsics.checkNotNullParameter(vehicleData, "<set-?>");
        this.vehicleData = vehicleData;
    }
}
