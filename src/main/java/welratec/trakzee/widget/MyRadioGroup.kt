/*
 * A linear layout that acts as a radio group over any Checkable views inside it, however deeply
 * they are nested. Each view that comes in through addView is registered: Checkables get a click
 * listener, and ViewGroups are searched recursively. A click checks the clicked view, unchecks all
 * the others, stores its id and notifies the single listener.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat

class MyRadioGroup : LinearLayoutCompat {
    /**
     * Stays 0 until a registered child is clicked.
     */
    private var checkedId = 0
    private var context: Context? = null
    private var checkedChangeListener: OnCheckedChangeListener? = null
    var mCheckables: ArrayList<View> = ArrayList()


     constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context;
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
          this.context = context;
    }

    fun registerChild(child: View) {
        if (child is Checkable) {
            mCheckables.add(child)
            // This replaces any click listener the child already had. Clicking a view that is
            // already checked still notifies the listener again.
            child.setOnClickListener { v: View? ->
                for (i in mCheckables.indices) {
                    val checkable = mCheckables[i] as Checkable
                    // This is an identity check, because v is the clicked view itself.
                    if (checkable === v) {
                        checkable.isChecked = true
                        checkedId = mCheckables[i].id
                        if (checkedChangeListener != null) {
                            checkedChangeListener!!.onCheckedChanged(checkedId)
                        }
                    } else {
                        checkable.isChecked = false
                    }
                }
            }
        } else if (child is ViewGroup) {
            registerChildren(child)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Every child, whether inflated or added in code, passes through here, and that is how
        // registration starts.
        registerChild(child)
    }

    fun registerChildren(child: ViewGroup) {
        val count = child.childCount
        for (i in 0 until count) {
            val grandChild = child.getChildAt(i)
            registerChild(grandChild)
        }
    }

    val checkedRadioButtonId: Int
        get() = checkedId

    fun setOnCheckedChangeListener(checkedChangeListener: OnCheckedChangeListener) {
        this.checkedChangeListener = checkedChangeListener
    }
    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedId: Int)
    }
}
