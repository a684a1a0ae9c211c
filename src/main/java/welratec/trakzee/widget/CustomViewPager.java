/*
 * ViewPager whose swipe paging code can switch off. While paging is disabled, both touch hooks
 * return false without consulting the pager.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // When paging is disabled, the pager never intercepts touches, so its children keep
        // receiving them.
        return pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return pagingEnabled && super.onTouchEvent(motionEvent);
    }

    /**
     * This flag affects only touch handling. Changing pages from code goes through ViewPager
     * methods that are not overridden here.
     */
    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
