/*
 * Wraps the alerts found under "alert_data" in a JSON response and lets each alert act as a
 * five-cell table row. AlertData.Companion.getTitleItems supplies the five matching column
 * headers. Neither side carries keys, so cells pair with columns by position only, and both lists
 * must keep the same order: object, alert, comment, time, location.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

public final class TodayAlertItem {

    /**
     * Starts as an empty list so a response without "alert_data" still yields a list; getAlertData
     * hands out this same list.
     */
    @Expose
    @SerializedName("alert_data")
    private final ArrayList<AlertData> alertData = new ArrayList<>();

    public final ArrayList<AlertData> getAlertData() {
        return this.alertData;
    }

    public static final class AlertData implements TableRowProvider {
        public static final Companion Companion = new Companion();

        @Expose
        @SerializedName("milis")
        private long millis;

        @Expose
        @SerializedName("alert_name")
        private final String alertName;

        @Expose
        @SerializedName("comment")
        private final String comment;

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        @Expose
        @SerializedName("location")
        private final String location;

        @Expose
        @SerializedName("date_time")
        private final String dateTime;

        @Expose
        @SerializedName("object")
        private final String vehicleName;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Builds the headers in the order that getTableRowData fills its cells, so adding or
             * moving a header here needs the same change there.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context) {
                ArrayList<TitleItem> alTitleItem = new ArrayList<>();
                String string = context.getString(R.string.master_object);
                alTitleItem.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));
                String string2 = context.getString(R.string.alert);
                alTitleItem.add(new TitleItem(string2, 0, false, 8388611, null, null, false, 118, null));
                String string3 = context.getString(R.string.master_alert_information);
                alTitleItem.add(new TitleItem(string3, 160, false, 8388611, null, null, false, 116, null));
                String string4 = context.getString(R.string.master_alert_time);
                alTitleItem.add(new TitleItem(string4, 160, false, 0, null, null, false, 124, null));
                String string5 = context.getString(R.string.master_location);
                alTitleItem.add(new TitleItem(string5, 200, false, 8388611, null, null, false, 116, null));
                return alTitleItem;
            }
        }

        /**
         * Empty-string defaults keep the text fields non-null when the JSON omits their keys.
         */
        public AlertData() {
            vehicleName = "";
            dateTime = "";
            location = "";
            comment = "";
            alertName = "";
        }

        public final String getAlertName() {
            return this.alertName;
        }

        public final String getComment() {
            return this.comment;
        }

        public final String getDateTime() {
            return this.dateTime;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final String getLocation() {
            return this.location;
        }

        public final long getMillis() {
            return this.millis;
        }

        /**
         * The location cell also carries a value that ExtraUtils builds from the location text and
         * the coordinates; the other four cells hold plain text.
         */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            return CollectionsKt.arrayListOf(
                    new TableRowData(this.vehicleName),
                    new TableRowData(this.alertName),
                    new TableRowData(this.comment),
                    new TableRowData(this.dateTime),
                    new TableRowData(this.location, ExtraUtils.Companion.getLocationInfo(this.location, Double.valueOf(this.lat), Double.valueOf(this.lng)))
            );
        }

        public final String getVehicleName() {
            return this.vehicleName;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }
    }
}
