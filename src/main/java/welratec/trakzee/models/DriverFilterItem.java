/*
 * Models the driver filter response: Gson maps the JSON key driver onto a list of Driver entries,
 * each holding ids, a name and a checked flag.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Drivers of the driver filter tab. */
public final class DriverFilterItem {
    /**
     * Starts empty, so a response that omits the driver key yields no drivers; the getter returns
     * this same list, not a copy.
     */
    @SerializedName("driver") private ArrayList<Driver> driver = new ArrayList<>();

    public ArrayList<Driver> getDriver() {
        return driver;
    }

    public void setDriver(ArrayList<Driver> driver) {
        this.driver = driver;
    }

    /** One driver with its branch; only drivers of the checked branches are listed. */
    public static final class Driver implements Serializable {
        /**
         * Driver is a static nested class, so it serializes on its own even though the outer
         * holder does not implement Serializable.
         */
        @SerializedName("driver_id") private int driverId;
        @SerializedName("driver_name") private String driverName = "";
        @SerializedName("branch_id") private int branchId;
        @SerializedName("company_id") private int companyId;
        /**
         * Has no SerializedName, so Gson maps it under its field name; it is false until setCheck
         * runs, so each driver starts unchecked.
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
