package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF: a float x/y pair. getInstance and recycleInstance keep
 * the library's pooled-object calls; here each instance is simply a new object.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance() {
        return new MPPointF();
    }

    public static MPPointF getInstance(MPPointF copy) {
        return copy == null ? new MPPointF() : new MPPointF(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF instance) {
        // Nothing is pooled in the stand-in.
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
