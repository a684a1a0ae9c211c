package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart's IPieDataSet.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();

    PieDataSet.ValuePosition getXValuePosition();

    PieDataSet.ValuePosition getYValuePosition();

    float getValueLinePart1Length();

    float getValueLinePart2Length();
}
