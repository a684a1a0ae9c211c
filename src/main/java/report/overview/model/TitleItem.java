package report.overview.model;

import android.view.Gravity;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One column of a report table: its header text, width in dp, cell gravity, the key that pairs it
 * with the cells of each row (TableRowData.getKey), its value type for sorting, and whether it
 * can be sorted and searched.
 */
public final class TitleItem implements Serializable {
    /** Column width in dp when a title gives none. */
    public static final int DEFAULT_WIDTH = 120;

    private final String title;
    private final int width;
    private final boolean sortable;
    private final int gravity;
    private final String key;
    private final ColumnType type;
    private final boolean searchable;

    public TitleItem(String title, int width, boolean sortable, int gravity, String key, ColumnType type, boolean searchable) {
        this.title = title != null ? title : "";
        this.width = width;
        this.sortable = sortable;
        this.gravity = gravity;
        this.key = key != null ? key : "";
        this.type = type != null ? type : ColumnType.STRING;
        this.searchable = searchable;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    // (1 title "", 2 width DEFAULT_WIDTH, 4 sortable true, 8 gravity CENTER, 16 key "",
    // 32 type STRING, 64 searchable false).
    public TitleItem(String title, int width, boolean sortable, int gravity, String key, ColumnType type, boolean searchable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? DEFAULT_WIDTH : width, (mask & 4) != 0 || sortable,
                (mask & 8) != 0 ? Gravity.CENTER : gravity, (mask & 16) != 0 ? "" : key,
                (mask & 32) != 0 ? ColumnType.STRING : type, (mask & 64) == 0 && searchable);
    }

    public TitleItem(String title, String key) {
        this(title, DEFAULT_WIDTH, true, Gravity.CENTER, key, ColumnType.STRING, false);
    }

    public TitleItem(String title, int width, String key) {
        this(title, width, true, Gravity.CENTER, key, ColumnType.STRING, false);
    }

    public TitleItem(String title, String key, boolean searchable) {
        this(title, DEFAULT_WIDTH, true, Gravity.CENTER, key, ColumnType.STRING, searchable);
    }

    public TitleItem(String title, int width, String key, ColumnType type) {
        this(title, width, true, Gravity.CENTER, key, type, false);
    }

    public TitleItem(String title, String key, ColumnType type) {
        this(title, DEFAULT_WIDTH, true, Gravity.CENTER, key, type, false);
    }

    public String getTitle() {
        return title;
    }

    /** Width in dp, as a float for TypedValue.applyDimension. */
    public float getWidth() {
        return width;
    }

    public boolean getSortable() {
        return sortable;
    }

    /** Same as {@link #getSortable()}. */
    public boolean isSortable() {
        return sortable;
    }

    public int getGravity() {
        return gravity;
    }

    public String getKey() {
        return key;
    }

    /** Same as {@link #getKey()}. */
    public String getColumnKey() {
        return key;
    }

    /** Same as {@link #getKey()}: the name that pairs a column with its cells. */
    public String getColumnName() {
        return key;
    }

    public ColumnType getType() {
        return type;
    }

    public boolean getSearchable() {
        return searchable;
    }

    @Override
    public String toString() {
        return "TitleItem(title=" + title + ", width=" + width + ", sortable=" + sortable + ", gravity=" + gravity
                + ", key=" + key + ", type=" + type + ", searchable=" + searchable + ")";
    }
}
