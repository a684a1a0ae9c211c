/*
 * Pairs a Gson-read id with its display name, which defaults to empty text; unlike the other
 * models here it does not implement Serializable.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One "announcement for" option, scoped to the user level. */
public final class AnnouncementForItem {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
