/*
 * Carries a tire brand's id and name, which Gson reads from the tire_brand_id and tire_brand_name
 * keys, alongside a checked flag that setChecked changes.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One tire brand offered in the tire filters, with whether it is picked. */
public final class TireBrandFilterItem {

    /**
     * Both strings start empty rather than null, so a brand whose key is absent from the input
     * still returns empty text.
     */
    @SerializedName("tire_brand_id") private String tireBrandId = "";
    @SerializedName("tire_brand_name") private String tireBrandName = "";
    /**
     * Defaults to false, so every brand starts unpicked until setChecked is called.
     */
    private boolean checked;

    public String getTireBrandId() {
        return tireBrandId;
    }

    public void setTireBrandId(String tireBrandId) {
        this.tireBrandId = tireBrandId;
    }

    public String getTireBrandName() {
        return tireBrandName;
    }

    public void setTireBrandName(String tireBrandName) {
        this.tireBrandName = tireBrandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
