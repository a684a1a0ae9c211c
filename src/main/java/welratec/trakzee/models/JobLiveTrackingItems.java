/*
 * Holds one job-tracking snapshot read from JSON: five counts kept as the strings received under
 * "total", "upcoming", "in_progress", "failed" and "completed", plus a list of job entries.
 * Callers read a count either by a status string or from one positional array, and every setter
 * rejects null.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.JobStatus;

public final class JobLiveTrackingItems {
    /**
     * Counts start as empty strings, so an unfilled instance reports "" rather than "0"; nothing
     * here parses them or checks that they are numeric.
     */
    @Expose
    @SerializedName("total")
    private String total = "";

    @Expose
    @SerializedName("upcoming")
    private String upcoming = "";

    @Expose
    @SerializedName("in_progress")
    private String inProgress = "";

    @Expose
    @SerializedName("failed")
    private String failed = "";

    @Expose
    @SerializedName("completed")
    private String completed = "";

    @Expose
    @SerializedName("job_list")
    private ArrayList<JobTrackingModel> jobList = new ArrayList<>();

    public final String getCompleted() {
        return completed;
    }

    public final String getFailed() {
        return failed;
    }

    public final String getInProgress() {
        return inProgress;
    }

    // Unknown statuses fall back to the total count.
    public final String getJobCountByStatus(String status) {
        // Matching is exact string equality against each JobStatus constant's toString(), tried in
        // the order upcoming, total, in progress, completed, failed; a null status is rejected
        // before any comparison.
        Intrinsics.checkNotNullParameter(status, "status");
        return Intrinsics.areEqual(status, JobStatus.UPCOMING.toString()) ? upcoming : Intrinsics.areEqual(status, JobStatus.TOTAL.toString()) ? total : Intrinsics.areEqual(status, JobStatus.IN_PROGRESS.toString()) ? inProgress : Intrinsics.areEqual(status, JobStatus.COMPLETED.toString()) ? completed : Intrinsics.areEqual(status, JobStatus.FAILED.toString()) ? failed : total;
    }

    public final String[] getJobCountByStatus() {
        // Positions are fixed as index 0 total, 1 completed, 2 failed, 3 in progress, 4 upcoming,
        // which differs from the field order, so callers reading by index depend on it; each call
        // builds a new array.
        return new String[]{total, completed, failed, inProgress, upcoming};
    }

    public final ArrayList<JobTrackingModel> getJobList() {
        // Returns the held list itself, so changes a caller makes to it change this object.
        return jobList;
    }

    public final String getTotal() {
        return total;
    }

    public final String getUpcoming() {
        return upcoming;
    }

    public final void setCompleted(String completed) {
        Intrinsics.checkNotNullParameter(completed, "<set-?>");
        this.completed = completed;
    }

    public final void setFailed(String failed) {
        Intrinsics.checkNotNullParameter(failed, "<set-?>");
        this.failed = failed;
    }

    public final void setInProgress(String inProgress) {
        Intrinsics.checkNotNullParameter(inProgress, "<set-?>");
        this.inProgress = inProgress;
    }

    public final void setJobList(ArrayList<JobTrackingModel> jobList) {
        Intrinsics.checkNotNullParameter(jobList, "<set-?>");
        this.jobList = jobList;
    }

    public final void setTotal(String total) {
        Intrinsics.checkNotNullParameter(total, "<set-?>");
        this.total = total;
    }

    public final void setUpcoming(String upcoming) {
        Intrinsics.checkNotNullParameter(upcoming, "<set-?>");
        this.upcoming = upcoming;
    }
}
