/*
 * Wraps the driver's violations that Gson reads from "report_data". Each ValmeDorDetail serves
 * both a card, through its getters, expanded state and position, and a table row. The table path
 * works like the other reports: Companion.getTitleItems rebuilds a static title list with
 * date_time first, then the customized headers that match a known key, and getTableRowData keeps
 * only the cells whose key is in that list, in list order. That list is static on the nested
 * class, so every violation shares it, and it must be filled before rows are built.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/** Eco driving detail of one driver: the driver's violations. */
public final class ValmeDorDetailItem {

    /**
     * Starts as an empty list, so a response without "report_data" still gives an empty list to
     * iterate.
     */
    @SerializedName("report_data") private ArrayList<ValmeDorDetail> valmeDorDetails = new ArrayList<>();

    public ArrayList<ValmeDorDetail> getValmeDorDetails() {
        return valmeDorDetails;
    }

    /**
     * One violation of the driver, shown as a card (with a map) and as a table row whose map column
     * opens the position.
     */
    public static final class ValmeDorDetail implements Serializable, TableRowProvider {

        /**
         * Shared by all violations and empty until getTitleItems or setAlTitleItem runs; being
         * static, it is not part of Java serialization.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("violation") private String violation = "--";
        @SerializedName("type") private String type = "--";
        @SerializedName("date_time") private String dateTime = "--";
        @SerializedName("duration") private String duration = "--";
        /**
         * A primitive double, so a missing key leaves 0.0.
         */
        @SerializedName("penalty") private double penalty;
        @SerializedName("location") private String location = "--";
        /**
         * Missing coordinates stay 0.0, and getPosition then returns the point 0,0.
         */
        @SerializedName("lat") private double lat;
        @SerializedName("lng") private double lng;
        /** Card state: true while the card shows its map. */
        private boolean expand;

        public String getViolation() {
            return violation;
        }

        public String getType() {
            return type;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDuration() {
            return duration;
        }

        public double getPenalty() {
            return penalty;
        }

        public String getLocation() {
            return location;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * Only UI state: no cell or getter other than isExpand uses it.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Builds a new LatLng on every call from the current lat and lng.
         */
        public LatLng getPosition() {
            return new LatLng(lat, lng);
        }

        @Override
        public ArrayList<TableRowData> getTableRowData() {
            final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

            // The shared title list is read at call time, so a rebuild changes the next rows.
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }

            // Title order sets cell order. Example: titles date_time, penalty, show_map give the
            // date cell, the penalty text and an empty map cell.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /**
         * Seven cells with distinct keys. Lat, lng and expand have no cell.
         */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(dateTime, DATE_TIME),
                    new TableRowData(violation, VIOLATION),
                    new TableRowData(type, TYPE),
                    new TableRowData(duration, DURATION),
                    new TableRowData(String.valueOf(penalty), PENALTY),
                    new TableRowData(location, LOCATION),
                    new TableRowData("", SHOW_MAP)
            ));
        }

        public static final String DATE_TIME = "date_time";
        public static final String VIOLATION = "violation";
        public static final String TYPE = "type";
        public static final String DURATION = "duration";
        public static final String PENALTY = "penalty";
        public static final String LOCATION = "location";
        /**
         * This key has no JSON field; a customized header named "show_map" makes the column
         * appear.
         */
        public static final String SHOW_MAP = "show_map";

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /**
             * Every column this report can show, in default order; getTitleItems picks from this by
             * key.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
                // getTitleItems never takes this date column, because it adds its own first column
                // and removes "date_time" from the headers.
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), DATE_TIME, ColumnType.DATE_TIME));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.violation), 160, VIOLATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.type), 120, TYPE));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.penalty), 200, PENALTY, ColumnType.DOUBLE));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.map), 80, SHOW_MAP));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return ValmeDorDetail.alTitleItem;
            }

            public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                // Keeps the caller's list by reference, and the next getTitleItems call clears
                // that list.
                ValmeDorDetail.alTitleItem = arrayList;
            }

            /**
             * Rebuilds the shared title list: the date_time column always comes first, then the other
             * columns in the order the customized report lists them.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                // The shared list is cleared in place, so earlier returned references change too.
                getAlTitleItem().clear();

                // The date column is always the first title, named in the headers or not.
                getAlTitleItem().add(new TitleItem(context.getString(R.string.master_date_time), 0, false, 0, DATE_TIME, ColumnType.DATE_TIME, true, 14, null));
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                // Only the first "date_time" name goes, so that entry does not add the column
                // again.
                alCustomizedItem.remove(DATE_TIME);

                // The local list hides the static field; the full default columns are rebuilt for
                // each call.
                ArrayList<TitleItem> alTitleItem = createTitleItem(context);
                List<String> alTitle = new ArrayList<>(alTitleItem.size());
                for (TitleItem item : alTitleItem) {
                    alTitle.add(item.getKey());
                }

                // Keeps the customized order and drops unknown names. Example: headers penalty,
                // date_time, speed, location give date_time, penalty, location.
                for (String item : alCustomizedItem) {
                    if (alTitle.contains(item)) {
                        getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                    }
                }
                // Returns the shared list itself.
                return getAlTitleItem();
            }
        }
    }
}
