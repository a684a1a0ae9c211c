/*
 * Pairs a vehicle id and status with a mutable checked flag; only the status must be non-null.
 */
package welratec.trakzee.models;

import kotlin.jvm.internal.Intrinsics;

public final class FilterLiveTrackingCheck {
    private String vehicleId;
    private boolean isChecked;
    private String vehicleStatus;

    /**
     * vehicleId may be null, as neither the constructor nor setVehicleId checks it, while a null
     * vehicleStatus is rejected here and in its setter.
     */
    public FilterLiveTrackingCheck(String vehicleId, boolean isChecked, String vehicleStatus) {
        Intrinsics.checkNotNullParameter(vehicleStatus, "vehicleStatus");
        this.vehicleId = vehicleId;
        this.isChecked = isChecked;
        this.vehicleStatus = vehicleStatus;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleStatus(String vehicleStatus) {
        Intrinsics.checkNotNullParameter(vehicleStatus, "<set-?>");
        this.vehicleStatus = vehicleStatus;
    }
}
