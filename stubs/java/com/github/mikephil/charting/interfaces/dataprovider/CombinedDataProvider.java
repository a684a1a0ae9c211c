package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CombinedData;

/**
 * Stand-in for MPAndroidChart's CombinedDataProvider: a chart that shows line and bar data.
 */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider {
    CombinedData getCombinedData();
}
