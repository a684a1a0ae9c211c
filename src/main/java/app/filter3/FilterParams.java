/*
 * Holds a filter's count, label, enabled flag, minimum and maximum values and note as a
 * Serializable object set and read through plain accessors; label and note have setters but no
 * getters here.
 */
package app.filter3;

import java.io.Serializable;

public final class FilterParams implements Serializable {

    private int count;
    private String label;
    private boolean enabled;

    /**
     * Both bounds are stored as given; neither setter checks its value against the other bound.
     */
    private double minValue;
    private double maxValue;

    private String note;

    public final double getMinValue() { return minValue; }
    public final double getMaxValue() { return maxValue; }
    public final int getCount() { return count; }
    public final boolean isEnabled() { return enabled; }
    public final void setNote(String note) { this.note = note; }

    public final void setMinValue(double minValue) { this.minValue = minValue; }
    public final void setMaxValue(double maxValue) { this.maxValue = maxValue; }
    public final void setCount(int count) { this.count = count; }
    public final void setLabel(String label) { this.label = label; }
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }
}
