package app.filter;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of a filter list (vehicle, company, driver, job, status ...): its name, id and whether
 * it is ticked. The first entry of a multi-select list is often the "All" entry.
 */
public final class FilterItem implements Serializable {
    private String name;
    private int id;
    private int parentId;
    private int count;
    private String extra;
    private boolean isChecked;
    /** The branch the item belongs to: a branch item's own id, an object item's branch. */
    private int branchId;

    public FilterItem(String name, int id, int parentId, int count, String extra, boolean isChecked) {
        this.name = name != null ? name : "";
        this.id = id;
        this.parentId = parentId;
        this.count = count;
        this.extra = extra;
        this.isChecked = isChecked;
        this.branchId = id;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    // (1 name "", 2 id 0, 4 parentId 0, 8 count 0, 16 extra null, 32 isChecked false).
    public FilterItem(String name, int id, int parentId, int count, String extra, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : id, (mask & 4) != 0 ? 0 : parentId,
                (mask & 8) != 0 ? 0 : count, (mask & 16) != 0 ? null : extra, (mask & 32) == 0 && isChecked);
    }

    public FilterItem() {
        this("", 0, 0, 0, null, false);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getCount() {
        return count;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    /** Same as setChecked. */
    public void setSelected(boolean selected) {
        this.isChecked = selected;
    }

    /** The group (level above) an item belongs to: its parent id. */
    public int getGroupId() {
        return parentId;
    }

    /** For a branch item: the company it belongs to (its parent id). */
    public int getCompanyId() {
        return parentId;
    }

    /** For a branch item: its own id; for an object item: its branch's id. */
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /** For a branch item: its name. */
    public String getBranchName() {
        return name;
    }

    /** The text shown for the item: its name. */
    public String getLabel() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItem)) {
            return false;
        }
        FilterItem item = (FilterItem) other;
        return id == item.id && parentId == item.parentId && count == item.count && isChecked == item.isChecked
                && name.equals(item.name) && Objects.equals(extra, item.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id, parentId, count, extra, isChecked);
    }

    @Override
    public String toString() {
        return "FilterItem(name=" + name + ", id=" + id + ", parentId=" + parentId + ", count=" + count
                + ", extra=" + extra + ", isChecked=" + isChecked + ")";
    }
}
