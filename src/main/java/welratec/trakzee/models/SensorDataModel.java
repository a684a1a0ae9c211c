package welratec.trakzee.models;

import java.io.Serializable;

import q7.c_2;

/**
 * Holds one snapshot of device sensor readings as delivered in a response; every field is a
 * String, so numeric readings must be parsed by the caller and any key absent from the payload
 * leaves its field null.
 */
public final class SensorDataModel implements Serializable {
    /**
     * Field names and JSON keys differ in places, so the annotation values are what must match the
     * server keys, not the Java names.
     */
    @c_2("altitude")
    private String altitude;
    @c_2("angle")
    private String angle;
    @c_2("area_code")
    private String areaCode;
    @c_2("battery_status")
    private String batteryStatus;
    @c_2("cell_id")
    private String cellId;
    @c_2("cell_provider")
    private String cellProvider;
    @c_2("cell_provider_port")
    private String cellProviderPort;
    @c_2("door1")
    private String door1;
    @c_2("door2")
    private String door2;
    @c_2("door3")
    private String door3;
    @c_2("door4")
    private String door4;
    @c_2("external_power")
    private String externalPower;
    @c_2("gsm")
    private String gsm;
    @c_2("hdop")
    private String hdop;
    @c_2("humidity")
    private String humidity;
    /**
     * The JSON key is "battery_voltage" while the field and getter say internal battery voltage;
     * renaming the field is harmless, but the annotation value must keep matching the payload key.
     */
    @c_2("battery_voltage")
    private String internalBatteryVoltage;
    @c_2("movement")
    private String movement;
    @c_2("network_mode")
    private String networkMode;
    @c_2("pdop")
    private String pdop;
    @c_2("satellite")
    private String satellite;
    @c_2("seat_belt")
    private String seatBelt;
    @c_2("sleep_mode")
    private String sleepMode;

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
