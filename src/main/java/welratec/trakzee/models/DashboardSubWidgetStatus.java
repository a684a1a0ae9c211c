package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One widget slot of the dashboard list; isProgress is true while its data is loading. */
public final class DashboardSubWidgetStatus {
    @SerializedName("widget_id") private int widgetId;
    @SerializedName("is_progress") private boolean isProgress;

    public DashboardSubWidgetStatus(int widgetId) {
        this.widgetId = widgetId;
    }

    public DashboardSubWidgetStatus(int widgetId, boolean isProgress) {
        this.widgetId = widgetId;
        this.isProgress = isProgress;
    }

    /** Bit 2 of mask makes isProgress take its default, false. */
    public DashboardSubWidgetStatus(int widgetId, boolean isProgress, int mask, DefaultConstructorMarker marker) {
        this(widgetId, (mask & 2) != 0 ? false : isProgress);
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public void setProgress(boolean isProgress) {
        this.isProgress = isProgress;
    }
}
