package welratec.trakzee.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Dashboard and tooltip widget rights the server sends at login. It is stored whole as JSON and
 * TrackPreferences reads its members by key, so they are kept as the JSON they came in.
 */
public final class WidgetRightsItem {

    @SerializedName("date_filter") private JsonElement dateFilter;
    @SerializedName("config_json") private JsonElement configJson;
    @SerializedName("tooltip_widget_rights") private JsonElement tooltipWidgetRights;
    @SerializedName("mobile_config_json") private JsonElement mobileConfigJson;
    @SerializedName("mobile_widget_sequence") private JsonElement mobileWidgetSequence;

    /**
     * Date filter of one dashboard widget: the ranges it offers and the one in use. The dashboard
     * changes the one in use and its start and end as the user picks.
     */
    public static final class WidgetDateFilter {
        @SerializedName("widget_id") private int widgetId;
        /** Range positions the widget offers; empty when the widget has no date filter. */
        @SerializedName("date_filter") private ArrayList<Integer> dateFilter = new ArrayList<>();
        @SerializedName("default_date_filter") private int defaultDateFilter;
        /** 0 for the default fuel filter; other values leave the fuel widget's data as it is. */
        @SerializedName("default_filter") private int defaultFilter;
        private long startDateTime;
        private long endDateTime;

        public int getWidgetId() {
            return widgetId;
        }

        public ArrayList<Integer> getDateFilter() {
            return dateFilter;
        }

        public int getDefaultDateFilter() {
            return defaultDateFilter;
        }

        public void setDefaultDateFilter(int defaultDateFilter) {
            this.defaultDateFilter = defaultDateFilter;
        }

        public int getDefaultFilter() {
            return defaultFilter;
        }

        public void setStartDateTime(long startDateTime) {
            this.startDateTime = startDateTime;
        }

        public void setEndDateTime(long endDateTime) {
            this.endDateTime = endDateTime;
        }
    }
}
