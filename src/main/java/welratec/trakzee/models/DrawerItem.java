/*
 * Carries one drawer entry: the constructor sets screenId and tag, while name, groupId and
 * sectionTitle keep their defaults until setters fill them; each accessor is a plain field read or
 * write.
 */
package welratec.trakzee.models;

/**
 * One report of the report drawer, keyed by its screen id; the adapter fills groupId and
 * sectionTitle.
 */
public final class DrawerItem {
    private String screenId;
    private String tag;
    /**
     * name and sectionTitle start empty and groupId starts at zero, so an item read before the
     * setters run shows blank text and group zero.
     */
    private String name = "";
    private int groupId;
    private String sectionTitle = "";

    public DrawerItem(String screenId, String tag) {
        this.screenId = screenId;
        this.tag = tag;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
