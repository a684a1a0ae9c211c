/*
 * Holds five command states read from JSON under the keys immobilize, buzzer, security, boot and
 * door_lock, each as a nested Status. A Status keeps the last status, current state, last action
 * and update time as strings. From those strings it decides whether its switch can be used and
 * which label to send next. A command absent from the JSON leaves its field null, so every getter
 * here may return null.
 */
package welratec.trakzee.models;

import java.util.Objects;

import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

public final class StatusCommandBean {

    @SerializedName("immobilize")
    private Status statusImmobilize;

    @SerializedName("buzzer")
    private Status statusBuzzer;

    @SerializedName("security")
    private Status statusSecurity;

    @SerializedName("boot")
    private Status statusBoot;

    @SerializedName("door_lock")
    private Status doorLock;

    public Status getStatusImmobilize() {
        return statusImmobilize;
    }

    public void setStatusImmobilize(Status statusImmobilize) {
        this.statusImmobilize = statusImmobilize;
    }

    public Status getStatusBuzzer() {
        return statusBuzzer;
    }

    public void setStatusBuzzer(Status statusBuzzer) {
        this.statusBuzzer = statusBuzzer;
    }

    public Status getStatusSecurity() {
        return statusSecurity;
    }

    public void setStatusSecurity(Status statusSecurity) {
        this.statusSecurity = statusSecurity;
    }

    public Status getStatusBoot() {
        return statusBoot;
    }

    public void setStatusBoot(Status statusBoot) {
        this.statusBoot = statusBoot;
    }

    public Status getDoorLock() {
        return doorLock;
    }

    public void setDoorLock(Status doorLock) {
        this.doorLock = doorLock;
    }

    /**
     * Holds one command's state. message and status have no default and may be null, while the
     * other three strings start empty.
     */
    public static final class Status {
        @SerializedName("message")
        private String message;

        @SerializedName("status")
        private String status;

        @SerializedName("current_status")
        private String currentStatus = "";

        @SerializedName("last_action")
        private String lastAction = "";

        @SerializedName("last_device_update_time")
        private String lastDeviceUpdateTime = "";

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getLastAction() {
            return lastAction;
        }

        public String getLastDeviceUpdateTime() {
            return lastDeviceUpdateTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isSwitchEnable() {
            // requireNonNull throws NullPointerException when status is null, so call this only
            // after status has been set.
            String status = Objects.requireNonNull(this.status);
            // Matches in any letter case, so "SUCCESS" gives true and "pending" gives false.
            return StringsKt.equals(status, "--", true) || StringsKt.equals(status, "success", true) || StringsKt.equals(status, "fail", true) || StringsKt.equals(status, "send", true);
        }

        public String sendNewCommandStatus() {
            // Flips the current state case-insensitively: "on" gives "Off" and "off" gives "On".
            // Any other value, including the empty default or null, also gives "On".
            return StringsKt.equals(currentStatus, "on", true) ? "Off" : StringsKt.equals(currentStatus, "off", true) ? "On" : "On";
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        public void setLastDeviceUpdateTime(String lastDeviceUpdateTime) {
            this.lastDeviceUpdateTime = lastDeviceUpdateTime;
        }
    }
}
