package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Toolbar of the filter and report screens. The screens set its title, menu and navigation
 * click themselves, so it adds nothing to the Material toolbar.
 */
public class CustomToolbar extends MaterialToolbar {

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
