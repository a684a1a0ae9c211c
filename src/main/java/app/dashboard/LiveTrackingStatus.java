package app.dashboard;

import android.content.Context;

import com.gentrax.gentrax.R;

/**
 * Vehicle status a fleet list can be filtered by. ALL comes first so that the "all" row heads
 * the filter lists; the per-status counts of LiveTrackingItems follow this order.
 * getStatus gives the status name the server sends for a vehicle (for example "RUNNING").
 */
public enum LiveTrackingStatus {
    ALL("ALL", R.string.all),
    RUNNING("RUNNING", R.string.running),
    IDLE("IDLE", R.string.idle),
    STOP("STOP", R.string.stop),
    INACTIVE("INACTIVE", R.string.inactive),
    NODATA("NODATA", R.string.no_data);

    private final String status;
    private final int labelRes;

    LiveTrackingStatus(String status, int labelRes) {
        this.status = status;
        this.labelRes = labelRes;
    }

    public String getStatus() {
        return status;
    }

    /** The localized name shown in the filter rows. */
    public String getLabel(Context context) {
        return context.getString(labelRes);
    }
}
