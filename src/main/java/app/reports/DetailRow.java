package app.reports;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;
import welratec.trakzee.models.Header;

/**
 * One row of a report table that no row model of the app describes: the server's JSON object of
 * the row, shown one cell per column the screen names (by the JSON key), in that order.
 */
public final class DetailRow extends LinkedHashMap<String, JsonElement> implements TableRowProvider {
    /**
     * The keys of the columns last built by {@link #titles}; shared by every row, as the report
     * models share their title list.
     */
    private static List<String> keys = new ArrayList<>();

    /**
     * The columns last built by {@link #titles(List)}; the table holds this list, so
     * {@link #typeColumns} gives its columns their types in place.
     */
    private static ArrayList<TitleItem> serverTitles = new ArrayList<>();

    /**
     * The columns of a detail screen, given as caption resource, key and column type, three values
     * a column; the first column stays fixed on the left.
     */
    public static ArrayList<TitleItem> titles(Context context, Object... columns) {
        ArrayList<TitleItem> titles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i + 2 < columns.length; i += 3) {
            String key = (String) columns[i + 1];
            titles.add(new TitleItem(context.getString((Integer) columns[i]), key, (ColumnType) columns[i + 2]));
            names.add(key);
        }
        keys = names;
        return titles;
    }

    /**
     * The columns the server names for a report whose rows no row model describes (its captions
     * and keys, in its order); the first column stays fixed on the left.
     */
    public static ArrayList<TitleItem> titles(List<Header> headers) {
        ArrayList<TitleItem> titles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Header header : headers) {
            titles.add(new TitleItem(header.getCaption(), header.getName(), header.getSearchable()));
            names.add(header.getName());
        }
        keys = names;
        serverTitles = titles;
        return titles;
    }

    /**
     * Gives each column the server names the type of its values in these rows, so the table sorts
     * it in their order: INT where every value is a whole JSON number, DOUBLE where every value is
     * a JSON number, text otherwise (a column with no values stays text).
     */
    public static void typeColumns(List<DetailRow> rows) {
        for (int i = 0; i < serverTitles.size(); i++) {
            TitleItem title = serverTitles.get(i);
            ColumnType type = null;
            for (DetailRow row : rows) {
                JsonElement value = row.get(title.getKey());
                if (value == null || value.isJsonNull()) continue;
                if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                    type = ColumnType.STRING;
                    break;
                }
                type = type != ColumnType.DOUBLE && value.getAsString().matches("-?\\d+") ? ColumnType.INT : ColumnType.DOUBLE;
            }
            serverTitles.set(i, new TitleItem(title.getTitle(), (int) title.getWidth(), title.getSortable(), title.getGravity(), title.getKey(), type, title.getSearchable()));
        }
    }

    /** The value under the key as text; "--" when the server gave none. */
    public String text(String key) {
        JsonElement value = get(key);
        if (value == null || value.isJsonNull()) return "--";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The row as the row model a detail screen reads (its JSON read into that class). */
    public <M> M as(Class<M> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(this), type);
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> cells = new ArrayList<>();
        for (String key : keys) {
            cells.add(new TableRowData(text(key), key));
        }
        return cells;
    }
}
