/*
 * Claims single-tap-up events, so GestureDetector.onTouchEvent returns true when a tap ends.
 */
package report.table

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
