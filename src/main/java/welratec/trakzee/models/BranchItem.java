/*
 * Holds one branch's id and name as Gson reads them, plus a selection flag that carries no
 * @SerializedName and starts false until setBranch changes it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One branch in the branch pickers; isBranch is the checked state of the filter row. */
public final class BranchItem implements Serializable {
    /**
     * Defaults are empty strings rather than "--", so a branch whose key is absent keeps a
     * non-null id and name.
     */
    @SerializedName("branch_id") private String branchId = "";
    @SerializedName("branch_name") private String branchName = "";
    private boolean isBranch;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isBranch() {
        return isBranch;
    }

    public void setBranch(boolean isBranch) {
        this.isBranch = isBranch;
    }
}
