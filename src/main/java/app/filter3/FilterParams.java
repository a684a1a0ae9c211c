package app.filter3;

import java.io.Serializable;

/**
 * Plain holder of filter settings; the setters store values as given, so nothing here keeps
 * minValue at or below maxValue.
 */
public final class FilterParams implements Serializable {

    private int count;
    private String label;
    private boolean enabled;

    private double minValue;
    private double maxValue;

    private String note;

    public final double getMinValue() { return minValue; }
    public final double getMaxValue() { return maxValue; }
    public final int getCount() { return count; }
    public final boolean isEnabled() { return enabled; }
    /**
     * The note is write-only in this class; no getter reads it back.
     */
    public final void setNote(String note) { this.note = note; }

    public final void setMinValue(double v) { this.minValue = v; }
    public final void setMaxValue(double v) { this.maxValue = v; }
    public final void setCount(int v) { this.count = v; }
    public final void setLabel(String s) { this.label = s; }
    public final void setEnabled(boolean b) { this.enabled = b; }
}
