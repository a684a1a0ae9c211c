/*
 * Models a driver list: Gson maps driver_data onto Driver entries holding ids, a name and a check
 * flag, and the accessors only read and replace fields.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Drivers the driver filters list. */
public final class DriverItem {
    /**
     * Read from driver_data, not driver as DriverFilterItem reads; its Driver is a separate type
     * of the same shape, so lists of the two cannot be mixed.
     */
    @SerializedName("driver_data") private ArrayList<Driver> driverData = new ArrayList<>();

    public ArrayList<Driver> getDriverData() {
        return driverData;
    }

    public void setDriverData(ArrayList<Driver> driverData) {
        this.driverData = driverData;
    }

    /**
     * One driver with the company and branch the filters narrow by; isCheck is the filter row
     * state.
     */
    public static final class Driver implements Serializable {
        @SerializedName("driver_id") private int driverId;
        @SerializedName("driver_name") private String driverName = "";
        @SerializedName("branch_id") private int branchId;
        @SerializedName("company_id") private int companyId;
        /**
         * Not annotated, so Gson maps it by its field name isCheck; it defaults to false, and the
         * ids default to zero when absent from the response.
         */
        private boolean isCheck;

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getBranchId() {
            return branchId;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
