/*
 * Holds one geofence record and turns it into a table row. Gson fills it from JSON through the
 * @SerializedName keys. The cells follow a column list shared by every instance. The companion's
 * getTitleItems rebuilds that static list from the customized headers, and getTableRowData then
 * reads it, so getTitleItems must run before rows are built or each row comes back empty. A cell
 * appears only when its key matches a title key. Because the list is static, building titles for
 * one report changes the rows of every GeofenceSummaryItem.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceSummaryItem implements Serializable, TableRowProvider {
    /**
     * Column titles chosen for the table, shared across all instances. getTitleItems clears and
     * refills this same list in place, while setAlTitleItem replaces the reference.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    // --- Field Constants ---
    public static final String NAME = "name";
    /**
     * These constants, with NAME above, are the keys that link TitleItem columns to TableRowData
     * cells. NAME and DESCRIPTION also act as the JSON names of their fields.
     */
    public static final String DESCRIPTION = "description";
    public static final String TYPE = "type";
    public static final String CATEGORY = "categoryid";
    public static final String GEOFENCE_GROUP = "geofence_group";

    public static final Companion Companion = new Companion(null);

    // --- Properties ---

    @SerializedName("geofence_id")
    private int geofenceId;

    @SerializedName(DESCRIPTION)
    private String description = "";

    @SerializedName("geofence_type_id")
    private int geofenceTypeId;

    @SerializedName(NAME)
    private String name = "";

    private String geofenceType = "";

    @SerializedName("geofence_category")
    private String geofenceCategory = "";

    @SerializedName("group_name")
    private String geofenceGroup = "";

    /**
     * Kept on the object but placed in no table cell.
     */
    @SerializedName("group_id")
    private String groupId = "";

    // --- Table Interface Implementation ---

    private ArrayList<TableRowData> createTableRowData() {
        // One cell per column key, in a fixed order. getTableRowData filters and reorders these by
        // the title list, so this order never decides the displayed order.
        return CollectionsKt.arrayListOf(
                new TableRowData(name, null, NAME, 2, null),
                new TableRowData(geofenceCategory, null, CATEGORY, 2, null),
                new TableRowData(geofenceType, null, TYPE, 2, null),
                new TableRowData(description, null, DESCRIPTION, 2, null),
                new TableRowData(geofenceGroup, null, GEOFENCE_GROUP, 2, null)
        );
    }

    // Returns the row cells in the order of the currently selected title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Walks the title keys in order and takes the cell with the same key. With titles keyed
        // name and type, the row is the name cell then the type cell. A title key with no cell is
        // skipped, an empty title list gives an empty row, and a repeated title key yields the
        // same cell twice.
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        ArrayList<String> keyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem titleItem : alTitleItem) {
            keyList.add(titleItem.getKey());
        }
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> valueList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        for (TableRowData row : rowData) {
            valueList.add(row.getKey());
        }
        for (String key : keyList) {
            // indexOf returns the first cell with that key, so cell keys must stay unique for each
            // column to map to its own value.
            if (valueList.contains(key))
                tableRowData.add(rowData.get(valueList.indexOf(key)));
        }
        return tableRowData;
    }

    // --- Getters and Setters ---

    // name
    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        // Throws on null so the field keeps its non-null contract; each String setter below does
        // the same check.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // description
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    // geofenceId
    public final int getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    // geofenceTypeId
    public final int getGeofenceTypeId() {
        return this.geofenceTypeId;
    }

    public final void setGeofenceTypeId(int geofenceTypeId) {
        this.geofenceTypeId = geofenceTypeId;
    }

    // geofenceType
    public final String getGeofenceType() {
        return this.geofenceType;
    }

    public final void setGeofenceType(String geofenceType) {
        Intrinsics.checkNotNullParameter(geofenceType, "<set-?>");
        this.geofenceType = geofenceType;
    }

    // geofenceCategory
    public final String getGeofenceCategory() {
        return this.geofenceCategory;
    }

    public final void setGeofenceCategory(String geofenceCategory) {
        Intrinsics.checkNotNullParameter(geofenceCategory, "<set-?>");
        this.geofenceCategory = geofenceCategory;
    }

    // geofenceGroup
    public final String getGeofenceGroup() {
        return this.geofenceGroup;
    }

    public final void setGeofenceGroup(String geofenceGroup) {
        Intrinsics.checkNotNullParameter(geofenceGroup, "<set-?>");
        this.geofenceGroup = geofenceGroup;
    }

    // groupId
    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
    }

    // --- Companion Object ---
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            GeofenceSummaryItem.alTitleItem = list;
        }

        private final ArrayList<TitleItem> createTitleItem() {
            // Labels come from the application instance's resources, so the application must exist
            // before this runs.
            Context context = VTSApplication.Companion.getInstance();
            ArrayList<TitleItem> titles = new ArrayList<>();
            String string = context.getString(R.string.master_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_name)");
            // This name entry uses the master_name label. getTitleItems builds its own first name
            // column and only reaches this entry if the headers list name more than once.
            titles.add((new TitleItem(string, 0, false, 0, GeofenceSummaryItem.NAME, null, true, 46, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.geofence_category);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.geofence_category)");
            titles.add((new TitleItem(string, 0, false, 8388611, GeofenceSummaryItem.CATEGORY, null, false, 102, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_type);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_type)");
            titles.add((new TitleItem(string, 0, false, 8388611, GeofenceSummaryItem.TYPE, null, false, 102, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_description);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_description)");
            titles.add((new TitleItem(string, 200, false, 8388611, GeofenceSummaryItem.DESCRIPTION, null, false, 100, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.geofence_group);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.geofence_group)");
            titles.add((new TitleItem(string, 200, false, 8388611, GeofenceSummaryItem.GEOFENCE_GROUP, null, false, 100, (DefaultConstructorMarker) null)));
            return titles;
        }

        public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clears the shared list in place, so a list returned by an earlier call changes as
            // well.
            getAlTitleItem().clear();

            ArrayList<TitleItem> customizedTitle = getAlTitleItem();
            String string = VTSApplication.Companion.getInstance().getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "VTSApplication.instance.\u2026g(R.string.master_object)");
            // The name column always comes first, whatever the headers contain.
            customizedTitle.add(new TitleItem(string, 0, false, 0, NAME, null, true, 46, null));

            List<String> customizedTitleKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                customizedTitleKeyList.add(header.getName());
            }
            // Drops the name key so the fixed first column is not added twice. List.remove(Object)
            // deletes only the first match, so a second name header would still add the
            // createTitleItem name entry.
            customizedTitleKeyList.remove(NAME);

            List<TitleItem> alTitle = createTitleItem();
            List<String> titleKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitle, 10));
            for (TitleItem titleItem : alTitle) {
                titleKeyList.add(titleItem.getKey());
            }

            List<String> removeTitleKeyList = customizedTitleKeyList;

            // Follows header order, not createTitleItem order. Headers type, name, description
            // give the columns name, type, description. Header names that match no known key are
            // ignored.
            for (String key : removeTitleKeyList) {
                if (titleKeyList.contains(key))
                    getAlTitleItem().add(alTitle.get(titleKeyList.indexOf(key)));
            }

            // Returns the static list itself, which getTableRowData then reads for every row.
            return getAlTitleItem();
        }
    }
}
