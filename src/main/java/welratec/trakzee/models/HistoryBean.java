package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One immobilize, buzzer or boot command sent to a vehicle and how it went. */
public final class HistoryBean {
    /** "on" or "off". */
    @SerializedName("command") private String command = "";
    /** "SUCCESS", "QUEUED" or "FAIL". */
    @SerializedName("status") private String status = "";
    @SerializedName("time") private String time = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("user_name") private String userName = "--";
    /**
     * Where the command came from: starts with "M" for the mobile app, "W" for the web, or is
     * "ALERT".
     */
    @SerializedName("remark") private String remark = "";
    @SerializedName("fail_reason") private String failReason = "";

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
