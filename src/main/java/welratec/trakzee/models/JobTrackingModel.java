package welratec.trakzee.models;

import java.io.Serializable;

/** One job of the live job list (JobLiveTrackingItems.job_list); no caller reads its fields yet. */
public final class JobTrackingModel implements Serializable {
}
