package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gentrax.gentrax.R.styleable

/**
 * A RecyclerView that can be given an 'Empty View' to show when it has no items.
 */
class BaseRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private var emptyView: ViewGroup? = null

    @IdRes
    private var emptyViewId: Int = 0


    /**
     * This Observer is attached to the adapter when [setAdapter] is called. It listens
     * for data changes and checks if any views need to be swapped.
     */
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
        // Every kind of adapter change re-checks whether the list is empty.
        override fun onChanged() {
            updateEmptyViewVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateEmptyViewVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateEmptyViewVisibility()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateEmptyViewVisibility()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            updateEmptyViewVisibility()
        }
    }

    init {
        readAttributes(attrs)
    }




    /**
     * Read custom XML attributes.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // Without XML attributes no empty view id is cached, but the layout setup below still
        // runs.
        if (attrs != null) {

            val ta = context.theme
                .obtainStyledAttributes(attrs, styleable.BaseRecyclerView, 0, 0)

            try {
                emptyViewId = ta.getResourceId(
                    styleable.BaseRecyclerView_emptyView, 0
                )

            } finally {
                ta.recycle()
            }
        }
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Every time the view is attached, the empty view is looked up by its cached id
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewId != 0) {
            // Searched only within the parent's subtree. A non-zero id replaces any view given
            // earlier through setEmptyView. Visibility is not refreshed here.
            emptyView = ((parent as ViewGroup)
                .findViewById(emptyViewId))
        }
    }

    /**
     * Moves the data observer from the previous adapter to the new one.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)


        // The observer stays on one adapter at a time. Visibility is refreshed once the new
        // adapter is set.
        oldAdapter?.unregisterAdapterDataObserver(observer)

        adapter?.registerAdapterDataObserver(observer)
        updateEmptyViewVisibility()

    }



    /**
     * Set a View to replace the current RecyclerView when there are no items to display,
     * or the Adapter is empty.
     * This [BaseRecyclerView] keeps the [emptyView] reference
     * because it's needed whenever the Adapter's data changes.
     *
     * @param view The 'Empty View' to swap for the [BaseRecyclerView].
     */
    fun setEmptyView(view: ViewGroup) {
        emptyView = view
        updateEmptyViewVisibility()
    }

    /**
     * Shows the empty view and hides the list when there is no adapter or it has no items.
     */
    private fun updateEmptyViewVisibility() {
        // Without an empty view, the list's own visibility is never changed here.
        if (emptyView == null) {
            return
        }
        val adapter = getAdapter()

        // A missing adapter counts as empty, the same as one with zero items.
        val showEmptyView = adapter == null || adapter.itemCount == 0

        if (showEmptyView) {
            emptyView!!.visibility = View.VISIBLE

        } else {
            emptyView!!.visibility = View.GONE

        }

        if (showEmptyView) {
            visibility = View.GONE

        } else {
            visibility = View.VISIBLE

        }
    }
}
