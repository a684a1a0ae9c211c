/*
 * Holds three fragment arguments: whether the screen was opened from the dashboard, a vehicle id
 * and a status index, with defaults false, "0" and 0. Companion.fromBundle builds an instance from
 * a Bundle and falls back to those defaults for missing keys, and ObjectStatus reads the fields
 * through the getters. Instances are immutable and compare by value over all three fields.
 */
package welratec.trakzee.reports.objectstatus;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectStatusArgs {
    /**
     * Single shared factory; fromBundle is reached through it.
     */
    public static final Companion companion = new Companion(null);
    private final boolean fromDashboard;

    private final String vehicleId;
    private final int vehicleStatus;

    public ObjectStatusArgs() {
        // Mask 7 sets bits 1, 2 and 4, so every parameter takes its default: false, "0" and 0.
        this(false, null, 0, 7, null);
    }

    public ObjectStatusArgs(boolean fromDashboard, String vehicleId, int vehicleStatus) {
        this.fromDashboard = fromDashboard;
        this.vehicleId = vehicleId;
        this.vehicleStatus = vehicleStatus;
    }

    // Bits of mask select the default value for each parameter
    public ObjectStatusArgs(boolean fromDashboard, String vehicleId, int vehicleStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // E.g. mask 2 keeps fromDashboard and vehicleStatus from the call but replaces vehicleId
        // with "0".
        this((mask & 1) != 0 ? false : fromDashboard, (mask & 2) != 0 ? "0" : vehicleId, (mask & 4) != 0 ? 0 : vehicleStatus);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the type and each field must match, with
        // vehicleId compared null-safely.
        if (this != obj) {
            if (!(obj instanceof ObjectStatusArgs)) {
                return false;
            }
            ObjectStatusArgs objectStatusArgs = (ObjectStatusArgs) obj;
            if (this.fromDashboard != objectStatusArgs.fromDashboard) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicleId, objectStatusArgs.vehicleId)) {
                return false;
            }
            return this.vehicleStatus == objectStatusArgs.vehicleStatus;
        }
        return true;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final int getVehicleStatus() {
        return this.vehicleStatus;
    }

    /**
     * Combines the fields with multiplier 31 in the order fromDashboard, vehicleId, vehicleStatus;
     * e.g. true, "0" (hash 48) and 2 give (1*31+48)*31+2 = 2451.
     */
    @Override
    public int hashCode() {
        boolean dashboard = this.fromDashboard;
        if (dashboard) {
            dashboard = true;
        }
        int result = dashboard ? 1 : 0;
        return ((((result * 31) + this.vehicleId.hashCode()) * 31) + this.vehicleStatus);
    }

    public final boolean isFromDashboard() {
        return this.fromDashboard;
    }

    @Override
    public String toString() {
        return "ObjectStatusArgs(isFromDashboard=" + this.fromDashboard + ", vehicleId=" + this.vehicleId + ", vehicleStatus=" + this.vehicleStatus + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ObjectStatusArgs fromBundle(Bundle bundle) {
            String vehicleId;
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ObjectStatusArgs.class.getClassLoader());
            String defaultVehicleId = "0";
            boolean fromDashboard = false;
            int vehicleStatus = 0;
            if (bundle.containsKey("isFromDashboard")) {
                fromDashboard = bundle.getBoolean("isFromDashboard");
            }
            // A present vehicleId key with a null value is rejected with IllegalArgumentException
            // rather than defaulted; only an absent key yields "0".
            if (bundle.containsKey("vehicleId")) {
                vehicleId = bundle.getString("vehicleId");
                if (vehicleId == null) {
                    throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
                }
            } else {
                vehicleId = defaultVehicleId;
            }
            // Absent boolean and int keys keep false and 0.
            if (bundle.containsKey("vehicleStatus")) {
                vehicleStatus = bundle.getInt("vehicleStatus");
            }
            return new ObjectStatusArgs(fromDashboard, vehicleId, vehicleStatus);
        }
    }
}
