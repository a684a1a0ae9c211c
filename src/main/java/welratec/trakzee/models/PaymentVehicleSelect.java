package welratec.trakzee.models;

/**
 * The vehicles and duration picked for a payment, shared between the payment screens through the
 * view model.
 */
public final class PaymentVehicleSelect {

    private int durationId;
    private String durationName = "";
    /** Comma-separated ids of the picked vehicles; blank when none. */
    private String vehicleId = "";
    /** Text shown for the picked vehicles, such as their count. */
    private String totalNoVehicle = "";

    public int getDurationId() {
        return durationId;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public String getDurationName() {
        return durationName;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getTotalNoVehicle() {
        return totalNoVehicle;
    }

    public void setTotalNoVehicle(String totalNoVehicle) {
        this.totalNoVehicle = totalNoVehicle;
    }
}
