package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import report.overview.model.TableRowData;
import report.overview.model.TableRowItem;

/** Tyre pressure (TPMS) data of one vehicle: its axles with the wheels on each. */
public final class TPMSItem implements Serializable, TableRowItem {

    /** Vehicle id. */
    @SerializedName("vid") private int vid;
    @SerializedName("vehicle_number") private String vehicleNumber = "--";
    /** One entry per axle. */
    @SerializedName("tpms_wheels") private ArrayList<TPMSWheel> tpmsWheels = new ArrayList<>();

    public int getVid() {
        return vid;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public ArrayList<TPMSWheel> getTpmsWheels() {
        return tpmsWheels;
    }

    /**
     * The tyre pressure report shows vehicles as cards, so the only cell is the vehicle number.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        return new ArrayList<>(Arrays.asList(new TableRowData(vehicleNumber, VEHICLE)));
    }

    public static final String VEHICLE = "vehicle_number";

    /** One axle of the vehicle and the wheels on it. */
    public static final class TPMSWheel implements Serializable {
        @SerializedName("axle_name") private String axleName = "";
        /** Tyres the axle carries; two or fewer fades the outer tyre panels. */
        @SerializedName("support_tires") private int supportTires;
        @SerializedName("is_spare_wheel") private boolean spareWheel;
        @SerializedName("wheels") private ArrayList<Wheels> wheels = new ArrayList<>();

        public String getAxleName() {
            return axleName;
        }

        public int getSupportTires() {
            return supportTires;
        }

        public boolean isSpareWheel() {
            return spareWheel;
        }

        public ArrayList<Wheels> getWheels() {
            return wheels;
        }
    }

    /** One wheel: its readings, their alert flags and the graph data behind its detail. */
    public static final class Wheels implements Serializable {
        @SerializedName("wheel_tire_id") private String wheelTireId = "";
        @SerializedName("wheel_position_name") private String wheelPositionName = "";
        /** Position on the axle, 1 to 4 from left to right. */
        @SerializedName("wheel_position_in_axle") private int wheelPositionInAxle;
        @SerializedName("pressure") private String pressure = "--";
        @SerializedName("pressure_unit") private String pressureUnit = "";
        @SerializedName("temperature") private String temperature = "--";
        @SerializedName("temperature_unit") private String temperatureUnit = "";
        @SerializedName("distance") private String distance = "--";
        @SerializedName("distance_unit") private String distanceUnit = "";
        @SerializedName("battery") private String battery = "--";
        @SerializedName("battery_unit") private String batteryUnit = "";
        @SerializedName("data_updated_time") private String dataUpdatedTime = "";
        /** True when the wheel's last reading is older than expected. */
        @SerializedName("is_data_update_delay") private boolean dataUpdateDelay;
        @SerializedName("is_high_pressure") private boolean highPressure;
        @SerializedName("is_low_pressure") private boolean lowPressure;
        @SerializedName("is_high_temperature") private boolean highTemperature;
        @SerializedName("is_low_battery") private boolean lowBattery;
        @SerializedName("graph_data") private TireGraphModel graphData;
        /** Copied from the vehicle after loading, since a wheel click only passes the wheel on. */
        private int vehicleid;
        private String objectNo = "";

        public String getWheelTireId() {
            return wheelTireId;
        }

        public String getWheelPositionName() {
            return wheelPositionName;
        }

        public int getWheelPositionInAxle() {
            return wheelPositionInAxle;
        }

        public String getPressure() {
            return pressure;
        }

        public String getPressureUnit() {
            return pressureUnit;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTemperatureUnit() {
            return temperatureUnit;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public String getBattery() {
            return battery;
        }

        public String getBatteryUnit() {
            return batteryUnit;
        }

        public String getDataUpdatedTime() {
            return dataUpdatedTime;
        }

        public boolean isDataUpdateDelay() {
            return dataUpdateDelay;
        }

        public boolean isHighPressure() {
            return highPressure;
        }

        public boolean isLowPressure() {
            return lowPressure;
        }

        public boolean isHighTemperature() {
            return highTemperature;
        }

        public boolean isLowBattery() {
            return lowBattery;
        }

        public TireGraphModel getGraphData() {
            return graphData;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getObjectNo() {
            return objectNo;
        }

        public void setObjectNo(String objectNo) {
            this.objectNo = objectNo;
        }
    }
}
