/*
 * Builds the navigation action that leads from the dashboard to the object status screen and
 * carries three arguments. Callers use the Companion singleton's factory method, which checks that
 * vehicleId is not null and wraps all three values in an immutable NavDirections. The Navigation
 * component then reads the action id and the argument Bundle. Two actions are equal when all three
 * arguments match, whatever instance created them.
 */
package welratec.trakzee.fragment.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation actions available from the dashboard screen.
 */
public final class DashboardFragmentDirections {
    /**
     * Shared entry point: the marker constructor only forwards to the private one, so outside code
     * cannot create its own Companion.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null vehicleId fails here with an exception before any action is built.
         */
        @NonNull
        public final NavDirections actionDashboardFragmentToObjectStatus(boolean isFromDashboard, @NonNull String vehicleId, int vehicleStatus) {
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            return new ActionDashboardFragmentToObjectStatus(isFromDashboard, vehicleId, vehicleStatus);
        }
    }

    private static final class ActionDashboardFragmentToObjectStatus implements NavDirections {
        private final boolean isFromDashboard;
        private final String vehicleId;
        private final int vehicleStatus;
        /**
         * Fixed at construction, so every instance reports the same destination whatever its
         * arguments.
         */
        private final int actionId;

        public ActionDashboardFragmentToObjectStatus() {
            // Mask 7 sets bits 1, 2 and 4, so all three defaults apply: false, "0" and 0; the null
            // vehicleId is replaced by "0" before the checking constructor sees it.
            this(false, null, 0, 7, null);
        }

        public ActionDashboardFragmentToObjectStatus(boolean isFromDashboard, @NonNull String vehicleId, int vehicleStatus) {
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            this.isFromDashboard = isFromDashboard;
            this.vehicleId = vehicleId;
            this.vehicleStatus = vehicleStatus;
            this.actionId = R.id.action_dashboardFragment_to_objectStatus;
        }

        public ActionDashboardFragmentToObjectStatus(boolean isFromDashboard, String vehicleId, int vehicleStatus, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit in defaultsMask replaces one argument; e.g. mask 2 keeps
            // isFromDashboard and vehicleStatus but forces vehicleId to "0".
            this((defaultsMask & 1) != 0 ? false : isFromDashboard, (defaultsMask & 2) != 0 ? "0" : vehicleId, (defaultsMask & 4) != 0 ? 0 : vehicleStatus);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The keys must match the argument names the destination reads; a new Bundle is made
            // on each call, so callers may change it freely.
            Bundle result = new Bundle();
            result.putBoolean("isFromDashboard", isFromDashboard);
            result.putString("vehicleId", vehicleId);
            result.putInt("vehicleStatus", vehicleStatus);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionDashboardFragmentToObjectStatus)) {
                return false;
            }
            ActionDashboardFragmentToObjectStatus that = (ActionDashboardFragmentToObjectStatus) obj;
            if (isFromDashboard != that.isFromDashboard) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicleId, that.vehicleId)) {
                return false;
            }
            // The ids are compared by content; the boolean and int are compared by value.
            return vehicleStatus == that.vehicleStatus;
        }

        @Override
        public int hashCode() {
            int result = isFromDashboard ? 1 : 0;
            // vehicleId cannot be null, because every constructor path passes it through the null
            // check, so no null guard is needed here.
            result = result * 31 + vehicleId.hashCode();
            return result * 31 + vehicleStatus;
        }

        @Override
        public String toString() {
            return "ActionDashboardFragmentToObjectStatus(isFromDashboard=" + isFromDashboard + ", vehicleId=" + vehicleId
                    + ", vehicleStatus=" + vehicleStatus + ")";
        }
    }
}
