/*
 * Drives a table with fixed headers inside a FixTableLayout: a title row built from mTitle, a left
 * column list (LeftHeaderAdapter) showing each row's first cell, and the main RecyclerView, bound
 * to this adapter, showing every column of each row. Horizontal scrolling of the title, body and
 * bottom strips is kept in step, and vertical scrolling of the main list is copied to the left
 * list with scrollBy. Rows enter through addRows, which appends to both the displayed rows (data)
 * and the filter source (originalRows). The Filter rebuilds a list from originalRows and hands it
 * to setRows, which replaces data. Header clicks toggle a per-column sort state and arrow icon and
 * notify onTitleClickListener. Cell taps in either list reach onCellClickListener only when the
 * cell is clickable and carries both formData and a table.
 */
package report.table

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.widget.ObservableScrollView

import java.util.Hashtable
import java.util.Locale

import report.overview.adapter.CellViewHolder
import android.view.View.OnScrollChangeListener
import report.overview.model.TitleItem
import report.overview.adapter.CellBackgrounds

import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FormData
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData
import welratec.trakzee.widget.DashboardLabelTextView

/**
 * tableLayout must contain every view id looked up below, and mTitle must hold at least one entry
 * because index 0 sizes and labels the left column.
 */
@SuppressLint("ClickableViewAccessibility")
class TableOverviewAdapter(
    private val tableLayout: FixTableLayout,
    private val mTitle: ArrayList<TitleItem>
) :
    RecyclerView.Adapter<CellViewHolder>(), Filterable {

    /**
     * Each lookup is resolved once at construction; an id missing from tableLayout yields null,
     * which throws NullPointerException when it is stored in these non-null properties.
     */
    private val swipeRefresh: SwipeRefreshLayout = tableLayout.findViewById(R.id.swipe_refresh)
    private val titleScroll: ObservableScrollView = tableLayout.findViewById(R.id.titleView)
    private val bottomScroll: ObservableScrollView = tableLayout.findViewById(R.id.bottomView)
    private val leftViews: RecyclerView = tableLayout.findViewById(R.id.leftViews)
    private val mainRecycler: RecyclerView = tableLayout.findViewById(R.id.recyclerView)
    private val leftTopContainer: ViewGroup = tableLayout.findViewById(R.id.left_top_view)
    private val leftBottomContainer: ViewGroup = tableLayout.findViewById(R.id.left_bottom_view)
    private val mainScroll: ObservableScrollView = tableLayout.findViewById(R.id.hs_main)
    private val topCheckboxContainer: ViewGroup = tableLayout.findViewById(R.id.viewTopCheckbox)
    private val checkboxGroup: Group = tableLayout.findViewById(R.id.groupCheckbox)

    /**
     * Holds the header text view that the latest header click made bold.
     */
    private var selectedTitleView: DashboardLabelTextView? = null
    /**
     * Receives the column index, its title and a text view; the left header passes its own text
     * view, while title-row clicks pass null.
     */
    private var onTitleClickListener: (
        (
        Int,
        String,
        TextView?
    ) -> Unit
    )? = null

    /**
     * Called after each main row is bound, with that row's text and image views in column order,
     * so a caller can restyle them last.
     */
    private var onRowBoundListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? =
        null
    /**
     * Called at the end of each left-column bind with the text, icon and whole cell view.
     */
    private var onLeftCellBoundListener: ((Int, TextView, ImageView, View) -> Unit)? = null
    /**
     * Guards originalRows, which addRows changes on the UI thread while Filter.performFiltering
     * reads it on a worker thread.
     */
    private val lock = Any()
    /**
     * Rows currently shown by both adapters; cell i of each row belongs to column mTitle[i], and
     * each row needs at least mTitle.size cells or binding throws.
     */
    private var data = arrayListOf<ArrayList<TableData>>()
    /**
     * Every row added so far; filtering reads it but never changes it, so clearing the query
     * brings every row back.
     */
    private val originalRows = arrayListOf<ArrayList<TableData>>()
    /**
     * A row passes a non-empty query when any extractor's text contains it; with no extractors,
     * any non-empty query yields zero rows.
     */
    private val textExtractors = ArrayList<TextExtractor<ArrayList<TableData>>>()
    /**
     * Per-column sort direction keyed by column index: the first click stores false (up arrow),
     * and each later click flips it, so three clicks give false, true, false.
     */
    private val sortStates = Hashtable<Int, Boolean>()
    private val sortOrders = Hashtable<Int, Boolean>()
    /**
     * The left header's icon is added first, then one icon per title in mTitle order, so title i's
     * icon sits at index i + 1.
     */
    private val sortIcons = ArrayList<ImageView>()
    /**
     * Only while true does scrolling change whether pull-to-refresh is enabled.
     */
    private var canRefresh = false

    /**
     * Layout managers are set before the adapters, and buildHeaders runs last because it installs
     * the left column's adapter.
     */
    init {
        swipeRefresh.isEnabled = false
        swipeRefresh.setOnRefreshListener { onRefresh() }

        val layoutManager = LinearLayoutManager(tableLayout.context)
        mainRecycler.layoutManager = layoutManager
        leftViews.layoutManager = LinearLayoutManager(tableLayout.context)

        // SingleTapListener makes the detector report true only when a tap ends, which onLeftTouch
        // uses to tell taps from drags.
        val mGestureDetector = GestureDetector(tableLayout.context, SingleTapListener())
        leftViews.setOnTouchListener { view, event -> onLeftTouch(mGestureDetector, view, event) }

        // Keeps the title, body and bottom rows scrolled to the same horizontal offset.
        val scrollSync = object : OnScrollChangeListener {
            // Each branch moves the two other strips to the scrolled view's x and y; a view that
            // is not one of the three fields falls through every branch and changes nothing.
            override fun onScrollChange(
                view: View,
                x: Int,
                y: Int,
                oldX: Int,
                oldY: Int
            ) {
                when (view) {
                    titleScroll -> {
                        mainScroll.scrollTo(x, y)
                        bottomScroll.scrollTo(x, y)
                    }

                    mainScroll -> {
                        titleScroll.scrollTo(x, y)
                        bottomScroll.scrollTo(x, y)
                    }

                    bottomScroll -> {
                        mainScroll.scrollTo(x, y)
                        titleScroll.scrollTo(x, y)
                    }
                }
            }
        }

        bottomScroll.setScrollChangeListener(scrollSync)
        mainScroll.setScrollChangeListener(scrollSync)
        titleScroll.setScrollChangeListener(scrollSync)

        mainRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Copying dy keeps the left column's rows lined up with the main rows, which works
            // because both lists use tableLayout.cellHeight for every row.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                leftViews.scrollBy(0, dy)
                // Pull-to-refresh is enabled only while the first visible row is row 0, so it
                // never fires from the middle of the list.
                if (canRefresh) {
                    val firstItem = layoutManager.findFirstVisibleItemPosition()
                    swipeRefresh.isEnabled = firstItem == 0
                }
            }
        })

        // Set after the layout manager so the list can lay out rows as soon as data arrives.
        mainRecycler.adapter = this

        // The bottom strip and the bottom-left cell are shown or hidden together, following
        // hasBottomSection.
        if (tableLayout.hasBottomSection()) {
            bottomScroll.visibility = View.VISIBLE
        } else {
            bottomScroll.visibility = View.GONE
        }

        if (!tableLayout.hasBottomSection()) {
            leftBottomContainer.visibility = View.GONE
        } else {
            leftBottomContainer.visibility = View.VISIBLE
        }

        buildHeaders()
    }

    // In right-to-left layouts the title row is scrolled to its left edge and then to its right edge.
    private fun relayoutForDirection() {
        val config = tableLayout.context.resources.configuration
        if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // The left scroll runs on the next main-thread pass, and the right scroll runs 300 ms
            // later.
            Handler(Looper.getMainLooper()).post { scrollTitleLeft() }
            Handler(Looper.getMainLooper()).postDelayed({ scrollTitleRight() }, 300)
        }
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Appends rather than replaces; originalRows is changed under the lock because a filter may be
     * reading it at the same time.
     */
    fun addRows(mData: ArrayList<ArrayList<TableData>>) {
        data.addAll(mData)
        synchronized(lock) { originalRows.addAll(mData) }
        mainRecycler.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()

        // Posted to tableLayout's queue, so the right-to-left title scroll runs after the current
        // changes rather than during this call.
        tableLayout.post { relayoutForDirection() }

        // Both lists return to the first row together so the left column and body start aligned.
        mainRecycler.scrollToPosition(0)
        leftViews.scrollToPosition(0)
        mainRecycler.invalidate()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    private fun scrollTitleRight() {
        titleScroll.fullScroll(View.FOCUS_RIGHT)
    }

    private fun scrollTitleLeft() {
        titleScroll.fullScroll(View.FOCUS_LEFT)
    }


    /**
     * Arguments are the row position, table, cell, its isSubTable and isFrom flags, and its
     * formData; it is invoked only for a clickable cell whose formData and table are both
     * non-null.
     */
    private var onCellClickListener: (
        (
        Int,
        Table?,
        TableData,
        Boolean,
        Boolean,
        FormData
    ) -> Unit
    )? = null

    /**
     * Builds the top-left title cell, the bottom-left cell, the checkbox visibility, the left
     * adapter and then one title cell for every mTitle entry, including index 0. Widths come from
     * dp, so a width of 100 on a display with density 2.0 gives 200 px.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildHeaders() {
        val leftWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mTitle[0].width.toFloat(),
            titleScroll.context.resources.displayMetrics
        ).toInt()
        // The checkbox column has a fixed width of 60 dp.
        val checkboxWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60f, titleScroll.context.resources.displayMetrics
        ).toInt()

        val checkboxInflater = LayoutInflater.from(leftTopContainer.context)
        val topLeftView = checkboxInflater.inflate(R.layout.table_checkbox, leftTopContainer, false)
        val titleItemView =
            checkboxInflater.inflate(R.layout.item_table_dashboard_title, leftTopContainer, false)

        titleItemView.layoutParams =
            ViewGroup.LayoutParams(leftWidthPx, tableLayout.headerCellHeight.toInt())
        titleItemView.background = CellBackgrounds.topLeftBackground(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.getCornerRadius()
        )
        topLeftView.background = CellBackgrounds.topLeftBackground(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.getCornerRadius()
        )
        // The checkbox header gets the same rounded top-left background as the title cell.
        topCheckboxContainer.background = CellBackgrounds.topLeftBackground(
            tableLayout.dividerColorHeader,
            tableLayout.horizontalHeaderBackgroundColor,
            tableLayout.getCornerRadius()
        )
        topLeftView.layoutParams =
            ViewGroup.LayoutParams(checkboxWidthPx, tableLayout.headerCellHeight.toInt())

        // Only the title cell is placed in the top-left container.
        leftTopContainer.addView(titleItemView)

        val leftTitleText =
            titleItemView.findViewById<DashboardLabelTextView>(android.R.id.text1)
        val leftSortIcon = titleItemView.findViewById<ImageView>(R.id.iv_sort)
        val leftTitleRoot = titleItemView.findViewById<RelativeLayout>(R.id.lay_title)
        leftTitleRoot.gravity = Gravity.CENTER
        leftTitleText.text = mTitle[0].title
        leftTitleText.gravity = Gravity.CENTER
        leftTitleText.setTextColor(tableLayout.horizontalHeaderTextColor)
        sortIcons.add(leftSortIcon)

        // The bottom-left cell has the left column's width and the header's height.
        val bottomLeftView =
            LayoutInflater.from(leftBottomContainer.context)
                .inflate(R.layout.item_table, leftBottomContainer, false) as LinearLayout
        bottomLeftView.layoutParams =
            ViewGroup.LayoutParams(leftWidthPx, tableLayout.headerCellHeight.toInt())
        bottomLeftView.background =
            CellBackgrounds.bottomBackground(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)
        leftBottomContainer.addView(bottomLeftView)
        bottomLeftView.findViewById<TextView>(android.R.id.text1)
            .setTextColor(tableLayout.bottomHeaderTextColor)
        bottomLeftView.gravity = Gravity.CENTER_HORIZONTAL

        // The group and the top checkbox container are always shown or hidden together.
        if (tableLayout.isCheckboxVisible()) {
            checkboxGroup.visibility = View.VISIBLE
            topCheckboxContainer.visibility = View.VISIBLE
        } else {
            checkboxGroup.visibility = View.GONE
            topCheckboxContainer.visibility = View.GONE
        }

        // Installed here, so the left column has no adapter until buildHeaders has run.
        leftViews.adapter = LeftHeaderAdapter()

        // The title scroll's first child must be a LinearLayout, or this cast throws
        // ClassCastException.
        val titleChild = titleScroll.getChildAt(0) as LinearLayout

        // The tag is [index as string, title]. The click toggles that column's sort state and
        // notifies the listener if the column is sortable, then bolds the clicked title, sets its
        // arrow and clears every other title.
        val headerClickListener = fun(v: View) {
            val tag = v.tag as Array<*>
            val clickedIndex = tag[0].toString().toInt()

            // A column that is not sortable never gets an entry in sortStates, so it is still
            // bolded but gets no arrow.
            if (mTitle[clickedIndex].isSortable) {
                sortStates[clickedIndex] =
                    if (!sortStates.containsKey(clickedIndex)) false else !sortStates[clickedIndex]!!
                Log.e(
                    "bLast",
                    "onTitleClick: " + sortStates[clickedIndex]!!
                )
                onTitleClickListener?.invoke(tag[0].toString().toInt(), tag[1].toString(), null)
            }

            for (j in 0 until titleChild.childCount) {
                val titleItem = titleChild.getChildAt(j)
                val titleText =
                    titleItem.findViewById<DashboardLabelTextView>(android.R.id.text1)
                val sortImage = titleItem.findViewById<ImageView>(R.id.iv_sort)

                // Child j matches mTitle[j] because the titles were added in mTitle order.
                if (tag[0].toString().toInt() == j) {
                    titleText.typeface = Typeface.DEFAULT_BOLD
                    selectedTitleView = titleText
                    // Null here means the column was never toggled, so its icon is left unchanged.
                    if (sortStates[clickedIndex] != null) {
                        val icon =
                            if (sortStates[clickedIndex]!!) R.drawable.ic_sort_drop_down_arrow else R.drawable.ic_sort_drop_up_arrow
                        sortImage.setImageResource(icon)
                    }
                } else {
                    titleText.typeface = Typeface.DEFAULT
                    sortImage.setImageResource(0)
                }

                // Clicking title 0 leaves the left header's style alone; any other title clears
                // its bold text and arrow.
                if (tag[0].toString().toInt() != 0) {
                    leftTitleText.typeface = Typeface.DEFAULT
                    leftSortIcon.setImageResource(0)
                }
            }
        }

        // This handler uses key 0, the same key as title cell 0, so the left header and the first
        // title share one sort direction.
        leftTopContainer.setOnClickListener { view ->
            if (mTitle[0].isSortable) {
                sortStates[0] = if (!sortStates.containsKey(0)) false else !sortStates[0]!!
                if (sortStates[0] != null) {
                    val icon =
                        if (sortStates[0]!!) R.drawable.ic_sort_drop_down_arrow else R.drawable.ic_sort_drop_up_arrow
                    leftSortIcon.setImageResource(icon)
                }
                Log.e(
                    "bLast",
                    "onTitleClick: " + sortStates[0]!!
                )
                onTitleClickListener?.invoke(0, mTitle[0].title, leftTitleText)
            }

            // The left header is bolded even when the first column is not sortable.
            leftTitleText.typeface = Typeface.DEFAULT_BOLD
            selectedTitleView = leftTitleText

            // Clears the bold text and arrow of every title cell, including title 0.
            for (j in 0 until titleChild.childCount) {
                val titleItem = titleChild.getChildAt(j)
                val titleText =
                    titleItem.findViewById<DashboardLabelTextView>(android.R.id.text1)
                val sortImage = titleItem.findViewById<ImageView>(R.id.iv_sort)

                sortImage.setImageResource(0)
                titleText.typeface = Typeface.DEFAULT
            }
        }

        // Each title cell is sized from its own dp width and the header height, and its tag
        // records the index and title that the click handler reads.
        for (i in 0 until mTitle.size) {
            val titleItem =
                LayoutInflater.from(titleScroll.context)
                    .inflate(R.layout.item_table_dashboard_title, titleScroll, false)
            val widthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mTitle[i].width.toFloat(),
                titleScroll.context.resources.displayMetrics
            ).toInt()
            titleItem.layoutParams =
                ViewGroup.LayoutParams(widthPx, tableLayout.headerCellHeight.toInt())
            val titleText = titleItem.findViewById<DashboardLabelTextView>(android.R.id.text1)
            val sortImage = titleItem.findViewById<ImageView>(R.id.iv_sort)
            titleText.text = mTitle[i].title
            titleText.setTextColor(tableLayout.horizontalHeaderTextColor)
            sortIcons.add(sortImage)
            titleChild.addView(titleItem)

            titleItem.background = CellBackgrounds.titleBackground(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor,
                tableLayout.getCornerRadius()
            )
            titleItem.setOnClickListener(headerClickListener)
            titleItem.tag = arrayOf(i.toString(), mTitle[i].title)
        }
    }


    /**
     * Stores the given list itself, not a copy, and refreshes both adapters.
     */
    private fun setRows(list: ArrayList<ArrayList<TableData>>) {
        data = list
        mainRecycler.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    private fun onRefresh() {
    }

    /**
     * Every event goes to the gesture detector. When it reports a finished tap, the left cell
     * under the finger is clicked; any other event is passed to the main list, so dragging the
     * left column scrolls the body, and onScrolled then scrolls the left column. Returning true
     * keeps leftViews from handling the event itself.
     */
    private fun onLeftTouch(
        mGestureDetector: GestureDetector,
        view: View?,
        event: MotionEvent
    ): Boolean {
        if (mGestureDetector.onTouchEvent(event)) {
            val childView = leftViews.findChildViewUnder(event.x, event.y)
            if (childView != null && mGestureDetector.onTouchEvent(event)) {
                // Only the first cell of the tapped row is checked for clickability.
                if (data[leftViews.getChildAdapterPosition(childView)]
                        .isNotEmpty()
                ) {
                    if (data[leftViews.getChildAdapterPosition(childView)][0].isClickable) {
                        val cellData =
                            data[leftViews.getChildAdapterPosition(childView)][0]
                        // A missing formData or table ends the tap without a callback, and the
                        // event still counts as consumed.
                        val form = cellData.formData ?: return true
                        val table =
                            cellData.table ?: return true
                        onCellClickListener?.invoke(
                            leftViews.getChildAdapterPosition(childView),
                            table,
                            cellData,
                            cellData.isSubTable,
                            cellData.isFrom,
                            form
                        )
                    }
                }
            }
        } else {
            mainRecycler.onTouchEvent(event)
        }
        return true
    }

    fun setCellClickListener(
        listener: ((
            Int,
            Table?,
            TableData,
            Boolean,
            Boolean,
            FormData
        ) -> Unit)?
    ) {
        onCellClickListener = listener
    }

    /**
     * No bounds check: a position outside data throws IndexOutOfBoundsException.
     */
    fun getRow(position: Int): ArrayList<TableData> {
        return data[position]
    }

    fun getLeftCellBinder() = onLeftCellBoundListener

    /**
     * Every row has the same shape, one horizontal LinearLayout with one cell per column, so
     * viewType is not needed. Each cell combines its column's gravity with vertical centring and
     * takes the column's dp width and cellHeight.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val item = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        for (i in 0 until mTitle.size) {
            val cell = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_table, parent, false) as LinearLayout
            cell.gravity = mTitle[i].gravity or Gravity.CENTER_VERTICAL
            val widthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mTitle[i].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            cell.layoutParams =
                ViewGroup.LayoutParams(widthPx, tableLayout.cellHeight.toInt())
            item.addView(cell, i)
        }
        return CellViewHolder(item)
    }

    /**
     * Background, text colour, text and icon visibility are set again on every bind, so a recycled
     * holder shows nothing left over from an earlier row.
     */
    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val rowLayout = holder.itemView as LinearLayout
        val textViews = ArrayList<TextView>()
        val icons = ArrayList<ImageView>()
        for (i in 0 until mTitle.size) {
            val cell = rowLayout.getChildAt(i)
            cell.background = CellBackgrounds.cellBackground(
                tableLayout.dividerColor,
                tableLayout.cellBackgroundColor
            )
            val tvMain = cell.findViewById<TextView>(android.R.id.text1)
            val ivMain = cell.findViewById<ImageView>(android.R.id.icon)
            tvMain.setTextColor(tableLayout.cellTextColor)
            tvMain.gravity = mTitle[i].gravity
            // Reads the cell through getRow, so a row shorter than mTitle throws here.
            tvMain.text = getRow(position)[i].value
            textViews.add(tvMain)
            icons.add(ivMain)
            // The highlight colour replaces the normal text colour set just above; a non-clickable
            // cell keeps the normal colour because that colour is reset first.
            if (data[position].isNotEmpty() && data[position][i].isClickable) {
                tvMain.setTextColor(
                    ContextCompat.getColor(
                        tableLayout.context,
                        R.color.color_highlight
                    )
                )
            }
            // An icon cell hides its text; a cell without an icon shows its text and hides the
            // icon, so a recycled holder does not keep a previous row's state.
            if (data[position][i].isIcon) {
                val context = holder.itemView.context
                val imageResId =
                    ImageHelper.getInstance(context).getTableIconResId(data[position][i].icon)
                setCellIcon(imageResId, ivMain, tvMain)
            } else {
                ivMain.visibility = View.GONE
                tvMain.visibility = View.VISIBLE
            }
            // The listener captures the position and column at bind time.
            cell.setOnClickListener { handleCellClick(position, i, it) }
        }
        // Runs after every cell is bound, so its changes override the defaults set above.
        onRowBoundListener?.invoke(position, textViews, icons)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Turns a row into the text that filtering searches.
     */
    interface TextExtractor<T> {
        fun apply(row: T): String
    }


    /**
     * Returns a new Filter on each call. performFiltering copies or filters originalRows under the
     * lock and lowercases both sides with the default locale, so the query "Ab" matches the text
     * "xaBy". An empty query returns a copy, so data never becomes the same list object as
     * originalRows.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredRows = synchronized(lock) { when {
                    charSequence.isEmpty() -> ArrayList(originalRows)
                    else -> originalRows.filter { item ->
                        textExtractors.any { extractor ->
                            extractor.apply(item).lowercase(Locale.getDefault())
                                .contains(charSequence.toString().lowercase(Locale.getDefault()))
                        }
                    }
                } }
                return FilterResults().apply {
                    count = filteredRows.size
                    values = filteredRows
                }
            }

            /**
             * Runs on the UI thread and replaces the displayed rows with the filtered list.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                setRows(filterResults.values as ArrayList<ArrayList<TableData>>)
            }
        }
    }

    /**
     * Shares the outer data, so its row count always equals the main list's; each cell is as wide
     * as mTitle[0] and as tall as a body cell.
     */
    inner class LeftHeaderAdapter : RecyclerView.Adapter<LeftHeaderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftHeaderViewHolder {
            val cell =
                LayoutInflater.from(parent.context).inflate(R.layout.item_table, parent, false)
            val widthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mTitle[0].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            cell.layoutParams = ViewGroup.LayoutParams(widthPx, tableLayout.cellHeight.toInt())
            cell.background = CellBackgrounds.leftBackground(
                tableLayout.dividerColorHeader,
                tableLayout.verticalHeaderBackgroundColor
            )
            (cell as LinearLayout).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            return LeftHeaderViewHolder(cell)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Shows cell 0 of the row through ExtraUtils.getLabel. The text colour and visibility are
         * reset on each bind, clickable cells get the highlight colour, and the caller's binder
         * runs last.
         */
        override fun onBindViewHolder(holder: LeftHeaderViewHolder, position: Int) {
            val tvLeft = holder.itemView.findViewById<TextView>(android.R.id.text1)
            val ivLeft = holder.itemView.findViewById<ImageView>(android.R.id.icon)
            tvLeft.setTextColor(tableLayout.verticalHeaderTextColor)
            tvLeft.gravity = Gravity.START
            tvLeft.text = ExtraUtils.getLabel(
                "3015",
                getRow(position)[0].value
            )
            // A 16 dp left padding on the icon.
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, titleScroll.context.resources.displayMetrics
            ).toInt()
            tvLeft.gravity = Gravity.START
            ivLeft.setPadding(paddingPx, 0, 0, 0)
            if (data[position][0].isIcon) {
                val context = holder.itemView.context
                val imageResId =
                    ImageHelper.getInstance(context).getTableIconResId(data[position][0].icon)
                setCellIcon(imageResId, ivLeft, tvLeft)
            } else {
                ivLeft.visibility = View.GONE
                tvLeft.visibility = View.VISIBLE
            }
            if (data[position][0].isClickable) {
                tvLeft.setTextColor(
                    ContextCompat.getColor(
                        tableLayout.context,
                        R.color.color_highlight
                    )
                )
            }
            val leftCellBinder = getLeftCellBinder()
            leftCellBinder?.invoke(position, tvLeft, ivLeft, holder.itemView)
        }
    }

    inner class LeftHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Applies the same checks as a left-column tap: a non-empty row, a clickable cell, and
     * non-null formData and table; otherwise it does nothing.
     */
    private fun handleCellClick(position: Int, i: Int, v: View) {
        if (data[position].isNotEmpty()) {
            if (data[position][i].isClickable) {
                val formDataToSend =
                    data[position][i].formData ?: return
                val tableToSend =
                    data[position][i].table ?: return
                onCellClickListener?.invoke(
                    position,
                    tableToSend,
                    data[position][i],
                    data[position][i].isSubTable,
                    data[position][i].isFrom,
                    formDataToSend
                )
            }
        }
    }

    /**
     * Shows the icon and hides the text; callers restore the text and hide the icon themselves for
     * cells without an icon.
     */
    protected fun setCellIcon(
        iconRes: Int,
        iconView: ImageView,
        valueView: TextView
    ) {
        iconView.setImageResource(iconRes)
        iconView.visibility = View.VISIBLE
        valueView.visibility = View.GONE
    }

}
