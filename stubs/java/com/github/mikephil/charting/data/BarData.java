package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData: the bar series of a chart, their bar width (in x units)
 * and grouping of bars that share an x.
 */
public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Width of one group: each set's bar plus its bar space, then the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Places the i-th bar of every set side by side in group i: group i starts at
     * fromX + i * groupWidth, and set j's bar is centred in its slot of width barWidth + barSpace,
     * after half the group space. Entries' x values are changed in place.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mDataSets.size() <= 1) return;
        int maxCount = 0;
        for (IBarDataSet set : mDataSets) maxCount = Math.max(maxCount, set.getEntryCount());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < maxCount; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < mDataSets.size(); j++) {
                IBarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount()) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (e != null) e.setX(start + j * (mBarWidth + barSpace) + (mBarWidth + barSpace) / 2f);
                }
            }
        }
        notifyDataChanged();
    }
}
