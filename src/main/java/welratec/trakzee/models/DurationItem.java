/*
 * Gson-mapped pair of an id and a display name, both strings that start empty, with plain getters
 * and setters and no checks on the values stored.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One duration option of the duration filter. */
public final class DurationItem {
    @SerializedName("id") private String id = "";
    @SerializedName("name") private String name = "";

    /**
     * Gson can build through this constructor, so a key missing from the JSON leaves its
     * empty-string default.
     */
    public DurationItem() {
    }

    public DurationItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
