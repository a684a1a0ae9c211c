package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One driver of the driver job summary; pid is the key the detail loads by. */
public final class DriverJobSummaryItem implements Serializable {
    @SerializedName("pid") private String pid = "";
    @SerializedName("driver") private String driver = "--";

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }
}
