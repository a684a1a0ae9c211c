package report.overview.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One cell of a report-table row: the shown text, an optional link opened on tap (a map link for
 * locations), and the key of the column (TitleItem.getKey) it belongs to. A merged cell spans the
 * row and shows its caption instead.
 */
public final class TableRowData implements Serializable {
    private final String value;
    private final String link;
    private final String key;
    private String caption = "";
    private boolean merged;

    public TableRowData(String value, String link, String key) {
        this.value = value != null ? value : "";
        this.link = link;
        this.key = key != null ? key : "";
    }

    // Default-argument constructor: bit 2 of mask leaves link null, bit 4 leaves key "".
    public TableRowData(String value, String link, String key, int mask, DefaultConstructorMarker marker) {
        this(value, (mask & 2) != 0 ? null : link, (mask & 4) != 0 ? "" : key);
    }

    public TableRowData(String value) {
        this(value, null, "");
    }

    public TableRowData(String value, String key) {
        this(value, null, key);
    }

    public String getValue() {
        return value;
    }

    public String getLink() {
        return link;
    }

    public String getKey() {
        return key;
    }

    /** Same as {@link #getKey()}. */
    public String getColumnName() {
        return key;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption != null ? caption : "";
    }

    public boolean getMerged() {
        return merged;
    }

    public void setMerged(boolean merged) {
        this.merged = merged;
    }

    @Override
    public String toString() {
        return "TableRowData(value=" + value + ", link=" + link + ", key=" + key + ")";
    }
}
