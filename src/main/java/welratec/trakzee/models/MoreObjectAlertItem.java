package welratec.trakzee.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One bar of a dashboard widget's top-objects list: a name and its value. */
public final class MoreObjectAlertItem {

    private String vehicleName;
    private float value;

    public MoreObjectAlertItem() {
    }

    /**
     * Kotlin-style defaults: bit 1 of mask keeps the default name (null), bit 2 the default value
     * (0).
     */
    public MoreObjectAlertItem(String vehicleName, float value, int mask, DefaultConstructorMarker marker) {
        this.vehicleName = (mask & 1) != 0 ? null : vehicleName;
        this.value = (mask & 2) != 0 ? 0f : value;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
