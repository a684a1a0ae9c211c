/*
 * Carries one flag, read by Gson from is_command_available, telling whether a command is
 * available; it stays false unless set.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.Expose;

public final class StatusOfGPSModel {

    @Expose
    @SerializedName("is_command_available")
    private boolean isCommandAvailable = false;

    public StatusOfGPSModel() {
    }

    public boolean isCommandAvailable() {
        return isCommandAvailable;
    }

    public void setCommandAvailable(boolean commandAvailable) {
        isCommandAvailable = commandAvailable;
    }
}
