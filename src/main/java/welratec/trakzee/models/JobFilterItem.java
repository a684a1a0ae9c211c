/*
 * Maps one company's job list from JSON for the job filters. Gson fills the company id and the
 * jobs, and each job carries only its id and name.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Jobs of one company, for the job filters. */
public final class JobFilterItem {
    @SerializedName("company_id") private int companyId;
    /**
     * The list starts empty, so a company sent without jobs still gives a list. Its jobs use the
     * keys job_id and job_name, unlike the id and name keys of JobFilterModel.Job.
     */
    @SerializedName("job") private ArrayList<Job> job = new ArrayList<>();

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public ArrayList<Job> getJob() {
        return job;
    }

    public void setJob(ArrayList<Job> job) {
        this.job = job;
    }

    /** One job. */
    public static final class Job {
        @SerializedName("job_id") private int jobId;
        @SerializedName("job_name") private String jobName = "";

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }
    }
}
