/*
 * Read-only holder for one device reading delivered as JSON: Gson fills the private fields through
 * their @SerializedName keys, and the class offers only getters, so nothing in it changes a value
 * after parsing. Every field is a String with no initializer, so a key missing from the JSON
 * leaves its getter returning null, and callers must check for that before parsing numbers out of
 * these values. Serializable lets the parsed object be passed on as a whole through Java
 * serialization.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class SensorDataModel implements Serializable {
    /**
     * Gson's string adapter also accepts JSON numbers and booleans, so a value sent as 120 or true
     * arrives here as the text "120" or "true"; the same holds for every field below.
     */
    @SerializedName("altitude")
    private String altitude;
    @SerializedName("angle")
    private String angle;
    @SerializedName("area_code")
    private String areaCode;
    @SerializedName("battery_status")
    private String batteryStatus;
    @SerializedName("cell_id")
    private String cellId;
    @SerializedName("cell_provider")
    private String cellProvider;
    @SerializedName("cell_provider_port")
    private String cellProviderPort;
    @SerializedName("door1")
    private String door1;
    @SerializedName("door2")
    private String door2;
    @SerializedName("door3")
    private String door3;
    @SerializedName("door4")
    private String door4;
    @SerializedName("external_power")
    private String externalPower;
    @SerializedName("gsm")
    private String gsm;
    @SerializedName("hdop")
    private String hdop;
    @SerializedName("humidity")
    private String humidity;
    /**
     * The JSON key is battery_voltage while the field and getter use a different name; the field
     * can be renamed only while the annotation keeps this key.
     */
    @SerializedName("battery_voltage")
    private String internalBatteryVoltage;
    @SerializedName("movement")
    private String movement;
    @SerializedName("network_mode")
    private String networkMode;
    @SerializedName("pdop")
    private String pdop;
    @SerializedName("satellite")
    private String satellite;
    @SerializedName("seat_belt")
    private String seatBelt;
    @SerializedName("sleep_mode")
    private String sleepMode;

    /**
     * Getters hand back the stored reference as parsed, with no default or conversion applied.
     */
    public final String getAltitude() {
        return this.altitude;
    }

    public final String getAngle() {
        return this.angle;
    }

    public final String getAreaCode() {
        return this.areaCode;
    }

    public final String getBatteryStatus() {
        return this.batteryStatus;
    }

    public final String getCellId() {
        return this.cellId;
    }

    public final String getCellProvider() {
        return this.cellProvider;
    }

    public final String getCellProviderPort() {
        return this.cellProviderPort;
    }

    public final String getDoor1() {
        return this.door1;
    }

    public final String getDoor2() {
        return this.door2;
    }

    public final String getDoor3() {
        return this.door3;
    }

    public final String getDoor4() {
        return this.door4;
    }

    public final String getExternalPower() {
        return this.externalPower;
    }

    public final String getGsm() {
        return this.gsm;
    }

    public final String getHdop() {
        return this.hdop;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getInternalBatteryVoltage() {
        return this.internalBatteryVoltage;
    }

    public final String getMovement() {
        return this.movement;
    }

    public final String getNetworkMode() {
        return this.networkMode;
    }

    public final String getPdop() {
        return this.pdop;
    }

    public final String getSatellite() {
        return this.satellite;
    }

    public final String getSeatBelt() {
        return this.seatBelt;
    }

    public final String getSleepMode() {
        return this.sleepMode;
    }
}
