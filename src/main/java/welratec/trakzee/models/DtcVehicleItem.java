/*
 * Holds the trouble codes of one vehicle as a tree Gson builds from nested JSON: dtc_data lists
 * groups, each group's second_level lists codes, and each code's third_level lists details with
 * description pairs, symptoms and causes. Every level implements Serializable and holds only
 * strings, ints and lists, so the whole tree can pass through Java serialization. Each list starts
 * empty, so a response that omits a level yields zero children there.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Diagnostic trouble codes of a vehicle, in three levels: group, code and the code's detail.
 */
public final class DtcVehicleItem implements Serializable {
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * Falls back to -- when vehicle_no is absent, while vehicleId falls back to zero.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * The getter hands back this live list, so edits made through it change the item.
     */
    @SerializedName("dtc_data") private ArrayList<DtcData> dtcData = new ArrayList<>();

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

    public ArrayList<DtcData> getDtcData() {
        return dtcData;
    }

    public void setDtcData(ArrayList<DtcData> dtcData) {
        this.dtcData = dtcData;
    }

    /** One DTC group. */
    public static final class DtcData implements Serializable {
        @SerializedName("title") private String title = "";
        /**
         * Each level keeps its heading under the JSON key title and its children under a key named
         * for the next level down.
         */
        @SerializedName("second_level") private ArrayList<DtcSecondLevel> secondLevel = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<DtcSecondLevel> getSecondLevel() {
            return secondLevel;
        }

        public void setSecondLevel(ArrayList<DtcSecondLevel> secondLevel) {
            this.secondLevel = secondLevel;
        }

        /** One trouble code of the group. */
        public static final class DtcSecondLevel implements Serializable {
            @SerializedName("title") private String title = "";
            @SerializedName("third_level") private ArrayList<DtcThirdLevel> thirdLevel = new ArrayList<>();

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ArrayList<DtcThirdLevel> getThirdLevel() {
                return thirdLevel;
            }

            public void setThirdLevel(ArrayList<DtcThirdLevel> thirdLevel) {
                // Replacing a child list swaps the reference; a list already fetched through the
                // getter keeps the old entries.
                this.thirdLevel = thirdLevel;
            }

            /** Detail of a trouble code: its symptoms and possible causes. */
            public static final class DtcThirdLevel implements Serializable {
                @SerializedName("title") private String title = "";
                /**
                 * description holds structured label and value pairs, whereas symptoms and causes
                 * are plain string lists with no labels.
                 */
                @SerializedName("description") private ArrayList<DtcDescription> description = new ArrayList<>();
                @SerializedName("symptoms") private ArrayList<String> symptoms = new ArrayList<>();
                @SerializedName("causes") private ArrayList<String> causes = new ArrayList<>();

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public ArrayList<DtcDescription> getDescription() {
                    return description;
                }

                public void setDescription(ArrayList<DtcDescription> description) {
                    this.description = description;
                }

                public ArrayList<String> getSymptoms() {
                    return symptoms;
                }

                public void setSymptoms(ArrayList<String> symptoms) {
                    this.symptoms = symptoms;
                }

                public ArrayList<String> getCauses() {
                    return causes;
                }

                public void setCauses(ArrayList<String> causes) {
                    this.causes = causes;
                }
            }
        }
    }
}
