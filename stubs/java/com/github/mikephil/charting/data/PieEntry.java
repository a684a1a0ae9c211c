package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry: one slice, its value (the y) and label.
 */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public PieEntry copy() {
        return new PieEntry(getY(), label, getData());
    }
}
