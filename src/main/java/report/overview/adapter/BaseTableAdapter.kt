package report.overview.adapter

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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welratec.report.detail.widget.CustomTextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.widget.ObservableScrollView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

import com.gentrax.gentrax.R.drawable
import com.gentrax.gentrax.R.id
import app.binding.CellBinding
import app.binding.CheckboxCellBinding
import app.binding.HeaderCellBinding
import report.overview.model.ColumnType
import report.overview.adapter.CellViewHolder
import android.view.View.OnScrollChangeListener
import report.overview.model.TableRowProvider
import report.overview.model.TitleItem
import report.overview.adapter.CellBackgrounds

/**
 * Adapter for the scrollable body of a FixTableLayout. It also owns the sticky header row, the
 * left column, the optional checkbox column and the bottom row, and keeps their scrolling, sorting
 * and data in step. data is the list on screen. copyItems is the full set that filtering searches.
 */
@SuppressLint("ClickableViewAccessibility")
open class BaseTableAdapter<T : TableRowProvider>(
    private val tableLayout: FixTableLayout,
    private var mTitle: ArrayList<TitleItem>,
    private val alBottomText: ArrayList<TitleItem>,
    private val cornerText: String
) : RecyclerView.Adapter<CellViewHolder>(), Filterable {

    private val swipeRefresh: SwipeRefreshLayout = tableLayout.binding.swipeRefresh
    private val titleView: ObservableScrollView = tableLayout.binding.titleView
    private val bottomView: ObservableScrollView = tableLayout.binding.bottomView
    private val leftView: RecyclerView = tableLayout.binding.leftViews
    private val recyclerView: RecyclerView = tableLayout.binding.recyclerView
    private val leftTopView: ViewGroup = tableLayout.binding.leftTopView
    private val leftBottomView: ViewGroup = tableLayout.binding.leftBottomView
    private val horizontalScroll: ObservableScrollView = tableLayout.binding.hsMain
    private val checkboxView: RecyclerView = tableLayout.binding.rvCheckbox
    private val checkboxHeaderView: LinearLayout = tableLayout.binding.viewTopCheckbox
    private val checkboxGroup: Group = tableLayout.binding.groupCheckbox
    private var dateFormat: String = "MM-dd-yyyy"
    private var refreshEnabled = false
    private val lock = Any()
    private var data: ArrayList<T> = ArrayList()
    private val copyItems: ArrayList<T> = ArrayList()
    private val filterConsumers: ArrayList<FilterConsumer<T>> = ArrayList()
    private var onLeftItemClick: ((Int, T) -> Unit)? = null
    private var onCornerClick: ((Int, String, TextView) -> Unit)? = null
    private var onSortChanged: ((Int, String, Boolean) -> Unit)? = null
    private var onTitleClick: ((Int, String, String, TextView) -> Unit)? = null
    private var onRowBound: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? = null
    private var onHeaderBound: ((Int, TextView, ImageView, View) -> Unit)? = null
    private var onCheckboxChanged: ((Int, T, Boolean) -> Unit)? = null
    private var onHeaderTextBound: ((TextView, Int) -> Unit)? = null
    private val htSorting = HashMap<Int, Boolean>()
    private val htCheck = Hashtable<Int, Boolean>()
    private val headerSortIcons = ArrayList<ImageView>()
    private val searchColumns = ArrayList<Int>()
    private var selectedTextView: CustomTextView? = null
    private lateinit var tvCorner: CustomTextView
    private lateinit var ivCornerSort: AppCompatImageView
    private val headerRow: LinearLayout = titleView.getChildAt(0) as LinearLayout

    /**
     * Initializes scrolling, refresh, and header/bottom view structures.
     */
    init {
        swipeRefresh.isEnabled = false
        swipeRefresh.setOnRefreshListener { this.onRefresh() }

        val layoutManager: LinearLayoutManager = LinearLayoutManager(tableLayout.context)
        recyclerView.layoutManager = layoutManager
        leftView.layoutManager = LinearLayoutManager(tableLayout.context)
        checkboxView.layoutManager = LinearLayoutManager(tableLayout.context)

        // TapListener makes the detector report single taps. Touches it does not claim are
        // forwarded to the body by onLeftTouch and onCheckboxTouch, so dragging the side columns
        // still scrolls the table.
        val generalGestureDetector =
            GestureDetector(tableLayout.context, TapListener())
        leftView.setOnTouchListener { v: View?, event: MotionEvent ->
            this.onLeftTouch(
                generalGestureDetector, v, event
            )
        }
        checkboxView.setOnTouchListener { v: View?, event: MotionEvent ->
            this.onCheckboxTouch(
                generalGestureDetector, v, event
            )
        }


        // Title, body and bottom scroll horizontally as one. Whichever of the three reports a
        // scroll is copied to the other two, so dragging any one moves them all.
        val scrollSync = OnScrollChangeListener { v: View, x: Int, y: Int, oldX: Int, oldY: Int ->
            if (v === titleView) {
                horizontalScroll.scrollTo(x, y)
                bottomView.scrollTo(x, y)
            } else if (v === horizontalScroll) {
                titleView.scrollTo(x, y)
                bottomView.scrollTo(x, y)
            } else if (v === bottomView) {
                horizontalScroll.scrollTo(x, y)
                titleView.scrollTo(x, y)
            }
        }


        bottomView.setScrollChangeListener(scrollSync)
        horizontalScroll.setScrollChangeListener(scrollSync)
        titleView.setScrollChangeListener(scrollSync)
        // The body is the only vertical scroll source. Its dy is replayed on the left and checkbox
        // columns so their rows stay level with the body rows.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                leftView.scrollBy(0, dy)
                checkboxView.scrollBy(0, dy)

                // Pull-to-refresh is only re-evaluated while refreshEnabled is set. Otherwise the
                // swipe layout keeps the disabled state from init.
                if (refreshEnabled) {
                    swipeRefresh.isEnabled = (layoutManager.findFirstVisibleItemPosition() == 0)
                }
            }
        })

        // The adapter is attached before buildHeaders runs. buildHeaders reads mTitle[0], so the
        // constructor needs at least one title or it throws.
        recyclerView.adapter = this

        bottomView.visibility = if (tableLayout.hasBottomRow()) View.VISIBLE else View.GONE
        leftBottomView.visibility = if (tableLayout.hasBottomRow()) View.VISIBLE else View.GONE

        buildHeaders()
    }

    /**
     * Replaces current dataset using DiffUtil and updates visible rows.
     */
    private fun swap(newObjects: List<T>?) {
        // A null list means "empty the table" and goes through clearData, which also resets checks
        // and sort state.
        if (newObjects == null) {
            clearData()
        } else {
            synchronized(lock) {
                // The diff must be computed while data still holds the old rows, because the
                // callback reads data for old positions. Clearing data first would make every row
                // look new.
                val diffResult = DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        override fun getNewListSize(): Int {
                            return newObjects.size
                        }

                        override fun getOldListSize(): Int {
                            return data.size
                        }

                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return sameItem(data[oldItemPosition], newObjects.get(newItemPosition))
                        }

                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return sameContent(data[oldItemPosition], newObjects.get(newItemPosition))
                        }
                    })
                // Every incoming row is checked as it is copied in. A null throws
                // IllegalStateException partway through, leaving data partly filled.
                val checked = getCheckedItems()
                data.clear()
                for (newObject in newObjects) {
                    checkItemNotNull(newObject)
                    data.add(newObject)
                }
                recheck(checked)
                // The updates are dispatched only after data holds the new rows, so any rebind the
                // dispatch triggers reads new contents.
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Replaces the search source list using DiffUtil.
     */
    private fun swapSearch(newObjects: List<T>?) {
        // This mirrors swap but replaces copyItems, the source list for filtering. The dispatch
        // still goes to this adapter, which displays data.
        if (newObjects == null) {
            clearData()
        } else {
            synchronized(lock) {
                val diffResult = DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        override fun getNewListSize(): Int {
                            return newObjects.size
                        }

                        override fun getOldListSize(): Int {
                            return copyItems.size
                        }

                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return sameItem(copyItems[oldItemPosition], newObjects.get(newItemPosition))
                        }

                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return sameContent(copyItems[oldItemPosition], newObjects.get(newItemPosition))
                        }
                    })
                copyItems.clear()
                for (newObject in newObjects) {
                    checkItemNotNull(newObject)
                    copyItems.add(newObject)
                }
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Compares the first word of two values in ascending order.
     *
     * @param i Index of the column to compare.
     * @param t1 First row.
     * @param t2 Second row.
     */
    private fun compareWordsAsc(i: Int, t1: T, t2: T): Int {
        val s1 = t1.tableRowData[i].value.split(" ")[0]
        val s2 = t2.tableRowData[i].value.split(" ")[0]
        try {
            return compareValues(s1.toDoubleOrNull(), s2.toDoubleOrNull()).let { if (it != 0) it else s1.compareTo(s2) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Compares duration/time values in ascending order.
     *
     * @param i Index of the column to compare.
     * @param t1 First row.
     * @param t2 Second row.
     */
    private fun compareTimesAsc(i: Int, t1: T, t2: T): Int {
        // Each value gets its own pattern. "12:30" has one colon and parses as HH:mm. "01:02:03"
        // has two and parses as HH:mm:ss.
        val s1 = t1.tableRowData[i].value
        val s2 = t2.tableRowData[i].value

        var isTimeType = 0

        for (index in 0 until s1.length) {
            val c = s1[index]
            if (c.code == ':'.code) {
                isTimeType++
            }
        }

        val timeFormat =
            if (isTimeType == 1) "HH:mm" else "HH:mm:ss"

        val format: DateFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        try {
            val one = parseTime(s1)
            val two = parseTime(s2)
            // A value that does not parse sorts before every parsed value.
            return compareValues(one, two)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Compares date/time values in ascending order using inferred format.
     *
     * @param i Index of the column to compare.
     * @param fieldDataType Column data type.
     * @param t1 First row.
     * @param t2 Second row.
     */
    private fun compareDatesAsc(i: Int, fieldDataType: ColumnType, t1: T, t2: T): Int {
        val s1 = t1.tableRowData[i].value
        val s2 = t2.tableRowData[i].value

        // The pattern is inferred from the first value only and applied to both values.
        val dateTimeFormat = getDateTimePattern(fieldDataType, s1)

        try {
            val format = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
            // A value that parses to null is treated as the current time. Unparseable text throws
            // instead and makes the pair compare as equal.
            val date1 = format.parse(s1) ?: Date()
            val date2 = format.parse(s2) ?: Date()

            return date1.time.compareTo(date2.time)

        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Compares the first word of two values in descending order.
     *
     * @param i Index of the column to compare.
     * @param t1 First row.
     * @param t2 Second row.
     */
    private fun compareWordsDesc(i: Int, t1: T, t2: T): Int {
        val s1 = t1.tableRowData[i].value.split(" ")[0]
        val s2 = t2.tableRowData[i].value.split(" ")[0]
        try {
            // reverse from compareWordsAsc.
            return compareValues(s2.toDoubleOrNull(), s1.toDoubleOrNull()).let { if (it != 0) it else s2.compareTo(s1) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Compares duration/time values in descending order.
     *
     * @param i Index of the column to compare.
     * @param t1 First row.
     * @param t2 Second row.
     */
    private fun compareTimesDesc(i: Int, t1: T, t2: T): Int {
        val s1 = t1.tableRowData[i].value
        val s2 = t2.tableRowData[i].value


        var isTimeType = 0

        for (index in 0 until s1.length) {
            val c = s1[index]
            if (c.code == ':'.code) {
                isTimeType++
            }
        }

        val timeFormat =
            if (isTimeType == 1) "HH:mm" else "HH:mm:ss"

        val format: DateFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        try {
            val one = parseTime(s1)
            val two = parseTime(s2)
            return compareValues(two, one)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun parseTime(s: String): Date? {
        val pattern = if (s.count { it == ':' } == 1) "HH:mm" else "HH:mm:ss"
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(s)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Compares date/time values in descending order using inferred format.
     */
    private fun compareDatesDesc(i: Int, fieldDataType: ColumnType, t1: T, t2: T): Int {
        val s1 = t1.tableRowData[i].value
        val s2 = t2.tableRowData[i].value

        val dateTimeFormat = getDateTimePattern(fieldDataType, s1)

        try {
            val format = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
            val date1 = format.parse(s1) ?: Date()
            val date2 = format.parse(s2) ?: Date()

            return date2.time.compareTo(date1.time)

        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Builds the combined date/time pattern used for parsing and sorting.
     *
     * @param fieldDataType Column data type.
     * @param value Sample value used to infer time format.
     */
    private fun getDateTimePattern(fieldDataType: ColumnType, value: String): String {
        // DATE_TIME joins dateFormat with a time pattern. For example, a value with one colon and
        // "pm" gives "MM-dd-yyyy hh:mm a". DATE uses dateFormat alone. Every other type gets only
        // the time part.
        return when (fieldDataType) {
            ColumnType.DATE_TIME -> {
                var isTimeType = 0

                for (index in 0 until value.length) {
                    val c = value[index]
                    if (c.code == ':'.code) {
                        isTimeType++
                    }
                }
                var defaultFormat = "HH:mm:ss"
                defaultFormat = if (isTimeType == 1) "HH:mm" else "HH:mm:ss" // 24 hour

                // The presence of "am" or "pm" anywhere in the value, in any case, switches to the
                // 12-hour pattern with a marker. The colon count then picks between minutes and
                // seconds.
                if (value.contains("am", ignoreCase = true) || value.contains("pm", ignoreCase = true)) {
                    isTimeType = 0

                    for (index in 0 until value.length) {
                        val c = value[index]
                        if (c.code == ':'.code) {
                            isTimeType++
                        }
                    }
                    defaultFormat = if (isTimeType == 1) "hh:mm a" else "hh:mm:ss a" // 12 hour
                }

                "$dateFormat $defaultFormat"
            }

            ColumnType.DATE -> dateFormat

            else -> {
                var isTimeType = 0

                for (index in 0 until value.length) {
                    val c = value[index]
                    if (c.code == ':'.code) {
                        isTimeType++
                    }
                }
                var defaultFormat = "HH:mm:ss"
                defaultFormat = if (isTimeType == 1) "HH:mm" else "HH:mm:ss" // 24 hour

                if (value.contains("am", ignoreCase = true) || value.contains("pm", ignoreCase = true)) {
                    isTimeType = 0

                    for (index in 0 until value.length) {
                        val c = value[index]
                        if (c.code == ':'.code) {
                            isTimeType++
                        }
                    }
                    defaultFormat = if (isTimeType == 1) "hh:mm a" else "hh:mm:ss a" // 12 hour
                }

                defaultFormat
            }
        }
    }

    /**
     * Empty hook used by the content comparison.
     */
    private fun noOp() {
    }

    /**
     * Builds header views, corner cell, and bottom row cells.
     */
    private fun buildHeaders() {
        // Titles hold widths in dp. Each cell converts them to pixels with the same call, so
        // header, body and bottom cells of a column line up exactly.
        val firstColumnWidth: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mTitle[0].width, titleView.context.resources.displayMetrics
        ).toInt()
        val checkboxColumnWidth: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f, titleView.context.resources.displayMetrics
        ).toInt()

        // cornerBinding gets a background and layout params but is never added to a parent. Only
        // cornerHeaderBinding is shown in the corner.
        val cornerBinding = CheckboxCellBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context),
            leftTopView,
            false
        )

        val cornerHeaderBinding = HeaderCellBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context),
            leftTopView,
            false
        )
        cornerHeaderBinding.root.layoutParams =
            ViewGroup.LayoutParams(firstColumnWidth, tableLayout.headerCellHeight.toInt())
        cornerHeaderBinding.root.setBackground(
            CellBackgrounds.headerCellBackground(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerDividerWidth
            )
        )
        cornerBinding.root.setBackground(
            CellBackgrounds.headerCellBackground(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerDividerWidth
            )
        )
        checkboxHeaderView.setBackground(
            CellBackgrounds.headerCellBackground(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerDividerWidth
            )
        )

        cornerBinding.root.layoutParams =
            ViewGroup.LayoutParams(checkboxColumnWidth, tableLayout.headerCellHeight.toInt())
        leftTopView.addView(cornerHeaderBinding.root)
        tvCorner = cornerHeaderBinding.text1
        ivCornerSort = cornerHeaderBinding.ivSort
        cornerHeaderBinding.layTitle.gravity = Gravity.CENTER
        tvCorner.text = cornerText
        tvCorner.gravity = Gravity.CENTER
        tvCorner.setTextColor(tableLayout.horizontalHeaderTextColor)

        // The corner icon goes in first, so headerSortIcons holds the corner icon at index 0 and
        // then one icon per column. clearData blanks them all.
        headerSortIcons.add(ivCornerSort)

        val cornerBottomBinding = CellBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftBottomView.context),
            leftBottomView,
            false
        )
        cornerBottomBinding.root.layoutParams = ViewGroup.LayoutParams(
            firstColumnWidth, tableLayout.headerCellHeight.toInt()
        )
        cornerBottomBinding.root.setBackground(
            CellBackgrounds.cornerBottomBackground(
                tableLayout.dividerColor,
                tableLayout.bottomHeaderBackgroundColor
            )
        )
        tableLayout.binding.leftBottomView.addView(cornerBottomBinding.root) // bottom corner cell

        val bottomTextView = cornerBottomBinding.text1
        // Bottom texts are used only when there is exactly one per column. Any other count leaves
        // every bottom cell blank.
        cornerBottomBinding.text1.text =
            if (alBottomText.size == mTitle.size) alBottomText[0].title else ""
        bottomTextView.setTextColor(tableLayout.bottomHeaderTextColor)

        cornerBottomBinding.root.gravity = Gravity.CENTER_HORIZONTAL

        checkboxGroup.visibility = if (tableLayout.hasCheckbox()) View.VISIBLE else View.GONE
        checkboxHeaderView.visibility = if (tableLayout.hasCheckbox()) View.VISIBLE else View.GONE

        leftView.adapter = VerticalHeaderAdapter()
        // With checkboxes off, the checkbox column gets an adapter with zero rows, so it shows
        // nothing but still receives scroll calls.
        checkboxView.adapter =
            if (tableLayout.hasCheckbox()) CheckboxAdapter() else EmptyAdapter()
        val headerClickListener1 = View.OnClickListener { v: View -> this.onHeaderClick(v) }
        leftTopView.setOnClickListener { v: View -> this.onCornerClickHandler(v) }
        var progressImg: ImageView
        val size = mTitle.size
        for (i in 0 until size) {
            val headerBinding = HeaderCellBinding.inflate(
                LayoutInflater.from(titleView.context),
                titleView,
                false
            )
            val w = mTitle[i].width
            val columnWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                w,
                titleView.context.resources.displayMetrics
            ).toInt()
            headerBinding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, tableLayout.headerCellHeight.toInt())
            val tv = headerBinding.text1
            progressImg = headerBinding.ivSort
            tv.text = mTitle[i].title
            tv.setTextColor(tableLayout.horizontalHeaderTextColor)
            headerSortIcons.add(progressImg)
            headerRow.addView(headerBinding.root)
            headerBinding.root.setBackground(
                CellBackgrounds.titleCellBackground(
                    tableLayout.dividerColorHeader,
                    tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerDividerWidth
                )
            )
            headerBinding.root.setOnClickListener(headerClickListener1)
            // onHeaderClick reads the column index from element 0 of this tag, so the tag shape
            // must stay [index, title].
            headerBinding.root.setTag(arrayOf<String?>(i.toString(), mTitle[i].title))

            getHeaderTextBinder()?.invoke(tv, i)
            // Searchable column indices are appended on every build. setTitles clears them along
            // with the header views before rebuilding.
            if (mTitle[i].searchable) {
                searchColumns.add(i)
            }
        }

        val firstBottomView = bottomView.getChildAt(0) as LinearLayout
        for (i in 0 until size) {
            val cellBinding = CellBinding.inflate(
                LayoutInflater.from(bottomView.context),
                bottomView,
                false
            )
            val columnWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mTitle[i].width,
                titleView.context.resources.displayMetrics
            )
                .toInt()
            cellBinding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, tableLayout.headerCellHeight.toInt())
            val tv = cellBinding.text1
            tv.text = if (alBottomText.size == mTitle.size) alBottomText[i].title else ""
            tv.setTextColor(tableLayout.bottomHeaderTextColor)
            firstBottomView.addView(cellBinding.root)
            cellBinding.root.setBackground(
                CellBackgrounds.bottomCellBackground(
                    tableLayout.dividerColor,
                    tableLayout.bottomHeaderBackgroundColor
                )
            )
            cellBinding.root.setTag(arrayOf<String?>(i.toString(), mTitle[i].title))
        }
    }

    /**
     * Handles header taps and applies sorting to the tapped column.
     *
     * @param v Header view that was clicked.
     */
    private fun onHeaderClick(v: View) {
        // The tag was set in buildHeaders as [column index, title]. Only element 0 is read here.
        val position =
            (v.getTag() as Array<*>)[0].toString().toInt()
        val oldState = htSorting.get(position)
        // This is the tap cycle for one column. With no entry the tap sorts ascending and
        // buildHeaders/sortByColumn stores false. A stored false gives descending and stores true.
        // A stored true gives ascending again, and so on.
        val firstTap = (oldState == null) || oldState
        sortByColumn(position, firstTap)
    }

    /**
     * Handles corner tap and applies sorting for the first column.
     *
     * @param v Corner view that was clicked.
     */
    private fun onCornerClickHandler(v: View) {
        // The corner cell sorts by column 0 and shares that column's entry in htSorting, so corner
        // taps and column-0 header taps advance the same cycle.
        val cornerPosition = 0
        val oldState = htSorting.get(cornerPosition)
        val firstTap = (oldState == null) || oldState
        sortByColumn(cornerPosition, firstTap)
    }


    /**
     * Returns true when both rows reference the same object or equal values.
     *
     * @param oldItem Row from the current dataset.
     * @param newItem Row from the new dataset.
     */
    private fun sameItem(oldItem: T?, newItem: T?): Boolean {
        // Rows match when they are the same object or equal by equals. A null old row matches only
        // a null new row.
        return oldItem === newItem || (oldItem != null && oldItem == newItem)
    }

    /**
     * Returns true when both rows are null or both are non-null.
     *
     * @param oldItem Row from the current dataset.
     * @param newItem Row from the new dataset.
     */
    private fun sameContent(oldItem: T?, newItem: T?): Boolean {
        // Two non-null rows always count as the same content, because both noOp calls return Unit.
        // Only changes in identity or equality show up as diff moves, inserts or removals. The
        // notifyAdapters call after each sort rebinds everything anyway.
        if (oldItem == null && newItem == null) return true
        if (oldItem == null || newItem == null) return false

        return noOp() == noOp()
    }

    /**
     * Replaces data and notifies all adapters of updates.
     *
     * @param list New list of rows.
     */
    private fun setData(list: ArrayList<T>) {
        val checked = getCheckedItems()
        data = list
        recheck(checked)
        recyclerView.adapter?.notifyDataSetChanged()
        leftView.adapter?.notifyDataSetChanged()
        checkboxView.adapter?.notifyDataSetChanged()

        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Checks are kept by row index, so after data is reordered or filtered they are keyed again to
     * the positions the checked rows now have. A checked row that data no longer shows loses its check.
     */
    private fun recheck(checked: List<T>) {
        htCheck.clear()
        for (item in checked) {
            val position = data.indexOfFirst { it === item }
            if (position >= 0) htCheck[position] = true
        }
    }

    /**
     * Validates that list items are not null.
     *
     * @param o Item to validate.
     */
    private fun checkItemNotNull(o: Any?) {
        checkNotNull(o) { "null items are not allowed" }
    }

    /**
     * Refresh handler; currently a no-op.
     */
    private fun onRefresh() {
        javaClass
    }

    /**
     * Handles left column touch to dispatch item click events.
     */
    private fun onLeftTouch(detector: GestureDetector, v: View?, event: MotionEvent): Boolean {
        // Only events the detector reports as a tap trigger the click. Everything else is passed
        // to the body so it can scroll.
        if (detector.onTouchEvent(event)) {
            val childView = leftView.findChildViewUnder(event.x, event.y)
            if (childView != null && detector.onTouchEvent(event)) {
                if (data.size > 0) {
                    // With no click listener set, the tap is consumed silently.
                    val listener = onLeftItemClick ?: return true
                    listener(leftView.getChildAdapterPosition(childView), data.get(leftView.getChildAdapterPosition(childView)))
                }
            }
        } else {
            recyclerView.onTouchEvent(event)
        }
        return true
    }

    /**
     * Handles checkbox touch to toggle checked state and notify listeners.
     */
    private fun onCheckboxTouch(detector: GestureDetector, v: View?, event: MotionEvent): Boolean {
        // Taps toggle the stored state for the row under the finger. Other events go to the body
        // so the table still scrolls.
        if (detector.onTouchEvent(event)) {
            val childView = checkboxView.findChildViewUnder(event.x, event.y)
            if (childView != null && detector.onTouchEvent(event)) {
                val pos = checkboxView.getChildAdapterPosition(childView)
                // A row seen for the first time is stored as false. Binding normally stores every
                // visible row first, so the toggle branch is the usual path.
                if (htCheck.containsKey(pos)) {
                    htCheck[pos]?.let { getCheckedMap().put(pos, !it) }
                } else {
                    htCheck[pos] = false
                }

                checkboxView.adapter?.notifyDataSetChanged()

                // The callback receives the state after the toggle, and getItem throws if pos is
                // not a valid index into data.
                htCheck[pos]?.let { onCheckboxChanged?.invoke(pos, getItem(pos), it) }
            }
        } else {
            recyclerView.onTouchEvent(event)
        }
        return true
    }

    /**
     * In RTL layouts, scrolls the title row to the left and, after a delay, to the right;
     * then refreshes the layout.
     */
    private fun scrollToStart() {
        // Only in right-to-left layouts, the title row jumps to its left end right away and to its
        // right end about 300 ms later. The body and bottom follow through the scroll sync.
        if (tableLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
        {
            Handler(Looper.getMainLooper()).post {
                scrollToLeft()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToRight()
            },300)
        }
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    private fun scrollToLeft() {
        titleView.fullScroll(View.FOCUS_LEFT)

    }

    private fun scrollToRight() {
        titleView.fullScroll(View.FOCUS_RIGHT)

    }

    /**
     * Adds new rows and refreshes adapters.
     *
     * Side effects: notifies all adapters and resets scroll position.
     */
    fun addData(mData: ArrayList<T>) {
        // New rows go to both lists, so they are shown and included in later filters. No diff is
        // run; the full refresh below redraws everything.
        synchronized(lock) {
            this.data.addAll(mData)
            copyItems.addAll(mData)
        }

        recyclerView.adapter?.notifyDataSetChanged()
        leftView.adapter?.notifyDataSetChanged()
        checkboxView.adapter?.notifyDataSetChanged()

        // Posted so it runs after the refresh above has been laid out.
        tableLayout.post {
            scrollToStart()
        }

        recyclerView.scrollToPosition(0)
        recyclerView.invalidate()

        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Sorts the dataset by the provided comparator, or reverses the lists when the
     * column's sort flag is set.
     *
     * @param i Column index (for tracking sort state).
     * @param comparator Comparator to apply.
     */
    fun sortColumn(i: Int, comparator: Comparator<in T>) {
        val mData: ArrayList<T> = ArrayList(data)
        val mCopyItems: ArrayList<T> = ArrayList(copyItems)


        // A true flag means this column was last sorted by sortByColumn and then flipped. The
        // lists are reversed in place with no diff dispatch, and only the full notifyAdapters
        // refresh follows.
        val b = htSorting.get(i)
        if (b != null && b) {
            synchronized(lock) {
                val checked = getCheckedItems()
                data.reverse()
                copyItems.reverse()
                recheck(checked)
            }
            notifyAdapters()
            return
        }

        Log.e("sort", "sort rev $i")

        // Otherwise both lists are sorted with the given comparator. htSorting is left unchanged
        // here.
        mData.sortWith(comparator)
        mCopyItems.sortWith(comparator)
        swap(mData)
        swapSearch(mCopyItems)
        notifyAdapters()
    }

    /**
     * Sorts the dataset by column type and updates sort indicators.
     *
     * @param i Column index.
     * @param firstTap True for ascending, false for descending.
     */
    fun sortByColumn(i: Int, firstTap: Boolean) {
        // A negative index, such as -1 from indexOfTitle, and columns not marked sortable are
        // ignored with no state change.
        if (i >= 0 && mTitle[i].sortable) {

            // Both lists are sorted as copies and then handed to swap/swapSearch. The diff is
            // worked out against the old contents before they are replaced.
            val mData = ArrayList(data)
            val mCopyItems = ArrayList(copyItems)

            val fieldDataType = mTitle[i].type
            // ---------------------- Sorting in asc. ----------------------
            if (firstTap) {
                when (fieldDataType) {
                    ColumnType.DOUBLE, ColumnType.INT -> {
                        // Values that do not parse as numbers sort as 0.0. For example "n/a" lands
                        // between -1 and 1.
                        if (mData.size > 1) {
                            mData.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o1.tableRowData[i].value.toDoubleOrNull() ?: 0.0, o2.tableRowData[i].value.toDoubleOrNull() ?: 0.0
                                )
                            }
                        }
                        if (mCopyItems.size > 1) {
                            mCopyItems.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o1.tableRowData[i].value.toDoubleOrNull() ?: 0.0, o2.tableRowData[i].value.toDoubleOrNull() ?: 0.0
                                )
                            }
                        }
                    }

                    // Only the text before the first space is compared, as a number when both
                    // parse. "80 km/h" is compared as 80, so "20" sorts before "100".
                    ColumnType.SPEED -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareWordsAsc(i, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    ColumnType.DURATION -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareTimesAsc(i, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    ColumnType.DATE_TIME, ColumnType.DATE, ColumnType.TIME -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareDatesAsc(i, fieldDataType, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    else -> {
                        if (mData.size > 1) {
                            mData.sortWith { o1: T, o2: T ->

                                compareValues(
                                    o1.tableRowData[i].value,
                                    o2.tableRowData[i].value
                                )
                            }
                        }
                        if (mCopyItems.size > 1) {
                            mCopyItems.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o1.tableRowData[i].value,
                                    o2.tableRowData[i].value
                                )
                            }
                        }
                    }
                }
            } else {
                // ----------------- Soring in desc. --------------------
                when (fieldDataType) {
                    ColumnType.DOUBLE, ColumnType.INT -> {
                        if (mData.size > 1) {
                            mData.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o2.tableRowData[i].value.toDoubleOrNull() ?: 0.0, o1.tableRowData[i].value.toDoubleOrNull() ?: 0.0
                                )
                            }
                        }
                        if (mCopyItems.size > 1) {
                            mCopyItems.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o2.tableRowData[i].value.toDoubleOrNull() ?: 0.0, o1.tableRowData[i].value.toDoubleOrNull() ?: 0.0
                                )
                            }
                        }
                    }

                    ColumnType.SPEED -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareWordsDesc(i, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    ColumnType.DURATION -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareTimesDesc(i, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    ColumnType.DATE_TIME, ColumnType.DATE, ColumnType.TIME -> {
                        val comparator = Comparator { t1: T, t2: T ->
                            compareDatesDesc(i, fieldDataType, t1, t2)
                        }
                        mData.sortWith(comparator)
                        mCopyItems.sortWith(comparator)
                    }

                    else -> {
                        if (mData.size > 1) {
                            mData.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o2.tableRowData[i].value,
                                    o1.tableRowData[i].value
                                )
                            }
                        }
                        if (mCopyItems.size > 1) {
                            mCopyItems.sortWith { o1: T, o2: T ->
                                compareValues(
                                    o2.tableRowData[i].value,
                                    o1.tableRowData[i].value
                                )
                            }
                        }
                    }
                }
            }

            swap(mData)
            swapSearch(mCopyItems)
            notifyAdapters()

            // onSortChanged runs before onTitleClick. Both run after the new order has been
            // dispatched, so a listener reading getItems sees sorted rows.
            onSortChanged?.invoke(i, mTitle[i].key, firstTap)

            onTitleClick?.invoke(i, cornerText, mTitle[i].key, tvCorner)

            updateSortIcons(i, firstTap)


            // The flag is flipped after sorting, so the next tap on this column reverses
            // direction. This follows the cycle described in onHeaderClick.
            val b = htSorting.get(i)
            htSorting.put(i, if ((b == null)) false else !b)
        }
    }

    /**
     * Sorts by the column in a saved order and leaves the column's tap state as the taps to that order
     * would, so the next tap on it turns the order.
     *
     * @param i Column index.
     * @param isAscending True for ascending, false for descending.
     */
    fun restoreSort(i: Int, isAscending: Boolean) {
        sortByColumn(i, isAscending)
        if (i >= 0 && mTitle[i].sortable) htSorting.put(i, !isAscending)
    }

    /**
     * Updates header sort icons based on the current sort column.
     *
     * @param sortedColumnIndex Currently sorted column.
     * @param isAscending True if ascending.
     */
    private fun updateSortIcons(sortedColumnIndex: Int, isAscending: Boolean) {
        // The corner mirrors column 0. It shows the arrow and bold text only when column 0 is the
        // sorted one.
        val sortArrow =
            if (isAscending) drawable.ic_sort_drop_up_arrow else drawable.ic_sort_drop_down_arrow

        val headerCount = headerRow.childCount
        for (j in 0 until headerCount) {
            val headerCell = headerRow.getChildAt(j)
            val tv =
                headerCell.findViewById<CustomTextView>(android.R.id.text1)
            val iv =
                headerCell.findViewById<ImageView>(id.sortIcon)

            if (sortedColumnIndex == j) {
                tv.typeface = Typeface.DEFAULT_BOLD
                selectedTextView = tv
                iv.setImageResource(sortArrow)
            } else {
                tv.typeface = Typeface.DEFAULT
                // Resource 0 clears the image, so only the sorted column shows an arrow.
                iv.setImageResource(0) //don't show sort arrow for others
            }
            if (sortedColumnIndex == 0) {
                tvCorner.typeface = Typeface.DEFAULT_BOLD
                ivCornerSort.setImageResource(sortArrow)
            } else {
                tvCorner.typeface = Typeface.DEFAULT
                ivCornerSort.setImageResource(0) //don't show sort arrow for others
            }
        }
    }

    /**
     * Clears all rows and resets sort indicators and adapters.
     */
    fun clearData() {
        // A table with no rows, shown or behind a search, returns early, so sort icons, bold header
        // text and htSorting are left as they are.
        if (data.isEmpty() && copyItems.isEmpty()) {
            return
        }
        synchronized(lock) {
            // The count is captured before clearing because notifyItemRangeRemoved needs the old
            // size.
            val size: Int = getItemCount()
            data.clear()
            copyItems.clear()
            // Checked states are keyed by row index, so they are dropped with the rows. Otherwise
            // they would mark whatever rows take those positions next.
            getCheckedMap().clear()
            notifyItemRangeRemoved(0, size)
        }
        for (progressImg in headerSortIcons) {
            progressImg.setImageResource(0)
        }
        if (selectedTextView != null) {
            selectedTextView!!.typeface = Typeface.DEFAULT
        }
        htSorting.clear()

        notifyAdapters()
    }

    /**
     * Returns indices of columns flagged as searchable.
     */
    fun getSearchColumns(): ArrayList<Int> {
        return searchColumns
    }

    /**
     * Returns the backing map of checked row indices.
     */
    fun getCheckedMap(): Hashtable<Int, Boolean> {
        return htCheck
    }

    /**
     * Returns the row data at the provided position.
     *
     * @param position Row index.
     */
    fun getItem(position: Int): T {
        return data.get(position)
    }

    /**
     * Returns the current dataset list.
     */
    fun getItems(): ArrayList<T> {
        return data
    }

    /**
     * Returns the column titles the table shows.
     */
    fun getTitles(): ArrayList<TitleItem> {
        return mTitle
    }

    /**
     * Finds the index of a column by its key.
     *
     * @param keyItem Column key.
     */
    fun indexOfTitle(keyItem: String): Int {
        for (i in mTitle.indices) {
            if (mTitle[i].key == keyItem) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the current left column binding callback.
     */
    fun getHeaderBinder(): ((Int, TextView, ImageView, View) -> Unit)? {
        return onHeaderBound
    }

    /**
     * Returns the current checkbox binding callback.
     */
    fun getCheckboxBinder(): ((Int, T, Boolean) -> Unit)? {
        return onCheckboxChanged
    }

    /**
     * Returns the header text binding callback.
     */
    fun getHeaderTextBinder(): ((TextView, Int)-> Unit)? {
        return onHeaderTextBound
    }

    /**
     * Returns all checked rows.
     */
    fun getCheckedItems(): ArrayList<T> {
        val items = ArrayList<T>()
        // Keys are row positions in data; sorting and filtering key them again to the rows' new
        // positions.
        for (entry in htCheck.entries) {
            if (entry.value) {
                items.add(getItem(entry.key))
            }
        }
        return items
    }

    /**
     * Returns the current row count.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the row index used as the view type.
     */
    override fun getItemViewType(i: Int): Int {
        // Each position is its own view type. onCreateViewHolder therefore runs per row position
        // and never shares a holder between rows, so every row builds its own cells.
        return i
    }

    /**
     * Notifies all table adapters that data changed.
     */
    fun notifyAdapters() {
        recyclerView.adapter?.notifyDataSetChanged()
        checkboxView.adapter?.notifyDataSetChanged()
        leftView.adapter?.notifyDataSetChanged()
    }


    /**
     * Binds a row of text views to row data and applies merged-row rules.
     *
     * @param holder Row view holder.
     * @param i Row index.
     */
    override fun onBindViewHolder(holder: CellViewHolder, i: Int) {
        val rowView = holder.itemView as LinearLayout

        val textViews: ArrayList<TextView> = ArrayList<TextView>()
        val iconViews: ArrayList<ImageView> = ArrayList<ImageView>()

        val size = mTitle.size
        for (j in 0 until size) {
            val cellView = rowView.getChildAt(j)
            val tv = cellView.findViewById<TextView>(android.R.id.text1)
            val iv = cellView.findViewById<ImageView>(android.R.id.icon)

            // When a row's first cell is marked merged, column 0 keeps its views as they are,
            // column 1 shows the caption, and the other columns are hidden. Together they read as
            // one wide cell.
            if (getItem(i).tableRowData[0].merged == true) {
                if (j > 0) {
                    if (j == 1) {
                        tv.visibility = View.VISIBLE
                        iv.visibility = View.GONE
                        tv.setTextColor(tableLayout.customCellTextColor)
                        tv.text = getItem(i).tableRowData[0].caption
                    } else {
                        tv.visibility = View.GONE
                        iv.visibility = View.GONE
                    }
                    cellView.setBackgroundColor(tableLayout.customCellBackgroundColor)
                }
            } else {
                // Normal rows reset background, text visibility, color and gravity on every bind.
                // This keeps the state consistent even though each position has its own holder.
                cellView.setBackground(
                    CellBackgrounds.cellBackground(
                        tableLayout.dividerColor,
                        tableLayout.cellBackgroundColor
                    )
                )
                tv.visibility = View.VISIBLE
                tv.setTextColor(tableLayout.cellTextColor)
                tv.gravity = mTitle.get(j).gravity
                tv.text = getItem(i).tableRowData[j].value
            }
            textViews.add(tv)
            iconViews.add(iv)
        }

        // The lists come in column order, so index j in either list is column j.
        onRowBound?.invoke(i, textViews, iconViews)
    }

    /**
     * Creates row cell views for the main table region.
     *
     * @param parent Parent view group.
     * @param i View type position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CellViewHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        val size = mTitle.size
        for (j in 0 until size) {
            val binding = CellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Vertical centering is always added to the column's own gravity.
            binding.root.gravity = Gravity.CENTER_VERTICAL or mTitle.get(j).gravity
            val width = mTitle.get(j).width
            val columnWidth: Int =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width, parent.context.resources.displayMetrics
                ).toInt()
            binding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, tableLayout.cellHeight.toInt())
            row.addView(binding.root, j)
        }

        return CellViewHolder(row)
    }





    /**
     * Resets header views and rebuilds headers for new column titles.
     */
    fun setTitles(alTitle: ArrayList<TitleItem>) {
        // The corner, header row, bottom corner and bottom row are cleared before rebuilding,
        // along with the sort icons and searchable columns.
        leftTopView.removeAllViews()
        (titleView.getChildAt(0) as LinearLayout).removeAllViews()
        leftBottomView.removeAllViews()
        (bottomView.getChildAt(0) as LinearLayout).removeAllViews()
        headerSortIcons.clear()
        searchColumns.clear()
        mTitle = alTitle
        buildHeaders()
        notifyAdapters()
        notifyDataSetChanged()
    }

    /**
     * Sets the date pattern used when sorting date columns.
     *
     * @param dateFormate Date format.
     */
    fun setDateFormat(dateFormate: String) {
        dateFormat = dateFormate
    }

    /**
     * Registers filter consumers.
     *
     * @param filterConsumer Consumers to add.
     */
    fun addFilterConsumer(vararg filterConsumer: FilterConsumer<T>) {
        filterConsumers.addAll(listOf(*filterConsumer))
    }


    /**
     * Returns a filter that matches rows whose searchable columns contain the query.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var filteredList = ArrayList<T>()
                // An empty query, or a table with no searchable columns, returns a copy of the
                // whole set.
                val source = synchronized(lock) { ArrayList<T>(copyItems) }
                if (charSequence.isNotEmpty() && !searchColumns.isEmpty()) {
                    for (item in source) {
                        for (searchColumn in searchColumns) {
                            // Matching is case-insensitive using Locale.ROOT. The break adds a row
                            // once even when several columns match.
                            if (item.tableRowData[searchColumn].value.lowercase(Locale.ROOT).contains(
                                    charSequence.toString().lowercase(Locale.ROOT)
                                )
                            ) {
                                filteredList.add(item)
                                break
                            }
                        }
                    }
                } else {
                    filteredList = ArrayList<T>(source)
                }
                val results = FilterResults()
                results.count = filteredList.size
                results.values = filteredList
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                val mData =
                    filterResults.values as ArrayList<T>
                // Only data is replaced, so copyItems keeps every row and the next query searches
                // the full set again.
                setData(mData)
            }
        }
    }

    /**
     * Shows the icon and hides the text.
     *
     * @param res Icon resource id.
     * @param imageView ImageView to update.
     * @param textView TextView to hide.
     */
    fun showSortIcon(res: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(res)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    /**
     * Registers a callback to bind left column cells.
     *
     * @param binder Callback with row index and cell views.
     */
    fun setHeaderBinder(binder: ((Int, TextView, ImageView, View) -> Unit)?) {
        onHeaderBound = binder
    }

    /**
     * Registers a callback to bind each row's text/icon views.
     *
     * @param binder Row binder callback.
     */
    fun setRowBinder(binder: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)?) {
        onRowBound = binder
    }

    /**
     * Registers a checkbox-change callback.
     *
     * @param binder Callback when checkbox state changes.
     */
    fun setCheckboxBinder(binder: ((Int, T, Boolean) -> Unit)?) {
        onCheckboxChanged = binder
    }

    /**
     * Sets the listener for taps on left column rows.
     *
     * @param listener Item click callback.
     */
    fun setItemClickListener(listener: ((Int, T) -> Unit)?) {
        onLeftItemClick = listener
    }

    /**
     * Sets the callback for sort state changes.
     *
     * @param listener Callback with column index, column key, and ascending flag.
     */
    fun setSortListener(listener: ((Int, String, Boolean) -> Unit)?) {
        onSortChanged = listener
    }

    /**
     * Stores the corner callback; this adapter does not invoke it.
     *
     * @param listener Callback with column index, text, and TextView.
     */
    fun setCornerClickListener(listener: ((Int, String, TextView) -> Unit)?) {
        onCornerClick = listener
    }

    /**
     * Sets the callback invoked after a column has been sorted.
     *
     * @param listener Callback with column index, corner text, column key, and TextView.
     */
    fun setTitleClickListener(listener: ((Int, String, String, TextView) -> Unit)?) {
        onTitleClick = listener
    }

    companion object {}


    /**
     * Minimal empty checkbox column used when checkboxes are disabled.
     */
    inner class EmptyAdapter : RecyclerView.Adapter<CheckboxHolder>() {
        override fun onBindViewHolder(holder: CheckboxHolder, position: Int) {
            // Intentionally no binding for empty checkbox column.
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxHolder {
            val cellBinding = CheckboxCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CheckboxHolder(cellBinding)
        }

        override fun getItemCount(): Int = 0
    }

    class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Filter consumer registered through [addFilterConsumer].
     */
    interface FilterConsumer<T>


    inner class VerticalHeaderHolder(val binding: CellBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Left-edge vertical header adapter that tracks the first column.
     */
    inner class VerticalHeaderAdapter : RecyclerView.Adapter<VerticalHeaderHolder>() {
        override fun onBindViewHolder(holder: VerticalHeaderHolder, i: Int) {
            val tv = holder.binding.text1
            val tag = holder.binding.icon
            tv.setTextColor(tableLayout.verticalHeaderTextColor)
            tv.text = getItem(i).tableRowData[0].value

            tv.gravity = Gravity.START
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                titleView.context.resources.displayMetrics
            ).toInt()
            tv.gravity = Gravity.START

            // Only the icon gets the 16 dp start padding. The text gravity is set to start twice
            // with nothing in between.
            tag.setPadding(padding, 0, 0, 0)
            getHeaderBinder()?.invoke(i, tv, tag, holder.binding.root)
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): VerticalHeaderHolder {
            val cellBinding = CellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val w = mTitle[0].width
            val columnWidth: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                w,
                parent.context.resources.displayMetrics
            ).toInt()
            cellBinding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, tableLayout.cellHeight.toInt())
            cellBinding.root.setBackground(
                CellBackgrounds.verticalHeaderBackground(
                    tableLayout.dividerColorHeader,
                    tableLayout.verticalHeaderBackgroundColor
                )
            )
            cellBinding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            return VerticalHeaderHolder(cellBinding)
        }

        /**
         * The left column and checkbox column count from data, so they always have as many rows as
         * the body.
         */
        override fun getItemCount(): Int = data.size
    }

    inner class CheckboxHolder(val binding: CheckboxCellBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Adapter for checkbox column rows.
     */
    inner class CheckboxAdapter : RecyclerView.Adapter<CheckboxHolder>() {
        override fun onBindViewHolder(holder: CheckboxHolder, i: Int) {
            val checkbox = holder.binding.checkbox

            // A row with no stored state binds unchecked and is recorded as false, so after
            // binding every shown row has an entry.
            val values = htCheck.get(i)
            val isChecked =
                if ((values == null)) false else values
            checkbox.isChecked = isChecked
            getCheckedMap().put(i, checkbox.isChecked)
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): CheckboxHolder {
            val cellBinding = CheckboxCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val columnWidth: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                tableLayout.binding.titleView.context.resources.displayMetrics
            ).toInt()
            cellBinding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, tableLayout.cellHeight.toInt())
            cellBinding.root.setBackground(
                CellBackgrounds.verticalHeaderBackground(
                    tableLayout.dividerColorHeader,
                    tableLayout.verticalHeaderBackgroundColor
                )
            )

            return CheckboxHolder(cellBinding)
        }

        override fun getItemCount(): Int = data.size
    }


}
