/*
 * Describes one point of interest for a report table whose columns the user can choose.
 * Companion.getTitleItems turns a list of Header names into an ordered column list stored in the
 * static alTitleItem, which every instance shares. getTableRowData builds all four cells of an
 * item and keeps only those whose key appears in that list, in column order. Because rows read
 * whatever alTitleItem holds, getTitleItems must run before rows are requested, and each rebuild
 * changes the cells of every item. Latitude and longitude reach the table as text cut to eight
 * characters, or "--" for the text null.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class POIItem implements TableRowProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Column keys shared by title items and row cells. Matching in getTableRowData and
     * getTitleItems uses these exact strings, so a key changed on only one side drops that column.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String NAME = "reference_name";
    public static final String TYPE = "address_subcategory";
    /**
     * Shared by all instances and rebuilt in place by Companion.getTitleItems. While it is empty,
     * getTableRowData returns an empty row.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @Expose
    @SerializedName(value = "image")
    private String image = "";

    @Expose
    @SerializedName(value = "lat")
    private String lat = "";

    @Expose
    @SerializedName(value = "lng")
    private String lng = "";

    @Expose
    @SerializedName(value = "place_name")
    private String placeName = "";

    @Expose
    @SerializedName(value = "poi_id")
    private String poiId = "";

    @Expose
    @SerializedName(value = "poi_type")
    private String poiType = "";

    @Expose
    @SerializedName(value = "poi_type_id")
    private String poiTypeId = "";

    /**
     * Builds all four cells on every call, each tagged with its key constant. Latitude and
     * longitude go through their getters, so the cells show the shortened form; getTableRowData
     * then chooses among the cells.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{
                new TableRowData(this.placeName, null, "reference_name", 2, null),
                new TableRowData(this.poiType, null, "address_subcategory", 2, null),
                new TableRowData(getLat(), null, "latitude", 2, null),
                new TableRowData(getLng(), null, "longitude", 2, null)});
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * Returns "--" when lat equals "null" ignoring case, for example "NULL". Otherwise "%.8s"
     * keeps at most the first eight characters, so "12.3456789" becomes "12.34567" and "12.5"
     * stays as it is. The cut counts characters, not decimal places, so a longer integer part
     * leaves fewer decimals.
     */
    public final String getLat() {
        if (StringsKt.equals(this.lat, "null", true)) {
            return "--";
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        String format = String.format(locale, "%.8s", Arrays.copyOf(new Object[]{this.lat}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    /**
     * Applies the getLat rule to lng: "-73.98765432" becomes "-73.9876", and any casing of "null"
     * gives "--".
     */
    public final String getLng() {
        if (StringsKt.equals(this.lng, "null", true)) {
            return "--";
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        String format = String.format(locale, "%.8s", Arrays.copyOf(new Object[]{this.lng}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getPoiId() {
        return this.poiId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final String getPoiTypeId() {
        return this.poiTypeId;
    }

    // Orders the row cells by the keys of the current title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        // Reads the shared list at call time, so the row follows whichever columns the latest
        // getTitleItems call chose.
        Iterable<TitleItem> titleItems = alTitleItem;
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (TitleItem titleItem : titleItems) {
            titleKeys.add(titleItem.getKey());
        }
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        Iterator<TableRowData> rowIterator = rowData.iterator();
        while (rowIterator.hasNext()) {
            rowKeys.add(rowIterator.next().getKey());
        }
        // Example: with titles keyed [latitude, reference_name] the result is the latitude cell
        // followed by the place name cell. Title keys with no cell are skipped, a repeated title
        // key repeats its cell, and indexOf takes the first cell carrying a key.
        Iterator<String> keyIterator = titleKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (rowKeys.contains(key)) {
                tableRowData.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowData;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    /**
     * Accepts any non-null text unchanged. Shortening happens only when the value is read through
     * getLat.
     */
    public final void setLat(String lat) {
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        this.lat = lat;
    }

    public final void setLng(String lng) {
        Intrinsics.checkNotNullParameter(lng, "<set-?>");
        this.lng = lng;
    }

    public final void setPlaceName(String placeName) {
        Intrinsics.checkNotNullParameter(placeName, "<set-?>");
        this.placeName = placeName;
    }

    public final void setPoiId(String poiId) {
        Intrinsics.checkNotNullParameter(poiId, "<set-?>");
        this.poiId = poiId;
    }

    public final void setPoiType(String poiType) {
        Intrinsics.checkNotNullParameter(poiType, "<set-?>");
        this.poiType = poiType;
    }

    public final void setPoiTypeId(String poiTypeId) {
        Intrinsics.checkNotNullParameter(poiTypeId, "<set-?>");
        this.poiTypeId = poiTypeId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Lists every selectable column, with labels resolved through the application instance
         * from VTSApplication. getTitleItems copies entries out of this list, which is built
         * afresh on each call.
         */
        private final ArrayList<TitleItem> createTitleItem() {
            Context instance = VTSApplication.Companion.getInstance();
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = instance.getString(R.string.master_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_name)");
            arrayList.add(new TitleItem(string, 160, false, 0, POIItem.NAME, null, true, 44, null));
            String string2 = instance.getString(R.string.master_type);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_type)");
            arrayList.add(new TitleItem(string2, 0, false, 8388611, "address_subcategory", null, false, 102, null));
            String string3 = instance.getString(R.string.latitude);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.latitude)");
            arrayList.add(new TitleItem(string3, 160, false, 0, "latitude", null, false, 108, null));
            String string4 = instance.getString(R.string.longitude);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.longitude)");
            arrayList.add(new TitleItem(string4, 160, false, 0, "longitude", null, false, 108, null));
            return arrayList;
        }

        /**
         * Returns the shared list itself, not a copy. Callers see later rebuilds, and any change
         * they make reaches every row.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return POIItem.alTitleItem;
        }

        /**
         * Rebuilds the shared column list in place and returns it. The first column is always the
         * object label keyed NAME, and the first NAME entry is dropped from the header names so
         * the column is not added twice. Each remaining name that matches a key from
         * createTitleItem then adds that column in header order, and unknown names are ignored.
         * Example: headers [latitude, reference_name, foo] leave [latitude, foo] and yield [object
         * column, latitude column]. Because remove drops only one occurrence, naming
         * reference_name twice also adds the name column from createTitleItem.
         */
        public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing mutates whatever list is current, including one handed in through
            // setAlTitleItem.
            getAlTitleItem().clear();
            String string = VTSApplication.Companion.getInstance().getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "VTSApplication.instance.\u2026g(R.string.master_object)");
            POIItem.alTitleItem.add(new TitleItem(string, 0, false, 0, POIItem.NAME, null, true, 46, null));
            List<Header> list = alCustomizedReportItem;
            ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Header header : list) {
                headerNames.add(header.getName());
            }
            headerNames.remove(POIItem.NAME);
            ArrayList<TitleItem> allTitleItems = createTitleItem();
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                titleKeys.add(titleItem.getKey());
            }
            for (String name : headerNames) {
                if (titleKeys.contains(name)) {
                    POIItem.Companion.getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared reference, so the next getTitleItems call clears and refills the
         * list given here rather than the old one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            POIItem.alTitleItem = arrayList;
        }
    }
}
