package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Route of one trip segment for the detail maps: the encoded polyline and where it started and
 * ended.
 */
public final class PathDataModel {

    /** Google encoded polyline of the route. */
    @SerializedName("path_data") private String pathData;
    @SerializedName("start_info") private StartInfo startInfo;
    @SerializedName("end_info") private EndInfo endInfo;

    public String getPathData() {
        return pathData;
    }

    public StartInfo getStartInfo() {
        return startInfo;
    }

    public EndInfo getEndInfo() {
        return endInfo;
    }

    /** Where and when the segment started. */
    public static final class StartInfo {
        @SerializedName("depart_time") private String departTime = "";
        @SerializedName("location") private String location = "";

        public String getDepartTime() {
            return departTime;
        }

        public String getLocation() {
            return location;
        }
    }

    /** Where and when the segment ended. */
    public static final class EndInfo {
        @SerializedName("reached_time") private String reachedTime = "";
        @SerializedName("location") private String location = "";

        public String getReachedTime() {
            return reachedTime;
        }

        public String getLocation() {
            return location;
        }
    }
}
