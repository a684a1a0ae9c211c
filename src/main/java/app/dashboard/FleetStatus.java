package app.dashboard;

import android.content.Context;

import com.gentrax.gentrax.R;

/**
 * Vehicle status a fleet list can be filtered by. ALL comes first so that the "all" row heads
 * the filter lists; the per-status counts of LiveTrackingItems follow this order.
 * getStatus gives the status name the server sends for a vehicle (for example "RUNNING").
 */
public enum FleetStatus {
    ALL("ALL", R.string.all, R.color.total),
    RUNNING("RUNNING", R.string.running, R.color.running),
    IDLE("IDLE", R.string.idle, R.color.idle),
    STOP("STOP", R.string.stop, R.color.stop),
    INACTIVE("INACTIVE", R.string.inactive, R.color.inactive),
    NODATA("NODATA", R.string.no_data, R.color.nodata);

    private final String status;
    private final int labelRes;
    private final int colorRes;

    FleetStatus(String status, int labelRes, int colorRes) {
        this.status = status;
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }

    public String getStatus() {
        return status;
    }

    /** The status name, as the live tracking filter compares it (lower-cased) with a vehicle's status. */
    public String getLabel() {
        return status;
    }

    /** The colour of the status dot in the filter rows. */
    public int getColorRes() {
        return colorRes;
    }

    /** The localized name shown in the filter rows. */
    public String getLabel(Context context) {
        return context.getString(labelRes);
    }
}
