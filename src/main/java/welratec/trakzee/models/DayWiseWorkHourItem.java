package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/** One vehicle of the day-wise work hour summary: the work hours of each day of the month. */
public final class DayWiseWorkHourItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * Work hours of each day from day 1 on; "--" or "inactive" marks a day the table shows as not
     * available.
     */
    @SerializedName("day_wise_work_hour") private ArrayList<String> dayWiseWorkHour = new ArrayList<>();
    @SerializedName("total_work_hour") private String totalWorkHour = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public ArrayList<String> getDayWiseWorkHour() {
        return dayWiseWorkHour;
    }

    public void setDayWiseWorkHour(ArrayList<String> dayWiseWorkHour) {
        this.dayWiseWorkHour = dayWiseWorkHour;
    }

    public String getTotalWorkHour() {
        return totalWorkHour;
    }

    public void setTotalWorkHour(String totalWorkHour) {
        this.totalWorkHour = totalWorkHour;
    }

    /**
     * One cell per day keyed "day_1" to "day_31", taken from dayWiseWorkHour in order, then the total; a
     * day beyond the list shows "--".
     */
    private ArrayList<TableRowData> createTableRowData() {
        ArrayList<TableRowData> alRowItem = new ArrayList<>();
        alRowItem.add(new TableRowData(vehicleNo, VEHICLE));
        for (int day = 1; day <= MAX_DAYS; day++) {
            String value = day <= dayWiseWorkHour.size() ? dayWiseWorkHour.get(day - 1) : "--";
            alRowItem.add(new TableRowData(value, dayKey(day)));
        }
        alRowItem.add(new TableRowData(totalWorkHour, TOTAL));
        return alRowItem;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title list
     * gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        for (TitleItem item : alTitleItem) {
            if (alRow.contains(item.getKey())) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item.getKey())));
            }
        }
        return alTableRowData;
    }

    /** Column key of a day of the month, e.g. "day_5". */
    public static String dayKey(int day) {
        return "day_" + day;
    }

    public static final String VEHICLE = "vehicle_info";
    public static final String TOTAL = "total_work_hour";
    public static final int MAX_DAYS = 31;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show: the days of the month in order, then the total. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            for (int day = 1; day <= MAX_DAYS; day++) {
                alResultTitleItem.add(new TitleItem(String.valueOf(day), 80, dayKey(day), ColumnType.DURATION));
            }
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_engine_hours), 120, TOTAL, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DayWiseWorkHourItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DayWiseWorkHourItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the day and
         * total columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(VEHICLE);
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
