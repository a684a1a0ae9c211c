package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend. The stand-in chart draws no legend; the settings are kept.
 */
public class Legend extends ComponentBase {
    private boolean mWordWrapEnabled = false;

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
