/*
 * A TabLayout that listens to its own tab selection and, once linked to a ViewPager, scales tab
 * spacing to the screen density. setupWithViewPager works out edge and inner margins in pixels and
 * posts applyTabPadding. applyTabPadding walks the tab strip, which is the layout's first child,
 * to clear minimum widths, set horizontal padding and assign margins by position. Each selection
 * runs setSelectTextFont over the TextViews of every tab. The constructor registers the layout as
 * its own OnTabSelectedListener, so selection callbacks arrive without outside wiring.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs),
    TabLayout.OnTabSelectedListener {
    private var context: Context? = context

    init {
        registerTabListener()
    }


    private fun registerTabListener() {
        this.addOnTabSelectedListener(this as OnTabSelectedListener);
    }

    /**
     * Sets both the relative (start/end) and the absolute (left/right) margins, so the same values
     * apply whichever pair the parent reads.
     */
    private fun setItemMargins(params: ViewGroup.MarginLayoutParams, leftMargin: Int, rightMargin: Int) {
        params.marginStart = leftMargin
        params.marginEnd = rightMargin
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
    }

    private fun applyTabPadding(edgeMargin: Int, innerMargin: Int) {

        // Horizontal padding inside each tab is none in fixed mode and 10 px in any other mode.
        val betweenTabs: Int = if (tabMode == MODE_FIXED) 0 else 10

        val slidingTabStrip = getChildAt(0)
        if (slidingTabStrip is ViewGroup) {
            for (i in 0 until slidingTabStrip.childCount) {
                val child = slidingTabStrip.getChildAt(i)
                child.minimumWidth = 0
                child.setPadding(betweenTabs, child.paddingTop, betweenTabs, child.paddingBottom)
                if (child.layoutParams is MarginLayoutParams) {
                    val childCount = slidingTabStrip.childCount

                    val params = child.layoutParams as MarginLayoutParams
                    // The first tab gets the edge margin on its left and the last tab gets it on
                    // its right; every other tab gets the inner margin on both sides. A lone tab
                    // matches the i == 0 branch first, so it gets edge on the left and inner on
                    // the right.
                    if (i == 0) setItemMargins(params, edgeMargin, innerMargin) else if (i == childCount - 1) setItemMargins(
                        params,
                        innerMargin,
                        edgeMargin
                    ) else setItemMargins(params, innerMargin, innerMargin)
                }
            }
            requestLayout()
        }
    }

    private fun setSelectTextFont(selectedPosition: Int) {
        // Resets every TextView directly inside every tab to the normal typeface and zero padding.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        var i = 0
        val count = slidingTabStrip.childCount
        while (i < count) {
            val child = slidingTabStrip.getChildAt(i) as ViewGroup
            var b = 0
            val countChild = child.childCount
            while (b < countChild) {
                val tabChild = child.getChildAt(b)
                if (tabChild is TextView) {
                    tabChild.setTypeface(null, Typeface.NORMAL)
                    tabChild.setPadding(0, 0, 0, 0)

                }
                b++
            }
            i++
        }
    }

    override fun onTabReselected(tab: Tab) {
    }

    override fun onTabSelected(tab: Tab) {
        setSelectTextFont(tab.position)
    }

    override fun onTabUnselected(tab: Tab) {
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        // below line is to set default space between tabs according to screen
        val tabPaddingStart: Int = if (tabCount == 6) 10 else 13
        val tabPaddingEnd: Int = if (tabCount == 6) 10 else 13
        val tabPaddingStartEnd: Int =
            (tabPaddingStart * context?.resources?.displayMetrics?.density!!).toInt()
        val tabPaddingTopEnd: Int =
            (tabPaddingEnd * context?.resources?.displayMetrics?.density!!).toInt()


        // on below line we are setting padding for our all tabs.
        this.post { applyTabPadding(tabPaddingStartEnd, tabPaddingTopEnd) }
    }
}
