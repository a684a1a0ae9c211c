/*
 * Holds the eco driving summary response that Gson fills from the eco_summary array, and turns
 * each driver entry and each of its violations into table rows for the report overview. Each row
 * class keeps one static title list that all its instances share. Its Companion.getTitleItems
 * rebuilds that list, and getTableRowData then picks the row's cells in that list's key order.
 * getTitleItems must therefore run before any rows are built, because an empty title list makes
 * every row empty. The driver table follows a customized column list, while the violation table
 * shows all three of its columns.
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

/** Eco driving summary response: one entry per driver. */
public final class ValmeDorSummaryItem {

    /**
     * Starts as an empty list, so a response without eco_summary gives no drivers instead of null.
     */
    @SerializedName("eco_summary") private ArrayList<ValmeDorSummary> ecoSummary = new ArrayList<>();

    public ArrayList<ValmeDorSummary> getEcoSummary() {
        return ecoSummary;
    }

    /**
     * Eco driving summary of one driver, with the driver's violations. The same type serves as a rating
     * choice (title and value) in the eco driving filter.
     */
    public static final class ValmeDorSummary implements Serializable, TableRowProvider {

        /**
         * Column list shared by every ValmeDorSummary row: Companion.getTitleItems refills it and
         * getTableRowData reads it, so one rebuild changes the columns of all rows at once. Being
         * static, it is not written by Serializable.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        /** Key the driver's detail loads by. */
        @SerializedName("pid") private String pId = "";
        @SerializedName("driver_name") private String driverName = "--";
        @SerializedName("distance") private String distance = "0";
        @SerializedName("distance_unit") private String distanceUnit = "";
        /** Driving time in hours. */
        @SerializedName("running") private String running = "0";
        @SerializedName("total_violation") private int totalViolation;
        @SerializedName("no_of_speeding") private int noOfSpeeding;
        @SerializedName("no_of_harsh_driving") private int noOfHarshDriving;
        @SerializedName("adas_event") private int adasEvent;
        @SerializedName("dms_event") private int dmsEvent;
        @SerializedName("no_of_idling") private int noOfIdling;
        /** Stars, 0 to 5. */
        @SerializedName("rating") private int rating;
        @SerializedName("violations") private ArrayList<Violations> violations = new ArrayList<>();
        /** Filter choice: label shown. */
        private String filterTitle = "";
        /** Filter choice: value sent when picked. */
        private String filterValue = "";
        private boolean check;

        public String getPId() {
            return pId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public String getRunning() {
            return running;
        }

        public int getTotalViolation() {
            return totalViolation;
        }

        public int getNoOfSpeeding() {
            return noOfSpeeding;
        }

        public int getNoOfHarshDriving() {
            return noOfHarshDriving;
        }

        public int getAdasEvent() {
            return adasEvent;
        }

        public int getDmsEvent() {
            return dmsEvent;
        }

        public int getNoOfIdling() {
            return noOfIdling;
        }

        public int getRating() {
            return rating;
        }

        public ArrayList<Violations> getViolations() {
            return violations;
        }

        public String getFilterTitle() {
            return filterTitle;
        }

        public void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public String getFilterValue() {
            return filterValue;
        }

        public void setFilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /** Count and penalty of one kind of violation of the driver. */
        public static final class Violations implements Serializable, TableRowProvider {

            /**
             * Kept apart from the outer class's alTitleItem, so the driver table and the violation
             * table each have their own column list.
             */
            private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

            @SerializedName("violation") private String violation = "--";
            @SerializedName("count") private int count;
            @SerializedName("penalty") private double penalty;

            /** Same as Companion.getTitleItems, for callers that use the class name. */
            public static ArrayList<TitleItem> getTitleItems(Context context) {
                return Companion.getTitleItems(context);
            }

            /**
             * Projects this violation's cells onto the shared title list, the same way the driver
             * row does below.
             */
            @Override
            public ArrayList<TableRowData> getTableRowData() {
                final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

                // Keys are copied into a plain list so that contains and indexOf below compare
                // them with String.equals.
                List<String> alTitle = new ArrayList<>(alTitleItem.size());
                for (TitleItem item : alTitleItem) {
                    alTitle.add(item.getKey());
                }

                // All three cells are built every time; the title list decides which ones are kept
                // and in what order.
                ArrayList<TableRowData> alRowItem = createTableRowData();
                List<String> alRow = new ArrayList<>(alRowItem.size());
                for (TableRowData item : alRowItem) {
                    alRow.add(item.getKey());
                }

                // Walking the titles, not the cells, puts the cells in column order. Example:
                // titles violation, count, penalty with count 3 and penalty 12.5 give the cells of
                // the violation text, "3" and "12.5". A key listed twice in the titles yields its
                // cell twice.
                for (String item : alTitle) {
                    if (alRow.contains(item)) {
                        alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                    }
                }
                return alTableRowData;
            }

            /**
             * penalty goes through String.valueOf(double), so a whole value shows as "50.0", and
             * the default count of 0 shows as "0".
             */
            private ArrayList<TableRowData> createTableRowData() {
                return new ArrayList<>(Arrays.asList(
                        new TableRowData(violation, VIOLATION),
                        new TableRowData(String.valueOf(count), COUNT),
                        new TableRowData(String.valueOf(penalty), PENALTY)
                ));
            }

            /**
             * Cells and titles are paired by these keys, which both createTableRowData and
             * createTitleItem use, so changing a constant changes both sides together.
             */
            public static final String VIOLATION = "violation";
            public static final String COUNT = "count";
            public static final String PENALTY = "penalty";

            /**
             * Single Companion instance; its methods work on the static title list of Violations,
             * not on any one violation.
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
                    alResultTitleItem.add(new TitleItem(context.getString(R.string.violation), VIOLATION));
                    alResultTitleItem.add(new TitleItem(context.getString(R.string.no_of_times), 200, COUNT, ColumnType.INT));
                    alResultTitleItem.add(new TitleItem(context.getString(R.string.penalty), 200, PENALTY, ColumnType.DOUBLE));
                    return alResultTitleItem;
                }

                public ArrayList<TitleItem> getAlTitleItem() {
                    return Violations.alTitleItem;
                }

                /**
                 * Replaces the shared list object itself. getTitleItems later clears and refills
                 * whichever list is current, so a list passed here gets modified.
                 */
                public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                    Violations.alTitleItem = arrayList;
                }

                /**
                 * Rebuilds the shared title list with every column, the violation column first; this report
                 * has no customized column list.
                 */
                public ArrayList<TitleItem> getTitleItems(Context context) {
                    // Clearing first stops repeated calls from stacking duplicate columns. Because
                    // the same list object is returned each time, a caller that kept an earlier
                    // result sees it change.
                    getAlTitleItem().clear();
                    // The violation column is built here with the extra true argument, so the loop
                    // skips the plain violation item from createTitleItem and the column appears
                    // once, giving three columns in all.
                    getAlTitleItem().add(new TitleItem(context.getString(R.string.violation), VIOLATION, true));
                    for (TitleItem item : createTitleItem(context)) {
                        if (!VIOLATION.equals(item.getKey())) {
                            getAlTitleItem().add(item);
                        }
                    }
                    return getAlTitleItem();
                }
            }
        }

        /**
         * Builds this driver's cells in the order of the shared title list. Example: titles
         * driver_name, no_of_speeding, rating for a driver with 2 speedings and rating 4 give the
         * driver name, "2" and "4". adas_event, dms_event and violations have no cell, so no title
         * can show them.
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

            // A title key with no matching cell adds nothing. indexOf finds the one cell per key,
            // since createTableRowData uses each key once.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /**
         * String fields pass through as received, or as "--" and "0" when the JSON leaves them
         * out; int fields become their decimal text.
         */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(driverName, DRIVER),
                    new TableRowData(distance, DISTANCE),
                    new TableRowData(running, RUNNING),
                    new TableRowData(String.valueOf(rating), RATING),
                    new TableRowData(String.valueOf(totalViolation), TOTAL_VIOLATION),
                    new TableRowData(String.valueOf(noOfSpeeding), SPEEDING),
                    new TableRowData(String.valueOf(noOfHarshDriving), HARSH_DRIVING),
                    new TableRowData(String.valueOf(noOfIdling), IDLING)
            ));
        }

        /**
         * Each key equals the JSON name of its field and is also matched against the Header names
         * of the customized report in getTitleItems.
         */
        public static final String DRIVER = "driver_name";
        public static final String DISTANCE = "distance";
        public static final String RUNNING = "running";
        public static final String RATING = "rating";
        public static final String TOTAL_VIOLATION = "total_violation";
        public static final String SPEEDING = "no_of_speeding";
        public static final String HARSH_DRIVING = "no_of_harsh_driving";
        public static final String IDLING = "no_of_idling";

        /**
         * Single Companion; its methods act on the static title list of ValmeDorSummary, not on an
         * instance.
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
                alResultTitleItem.add(new TitleItem(context.getString(R.string.driver), DRIVER));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 200, DISTANCE, ColumnType.DOUBLE));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.running), 200, RUNNING, ColumnType.DURATION));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.rating), 120, RATING, ColumnType.INT));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.violations), 200, TOTAL_VIOLATION, ColumnType.INT));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.overspeed), 200, SPEEDING, ColumnType.INT));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.harsh_driving), 200, HARSH_DRIVING, ColumnType.INT));
                alResultTitleItem.add(new TitleItem(context.getString(R.string.idling), 200, IDLING, ColumnType.INT));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                return ValmeDorSummary.alTitleItem;
            }

            /**
             * Replaces the shared list object; the next getTitleItems call clears and refills
             * whichever list is current.
             */
            public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
                ValmeDorSummary.alTitleItem = arrayList;
            }

            /**
             * Rebuilds the shared title list: the driver_name column always comes first, then the other
             * columns in the order the customized report lists them.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                // Clears the one shared list, so any result this method returned earlier changes
                // too.
                getAlTitleItem().clear();

                // The driver column is added before, and apart from, the customized list, so it
                // shows even when that list does not name driver_name.
                getAlTitleItem().add(new TitleItem(context.getString(R.string.driver), DRIVER, true));
                // Only the Header names are used, and their order becomes the column order; an
                // empty customized list leaves just the driver column.
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                // Takes driver_name out so it is not added a second time below; remove(Object)
                // drops only its first occurrence.
                alCustomizedItem.remove(DRIVER);

                // Local list of every possible column. It shadows the static alTitleItem, which
                // this method reaches only through getAlTitleItem.
                ArrayList<TitleItem> alTitleItem = createTitleItem(context);
                List<String> alTitle = new ArrayList<>(alTitleItem.size());
                for (TitleItem item : alTitleItem) {
                    alTitle.add(item.getKey());
                }

                // Names with no matching column, such as adas_event, are skipped. Example: names
                // rating, driver_name, no_of_idling give the columns driver_name, rating,
                // no_of_idling.
                for (String item : alCustomizedItem) {
                    if (alTitle.contains(item)) {
                        getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                    }
                }
                // Returns the shared list itself, so getTableRowData of every ValmeDorSummary now
                // uses these columns.
                return getAlTitleItem();
            }
        }
    }
}
