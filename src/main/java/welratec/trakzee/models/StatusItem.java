/*
 * Holds a status label with its count and selection flag, filled by the constructor or mapped by
 * Gson from status, status_count and is_selected.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.Expose;

public final class StatusItem {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("status_count")
    private int StatusCount;

    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;


    public StatusItem(String status, int statusCount, boolean isSelectd) {
        this.status = status;
        this.StatusCount = statusCount;
        this.isSelected = isSelectd;

    }

    public int getStatusCount() {
        return StatusCount;
    }

    public void setStatusCount(int statusCount) {
        StatusCount = statusCount;
    }

    public String getStatus(){
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
