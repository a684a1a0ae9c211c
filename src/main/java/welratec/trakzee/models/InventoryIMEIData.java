/*
 * Maps a sub-reseller inventory response onto a list of devices, with one object for each JSON
 * entry under "imei_number". The outer class only carries that list, and each nested item holds
 * one device's strings and its model id. String fields default to "" and the model id to 0, so a
 * missing key gives an empty value rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * IMEI numbers in the inventory of a sub-reseller, each with the SIM and device model it was
 * stocked with.
 */
public final class InventoryIMEIData {
    /**
     * The list starts empty, so a response without the key still gives a list to loop over. The
     * getter hands out this same list, not a copy.
     */
    @SerializedName("imei_number") private ArrayList<ImeiNumber> imeiNumber = new ArrayList<>();

    public ArrayList<ImeiNumber> getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(ArrayList<ImeiNumber> imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    /** One inventory device. */
    public static final class ImeiNumber {
        /**
         * This uses the same JSON key as the outer list, but here it holds the single IMEI string
         * of this device.
         */
        @SerializedName("imei_number") private String imeiNumber = "";
        @SerializedName("sim_number") private String simNumber = "";
        @SerializedName("device_id") private String deviceId = "";
        @SerializedName("recorder_id") private String recorderId = "";
        /**
         * The model id is numeric while the other device fields are text. It reads 0 when absent.
         */
        @SerializedName("device_model_id") private int deviceModelId;
        @SerializedName("device_model_name") private String deviceModelName = "";
        @SerializedName("port_number") private String portNumber = "";

        public String getImeiNumber() {
            return imeiNumber;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public String getSimNumber() {
            return simNumber;
        }

        public void setSimNumber(String simNumber) {
            this.simNumber = simNumber;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getRecorderId() {
            return recorderId;
        }

        public void setRecorderId(String recorderId) {
            this.recorderId = recorderId;
        }

        public int getDeviceModelId() {
            return deviceModelId;
        }

        public void setDeviceModelId(int deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public String getPortNumber() {
            return portNumber;
        }

        public void setPortNumber(String portNumber) {
            this.portNumber = portNumber;
        }
    }
}
