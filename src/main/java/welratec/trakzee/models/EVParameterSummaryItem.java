package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/**
 * One EV parameter reading of a vehicle: the values of the parameters chosen in the filter at one
 * time. The columns follow the chosen parameters.
 */
public final class EVParameterSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("date_time") private String dateTime = "--";
    /** Value of each reported parameter, keyed by the parameter id. */
    @SerializedName("parameters") private HashMap<String, String> parameters = new HashMap<>();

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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    /**
     * Cells for the date, the vehicle and every parameter reported in this row; a parameter cell is
     * keyed by parameterKey of its id.
     */
    private ArrayList<TableRowData> createTableRowData() {
        ArrayList<TableRowData> alRowItem = new ArrayList<>();
        alRowItem.add(new TableRowData(dateTime, DATE_TIME));
        alRowItem.add(new TableRowData(vehicleNo, VEHICLE));
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            alRowItem.add(new TableRowData(parameter.getValue(), PARAMETER_PREFIX + parameter.getKey()));
        }
        return alRowItem;
    }

    /**
     * Returns one cell per current title, in title order. A selected parameter this row has no value
     * for shows "--", so the row always has as many cells as the table has columns.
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
            } else if (item.getKey().startsWith(PARAMETER_PREFIX)) {
                alTableRowData.add(new TableRowData("--", item.getKey()));
            }
        }
        return alTableRowData;
    }

    /** Column key of a parameter, e.g. "parameter_12" for parameter id 12. */
    public static String parameterKey(int parameterId) {
        return PARAMETER_PREFIX + parameterId;
    }

    public static final String DATE_TIME = "date_time";
    public static final String VEHICLE = "vehicle_info";
    public static final String PARAMETER_PREFIX = "parameter_";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return EVParameterSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            EVParameterSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the date column first, the vehicle column when the
         * customized report lists it, then one column per selected parameter in selection order.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem,
                ArrayList<DefaultItem> selectedParameters) {
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_date_time), 0, false, 0, DATE_TIME, ColumnType.DATE_TIME, true, 14, null));
            for (Header item : alCustomizedReportItem) {
                if (VEHICLE.equals(item.getName())) {
                    getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), 160, VEHICLE));
                    break;
                }
            }
            for (DefaultItem parameter : selectedParameters) {
                getAlTitleItem().add(new TitleItem(parameter.getName(), 120, parameterKey(parameter.getId())));
            }
            return getAlTitleItem();
        }
    }
}
