/*
 * Holds the rent dashboard response that Gson parses: status counts, the available and on-rent
 * vehicle lists, and four more lists that start empty. The two vehicle row classes each turn their
 * fields into table cells for the report overview. Each keeps a static title list shared by its
 * own instances. Its Companion.getTitleItems rebuilds that list with every column, vehicle_no
 * first, and getTableRowData then picks the cells in that list's key order. Titles must be built
 * before rows, since an empty title list gives empty rows.
 */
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
 * Rent (VOR) dashboard data: vehicle counts by status, the vehicle lists, and the chart lists the
 * dashboard fills in later.
 */
public final class VorDashboardAndVehicleModel {

    /**
     * Has no default, so status stays null when the response has no status key, unlike the lists
     * below, which start empty.
     */
    @SerializedName("status") private Status status;
    @SerializedName("vehicle_data") private ArrayList<VehicleDataEntity> vehicleData = new ArrayList<>();
    @SerializedName("vehicle_data_on_rent") private ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent = new ArrayList<>();
    @SerializedName("location_wise_data") private ArrayList<VorLocationWiseModel> alLocationWiseData = new ArrayList<>();
    @SerializedName("vehicle_utilization_data") private ArrayList<VorVehicleUtilizationModel> alVehicleUtilizationData = new ArrayList<>();
    @SerializedName("invoice_data") private ArrayList<VorInvoiceModel> alInvoiceData = new ArrayList<>();
    @SerializedName("rent_data") private ArrayList<VorRentDataModel> alRentData = new ArrayList<>();

    public Status getStatus() {
        return status;
    }

    public ArrayList<VehicleDataEntity> getVehicleData() {
        return vehicleData;
    }

    public ArrayList<VehicleDataEntityOnRent> getVehicleDataOnRent() {
        return vehicleDataOnRent;
    }

    public ArrayList<VorLocationWiseModel> getAlLocationWiseData() {
        return alLocationWiseData;
    }

    public ArrayList<VorVehicleUtilizationModel> getAlVehicleUtilizationData() {
        return alVehicleUtilizationData;
    }

    public ArrayList<VorInvoiceModel> getAlInvoiceData() {
        return alInvoiceData;
    }

    public ArrayList<VorRentDataModel> getAlRentData() {
        return alRentData;
    }

    /** Vehicle counts by rent status. */
    public static final class Status {
        @SerializedName("available") private int available;
        @SerializedName("rent") private int rent;

        public int getAvailable() {
            return available;
        }

        public int getRent() {
            return rent;
        }
    }

    /** An available vehicle; several of one company can be picked for a rent order. */
    public static final class VehicleDataEntity implements Serializable, TableRowProvider {

        /**
         * Shared by all VehicleDataEntity rows and kept apart from the on-rent class's list, so
         * the two tables keep separate columns.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("vehicle_id") private int vehicleid;
        /**
         * The "--" defaults become the cell text when the JSON leaves these keys out.
         */
        @SerializedName("vehicle_no") private String vehicleno = "--";
        @SerializedName("company_id") private int companyid;
        @SerializedName("company_name") private String companyName = "--";
        @SerializedName("vehicle_model") private String vehicleModel = "--";
        @SerializedName("location") private String location = "--";
        /** "Available" or the on-rent status text; the lists are split by it. */
        @SerializedName("travel_status") private String travelStatus = "";

        public int getVehicleid() {
            return vehicleid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getTravelStatus() {
            return travelStatus;
        }

        /** Same as Companion.getTitleItems, for callers that use the class name. */
        public static ArrayList<TitleItem> getTitleItems(Context context) {
            return Companion.getTitleItems(context);
        }

        /**
         * Example: titles vehicle_no, company_name, location give the vehicle number, company and
         * location cells in that order. A title key with no cell adds nothing.
         */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }

            // indexOf finds the one cell for each title key, since createTableRowData uses each
            // key once.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /**
         * travelStatus defaults to an empty string, so a missing status shows as a blank cell
         * rather than "--".
         */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(vehicleno, VEHICLE),
                    new TableRowData(companyName, COMPANY),
                    new TableRowData(vehicleModel, VEHICLE_MODEL),
                    new TableRowData(location, LOCATION),
                    new TableRowData(travelStatus, TRAVEL_STATUS)
            ));
        }

        /**
         * Each key equals its field's JSON name. VehicleDataEntityOnRent uses the same strings,
         * but each class pairs them only with its own titles.
         */
        public static final String VEHICLE = "vehicle_no";
        public static final String COMPANY = "company_name";
        public static final String VEHICLE_MODEL = "vehicle_model";
        public static final String LOCATION = "location";
        public static final String TRAVEL_STATUS = "travel_status";

        /**
         * Single Companion acting on the static title list of VehicleDataEntity.
         */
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
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_vehicle), VEHICLE));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.company), 160, COMPANY));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_vehicle_model), 160, VEHICLE_MODEL));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, TRAVEL_STATUS));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return VehicleDataEntity.alTitleItem;
            }

            /**
             * Replaces the list object; later getTitleItems calls clear and refill whichever list
             * is current.
             */
            public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                VehicleDataEntity.alTitleItem = arrayList;
            }

            /**
             * Rebuilds the shared title list with every column, the vehicle_no column first; this report
             * has no customized column list.
             */
            public ArrayList<TitleItem> getTitleItems(Context context) {
                // Clearing first stops repeated calls from duplicating columns. The returned list
                // is the shared one, so earlier results change with it.
                getAlTitleItem().clear();
                // Built separately with the extra true argument; the loop then skips the
                // vehicle_no item from createTitleItem, leaving five columns.
                getAlTitleItem().add(new TitleItem(context.getString(R.string.master_vehicle), VEHICLE, true));
                for (TitleItem item : createTitleItem(context)) {
                    if (!VEHICLE.equals(item.getKey())) {
                        getAlTitleItem().add(item);
                    }
                }
                return getAlTitleItem();
            }
        }
    }

    /** A vehicle on rent; vehicles of one company and invoice are picked together. */
    public static final class VehicleDataEntityOnRent implements Serializable, TableRowProvider {

        /**
         * Shared by all on-rent rows only; rebuilding the available-vehicle titles does not touch
         * it.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("vehicle_id") private int vehicleid;
        @SerializedName("vehicle_no") private String vehicleno = "--";
        @SerializedName("company_id") private int companyid;
        @SerializedName("company_name") private String companyName = "--";
        @SerializedName("vehicle_model") private String vehicleModel = "--";
        @SerializedName("location") private String location = "--";
        /** "Available" or the on-rent status text; the lists are split by it. */
        @SerializedName("travel_status") private String travelStatus = "";
        /**
         * An int, so a missing invoice number reads as 0 and its cell shows "0".
         */
        @SerializedName("invoice_no") private int invoiceNo;

        public int getVehicleid() {
            return vehicleid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getTravelStatus() {
            return travelStatus;
        }

        public int getInvoiceNo() {
            return invoiceNo;
        }

        /** Same as Companion.getTitleItems, for callers that use the class name. */
        public static ArrayList<TitleItem> getTitleItems(Context context) {
            return Companion.getTitleItems(context);
        }

        /**
         * Same projection as VehicleDataEntity with one more possible cell, invoice_no. Example:
         * the full titles give vehicle, company, model, location, invoice number and status.
         */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }

            // Walking the titles sets the cell order; a key listed twice yields its cell twice.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /**
         * The order of cells here does not matter, because getTableRowData reorders them by the
         * titles; invoiceNo is turned into its decimal text.
         */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(vehicleno, VEHICLE),
                    new TableRowData(companyName, COMPANY),
                    new TableRowData(vehicleModel, VEHICLE_MODEL),
                    new TableRowData(location, LOCATION),
                    new TableRowData(String.valueOf(invoiceNo), INVOICE_NO),
                    new TableRowData(travelStatus, TRAVEL_STATUS)
            ));
        }

        /**
         * Same strings as in VehicleDataEntity plus invoice_no; cells and titles of this class are
         * paired by them.
         */
        public static final String VEHICLE = "vehicle_no";
        public static final String COMPANY = "company_name";
        public static final String VEHICLE_MODEL = "vehicle_model";
        public static final String LOCATION = "location";
        public static final String INVOICE_NO = "invoice_no";
        public static final String TRAVEL_STATUS = "travel_status";

        /**
         * Single Companion acting on the static title list of VehicleDataEntityOnRent.
         */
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
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_vehicle), VEHICLE));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.company), 160, COMPANY));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_vehicle_model), 160, VEHICLE_MODEL));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.invoice_no), 200, INVOICE_NO, ColumnType.INT));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, TRAVEL_STATUS));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return VehicleDataEntityOnRent.alTitleItem;
            }

            /**
             * Replaces the list object; the next getTitleItems call clears and refills it.
             */
            public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                VehicleDataEntityOnRent.alTitleItem = arrayList;
            }

            /**
             * Rebuilds the shared title list with every column, the vehicle_no column first; this report
             * has no customized column list.
             */
            public ArrayList<TitleItem> getTitleItems(Context context) {
                // Clearing first stops repeated calls from duplicating columns; the same shared
                // list is returned every time.
                getAlTitleItem().clear();
                // Built separately with the extra true argument; the loop skips the vehicle_no
                // item from createTitleItem, leaving six columns, with status last.
                getAlTitleItem().add(new TitleItem(context.getString(R.string.master_vehicle), VEHICLE, true));
                for (TitleItem item : createTitleItem(context)) {
                    if (!VEHICLE.equals(item.getKey())) {
                        getAlTitleItem().add(item);
                    }
                }
                return getAlTitleItem();
            }
        }
    }
}
