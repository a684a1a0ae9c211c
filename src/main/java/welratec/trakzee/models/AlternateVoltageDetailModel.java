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

/**
 * Alternator voltage detail of one vehicle: the readings behind the voltage graphs and table.
 */
public final class AlternateVoltageDetailModel implements Serializable {
    @SerializedName("report_graph_data") private ArrayList<ReportGraphData> reportGraphData = new ArrayList<>();

    public ArrayList<ReportGraphData> getReportGraphData() {
        return reportGraphData;
    }

    public void setReportGraphData(ArrayList<ReportGraphData> reportGraphData) {
        this.reportGraphData = reportGraphData;
    }

    /** One reading: battery voltage against RPM at a time. */
    public static final class ReportGraphData implements Serializable, TableRowProvider {
        /**
         * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
         * show columns once titles have been built.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("time") private String time = "--";
        @SerializedName("time_milli") private long timeMilli;
        /** As the server sends it (700, not 700.0); read as a number for the graph and the sort. */
        @SerializedName("rpm") private String rpm;
        @SerializedName("battery_voltage") private double voltage;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public long getTimeMilli() {
            return timeMilli;
        }

        public void setTimeMilli(long timeMilli) {
            this.timeMilli = timeMilli;
        }

        public double getRpm() {
            try {
                return Double.parseDouble(rpm);
            } catch (NumberFormatException | NullPointerException e) {
                return 0;
            }
        }

        public void setRpm(double rpm) {
            this.rpm = String.valueOf(rpm);
        }

        public double getVoltage() {
            return voltage;
        }

        public void setVoltage(double voltage) {
            this.voltage = voltage;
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
                    new TableRowData(time, TIME),
                    new TableRowData(rpm == null ? "--" : rpm, RPM),
                    new TableRowData(String.valueOf(voltage), BATTERY_VOLTAGE)
            ));
        }

        /** Column keys shared by titles and cells, matched against the customized report names. */
        public static final String TIME = "time";
        public static final String RPM = "rpm";
        public static final String BATTERY_VOLTAGE = "battery_voltage";

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** Every column this report can show, in default order; getTitleItems picks from this by key. */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
                String text;
                text = context.getString(R.string.time);
                alResultTitleItem.add(new TitleItem(text, TIME, ColumnType.DATE_TIME));
                text = context.getString(R.string.rpm);
                alResultTitleItem.add(new TitleItem(text, 100, RPM, ColumnType.DOUBLE));
                text = context.getString(R.string.voltage);
                alResultTitleItem.add(new TitleItem(text, 100, BATTERY_VOLTAGE, ColumnType.DOUBLE));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return ReportGraphData.alTitleItem;
            }

            public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                ReportGraphData.alTitleItem = alTitleItem;
            }

            /**
             * Rebuilds the shared title list: the time column always comes first, then the other
             * columns in the order the customized report lists them; unknown names are skipped.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                getAlTitleItem().clear();
                String text = context.getString(R.string.time);
                getAlTitleItem().add(new TitleItem(text, 0, false, 0, TIME, ColumnType.DATE_TIME, true, 14, null));
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                alCustomizedItem.remove(TIME);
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

        /** Static form of Companion.getTitleItems, for Kotlin callers. */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }

        public static ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }
    }
}
