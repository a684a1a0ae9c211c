package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MPAndroidChart (not served by the registries here): the part of a chart entry that
 * every entry has, a y value with optional attached data and icon.
 */
public abstract class BaseEntry {
    private float y;
    private Object data;
    private Drawable icon;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public BaseEntry(float y, Drawable icon) {
        this.y = y;
        this.icon = icon;
    }

    public BaseEntry(float y, Drawable icon, Object data) {
        this.y = y;
        this.icon = icon;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
