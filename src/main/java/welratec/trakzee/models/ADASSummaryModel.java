package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/** ADAS event-wise summary: one row per driver with the count of each kind of event. */
public final class ADASSummaryModel implements Serializable {
    @SerializedName("adas_event_summary") private ArrayList<AdasEventSummary> adasEventSummary = new ArrayList<>();

    public ArrayList<AdasEventSummary> getAdasEventSummary() {
        return adasEventSummary;
    }

    public void setAdasEventSummary(ArrayList<AdasEventSummary> adasEventSummary) {
        this.adasEventSummary = adasEventSummary;
    }

    /** One driver of the ADAS summary; pId is the key the detail screen loads the events by. */
    public static final class AdasEventSummary implements Serializable, TableRowProvider {
        /**
         * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
         * show columns once titles have been built.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("pid") private String pId = "";
        @SerializedName("driver") private String driver = "--";
        @SerializedName("vehicle_no") private String vehicleNo = "--";
        @SerializedName("total_events") private int totalEvents;

        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public int getTotalEvents() {
            return totalEvents;
        }

        public void setTotalEvents(int totalEvents) {
            this.totalEvents = totalEvents;
        }

        /**
         * Returns only the cells whose key matches a current title, in title order; an empty title
         * list gives an empty row.
         */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            ArrayList<TableRowData> alTableRowData = new ArrayList<>();
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }
            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /** Each cell's key must equal a title key, or the cell never appears. */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(driver, DRIVER),
                    new TableRowData(vehicleNo, VEHICLE),
                    new TableRowData(String.valueOf(totalEvents), TOTAL_EVENTS)
            ));
        }

        /** Column keys shared by titles and cells, matched against the customized report names. */
        public static final String DRIVER = "driver_name";
        public static final String VEHICLE = "vehicle_info";
        public static final String TOTAL_EVENTS = "total_events";

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** Every column this report can show, in default order; getTitleItems picks from this by key. */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
                String text;
                text = context.getString(R.string.driver);
                alResultTitleItem.add(new TitleItem(text, DRIVER));
                text = context.getString(R.string.master_object);
                alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
                text = context.getString(R.string.events);
                alResultTitleItem.add(new TitleItem(text, 120, TOTAL_EVENTS, ColumnType.INT));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return AdasEventSummary.alTitleItem;
            }

            public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                AdasEventSummary.alTitleItem = alTitleItem;
            }

            /**
             * Rebuilds the shared title list: the driver column always comes first, then the other
             * columns in the order the customized report lists them; unknown names are skipped.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                getAlTitleItem().clear();
                String text = context.getString(R.string.driver);
                getAlTitleItem().add(new TitleItem(text, DRIVER, true));
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                alCustomizedItem.remove(DRIVER);
                ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
                List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
                for (TitleItem item : alAllTitleItem) {
                    alTitle.add(item.getKey());
                }
                for (String item : alCustomizedItem) {
                    if (alTitle.contains(item)) {
                        getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                    }
                }
                return getAlTitleItem();
            }
        }
    }
}
