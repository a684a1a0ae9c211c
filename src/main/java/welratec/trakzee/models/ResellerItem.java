/*
 * Read-only holder that Gson fills from JSON; the field initializers stay in place when a key is
 * absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One reseller offered in the reseller pickers. */
public final class ResellerItem {

    /**
     * The id is kept as a string, and "0" remains when the JSON lacks it.
     */
    @SerializedName("reseller_id") private String resellerId = "0";
    @SerializedName("reseller_name") private String resellerName = "";

    public String getResellerId() {
        return resellerId;
    }

    public String getResellerName() {
        return resellerName;
    }
}
