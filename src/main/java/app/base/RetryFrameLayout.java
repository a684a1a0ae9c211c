package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * A FrameLayout that holds a callback for a retry click
 */
public abstract class RetryFrameLayout extends FrameLayout {
    
    /**
     * Callback to be invoked when retry is clicked
     */
    private Function0<Unit> onRetryClick;
    
    /**
     * Subclasses are abstract views, so this two-argument constructor is the one layout inflation
     * uses when the view is declared in XML.
     */
    public RetryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Only stores the callback; invoking it on a retry click is left to subclasses, and null
     * clears it.
     */
    public final void setOnRetryClick(Function0<Unit> onRetryClick) {
        this.onRetryClick = onRetryClick;
    }
    
    public final Function0<Unit> getOnRetryClick() {
        return onRetryClick;
    }
}
