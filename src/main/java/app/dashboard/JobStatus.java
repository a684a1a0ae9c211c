package app.dashboard;

/**
 * Job status a job list can be filtered by, beside FleetStatus for vehicles. The per-status counts
 * of JobLiveTrackingItems are looked up by the name of each constant.
 */
public enum JobStatus {
    TOTAL,
    COMPLETED,
    IN_PROGRESS,
    UPCOMING,
    FAILED
}
