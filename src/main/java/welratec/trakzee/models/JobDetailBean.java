package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Job tab of a vehicle tooltip: the jobs of the vehicle. */
public final class JobDetailBean {
    @SerializedName("job_data") private ArrayList<JobDetailItem> jobData = new ArrayList<>();

    public ArrayList<JobDetailItem> getJobData() {
        return jobData;
    }

    public void setJobData(ArrayList<JobDetailItem> jobData) {
        this.jobData = jobData;
    }
}
