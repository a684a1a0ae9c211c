/*
 * Gson-mapped beacon record whose equals and hashCode are both built from the same three fields,
 * so items with equal values match each other in lists and hash sets. The masked constructor fills
 * flagged arguments with defaults and forwards to the three-argument constructor.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One beacon of an EYE beacon sensor. Equal when all three fields are equal, which the edit screen
 * relies on to replace an edited beacon in place.
 */
public final class EYEBeaconItem implements Serializable {
    @Expose @SerializedName("beacon_iframe_pk") private int eyeBeaconIFrameId;
    @Expose @SerializedName("beacon_name") private String beaconName = "";
    @Expose @SerializedName("name_space_id") private String nameSpaceId = "";

    public EYEBeaconItem() {
    }

    public EYEBeaconItem(int eyeBeaconIFrameId, String beaconName, String nameSpaceId) {
        this.eyeBeaconIFrameId = eyeBeaconIFrameId;
        this.beaconName = beaconName;
        this.nameSpaceId = nameSpaceId;
    }

    /** Each set bit of mask (1, 2, 4 for the three arguments in order) takes that argument's default instead. */
    public EYEBeaconItem(int eyeBeaconIFrameId, String beaconName, String nameSpaceId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) keeps the passed id and sets both the name and the
        // namespace id to empty strings; the marker is unused.
        this((mask & 1) != 0 ? 0 : eyeBeaconIFrameId, (mask & 2) != 0 ? "" : beaconName, (mask & 4) != 0 ? "" : nameSpaceId);
    }

    public int getEyeBeaconIFrameId() {
        return eyeBeaconIFrameId;
    }

    public void setEyeBeaconIFrameId(int eyeBeaconIFrameId) {
        this.eyeBeaconIFrameId = eyeBeaconIFrameId;
    }

    public String getBeaconName() {
        return beaconName;
    }

    public void setBeaconName(String beaconName) {
        this.beaconName = beaconName;
    }

    public String getNameSpaceId() {
        return nameSpaceId;
    }

    public void setNameSpaceId(String nameSpaceId) {
        this.nameSpaceId = nameSpaceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof EYEBeaconItem)) {
            return false;
        }
        EYEBeaconItem that = (EYEBeaconItem) o;
        // Objects.equals treats two null strings as equal, so a name or namespace set to null
        // through a setter still compares without throwing.
        return eyeBeaconIFrameId == that.eyeBeaconIFrameId && Objects.equals(beaconName, that.beaconName) && Objects.equals(nameSpaceId, that.nameSpaceId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always hash alike;
        // Objects.hash accepts null fields.
        return Objects.hash(eyeBeaconIFrameId, beaconName, nameSpaceId);
    }
}
