package com.welratec.report.overview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll change to one listener, so the title, body and
 * bottom rows of a table can follow each other.
 */
public class ObservableScrollView extends HorizontalScrollView {
    private View.OnScrollChangeListener scrollChangeListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(View.OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, x, y, oldX, oldY);
        }
    }
}
