package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter: value v is labelled with the text at
 * index round(v); a value outside the list gets an empty label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) mValues = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length) {
            return "";
        }
        return mValues[index];
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        mValues = values != null ? values : new String[0];
    }
}
