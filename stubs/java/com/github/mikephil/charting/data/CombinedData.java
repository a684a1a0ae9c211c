package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's CombinedData: line data and bar data shown on one chart. Its data
 * sets are the line sets followed by the bar sets.
 */
public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    /** The line data and bar data that are set, in that order. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<>();
        if (mLineData != null) all.add(mLineData);
        if (mBarData != null) all.add(mBarData);
        return all;
    }

    /** A combined chart's highlight names the data (index into getAllData) and the set within it. */
    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
        if (highlight == null) return null;
        List<BarLineScatterCandleBubbleData<?>> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) return null;
        return all.get(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }

    @Override
    public void calcMinMax() {
        mDataSets = new ArrayList<>();
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        if (mBarData != null) mDataSets.addAll(mBarData.getDataSets());
        super.calcMinMax();
    }
}
