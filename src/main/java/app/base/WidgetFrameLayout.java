package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import welratec.trakzee.models.WidgetBean;

/**
 * A FrameLayout that can display widget data and handle retry
 */
public abstract class WidgetFrameLayout extends FrameLayout {
    
    /**
     * Widget data
     */
    private WidgetBean widgetData;
    
    /**
     * Callback when data needs to be fetched
     */
    private Function2<? super Integer, ? super Integer, Unit> onFetch;
    
    /**
     * Callback when retry is clicked
     */
    private Function1<? super Integer, Unit> onRetryClick;
    
    /**
     * Two-argument constructor used by layout inflation; all fields start null until their setters
     * run.
     */
    public WidgetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Set widget data
     */
    public abstract void setData(WidgetBean widgetBean);
    
    /**
     * Set callback for when data needs to be fetched
     */
    public final void setOnFetch(Function2<? super Integer, ? super Integer, Unit> onFetch) {
        // The two Integer arguments are passed through unnamed; this class never calls onFetch
        // itself.
        this.onFetch = onFetch;
    }
    
    /**
     * Set callback for when retry is clicked
     */
    public final void setOnRetryClick(Function1<? super Integer, Unit> onRetryClick) {
        this.onRetryClick = onRetryClick;
    }
    
    /**
     * Stays null until setWidgetData is called; setData is abstract and may or may not update this
     * field.
     */
    public final WidgetBean getWidgetData() {
        return widgetData;
    }
    
    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }
    
    public final Function2<Integer, Integer, Unit> getOnFetch() {
        // Unchecked cast that only narrows the wildcard; the stored object is returned unchanged,
        // or null if never set.
        return (Function2<Integer, Integer, Unit>) onFetch;
    }
    
    public final Function1<Integer, Unit> getOnRetryClick() {
        return (Function1<Integer, Unit>) onRetryClick;
    }
}
