/*
 * Gson target for a snapshot reply: a numeric request time and two strings. An absent request_time
 * leaves the primitive long at 0, and absent strings stay empty rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class SnapShotResponse {
    @SerializedName("request_time")
    private long requestTime;
    @SerializedName("functionality")
    private String functionality = "";
    @SerializedName("link")
    private String link = "";

    public final String getFunctionality() {
        return this.functionality;
    }

    public final String getLink() {
        return this.link;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
