package welratec.trakzee.models;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/** One dash cam snapshot clip; the adapter keeps the first frame it loaded in bitmap. */
public final class DashCamSnapshotItem {
    @SerializedName("snap_shot_url") private String snapShotUrl = "";
    @SerializedName("inserted_time") private String insertedTime = "--";
    /** Frame loaded for the thumbnail; not part of the JSON. */
    private Bitmap bitmap;

    public String getSnapShotUrl() {
        return snapShotUrl;
    }

    public void setSnapShotUrl(String snapShotUrl) {
        this.snapShotUrl = snapShotUrl;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
