/*
 * Maps the job filter response onto a four-level tree that Gson builds from nested JSON arrays:
 * towns, then each town's zones, each zone's wards and each ward's jobs. Every level carries an
 * int id and a name. Each child list starts empty, so a level sent without children can still be
 * walked without null checks. Status stands beside the tree, and no list in this class holds it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Job filter tree of a company: towns, their zones and wards, and the jobs of each ward. */
public final class JobFilterModel {
    /**
     * The getter returns this list itself, so a screen that changes it changes the parsed tree.
     */
    @SerializedName("town") private ArrayList<Town> town = new ArrayList<>();

    public ArrayList<Town> getTown() {
        return town;
    }

    public void setTown(ArrayList<Town> town) {
        this.town = town;
    }

    /** One town. */
    public static final class Town {
        /**
         * Ids default to 0 and names to "" when the JSON omits them, and this holds at every level
         * of the tree.
         */
        @SerializedName("id") private int id;
        @SerializedName("name") private String name = "";
        @SerializedName("zone") private ArrayList<Zone> zone = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Zone> getZone() {
            return zone;
        }

        public void setZone(ArrayList<Zone> zone) {
            this.zone = zone;
        }
    }

    /** One zone of a town. */
    public static final class Zone {
        @SerializedName("id") private int id;
        @SerializedName("name") private String name = "";
        /**
         * This holds the wards of the zone and stays empty when the key is missing.
         */
        @SerializedName("ward") private ArrayList<Ward> ward = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Ward> getWard() {
            return ward;
        }

        public void setWard(ArrayList<Ward> ward) {
            this.ward = ward;
        }
    }

    /** One ward of a zone. */
    public static final class Ward {
        @SerializedName("id") private int id;
        @SerializedName("name") private String name = "";
        @SerializedName("job") private ArrayList<Job> job = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Job> getJob() {
            return job;
        }

        public void setJob(ArrayList<Job> job) {
            this.job = job;
        }
    }

    /** One job of a ward. */
    public static final class Job {
        /**
         * Jobs here use the keys id and name, unlike JobFilterItem.Job, which uses job_id and
         * job_name, so one class cannot stand in for the other when parsing.
         */
        @SerializedName("id") private int id;
        @SerializedName("name") private String name = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** One job status the filter can select. */
    public static final class Status {
        /**
         * A status has the same id and name shape as the tree levels, but it has no children.
         */
        @SerializedName("id") private int id;
        @SerializedName("name") private String name = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
