package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Saved details of one point of interest, loaded when the POI is opened for editing. Every field is
 * null when the server leaves it out.
 */
public final class POIDataBean {

    @SerializedName("poi_type_id") private String poiTypeId;
    @SerializedName("company_id") private String companyId;
    @SerializedName("reseller_id") private String resellerId;
    @SerializedName("place_name") private String placeName;
    @SerializedName("description") private String description;
    @SerializedName("lat") private String latitude;
    @SerializedName("lng") private String longitude;

    public String getPoiTypeId() {
        return poiTypeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getResellerId() {
        return resellerId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDescription() {
        return description;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
