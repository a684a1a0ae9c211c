/*
 * A form row that shows a label beside a vertical column of check boxes, one per string given to
 * setValueCheckBoxes, with dividers between and below. Construction reads styled attributes into
 * fields and then builds the view tree. setValueCheckBoxes clears and rebuilds that tree, so check
 * boxes exist only after it is called. The index-based accessors find boxes by child position in
 * valueLayout, which matches the index into valueCheckBoxes. Checked-state changes from every box
 * go to the single listener set with setOnValueCheckChangeListener.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.detail.componentes.LabelTextView
import com.welratec.report.detail.componentes.ReportCheckBox
import com.welratec.report.detail.componentes.InfoDialog
import com.gentrax.gentrax.R.color
import com.gentrax.gentrax.R.dimen
import com.gentrax.gentrax.R.drawable
import com.gentrax.gentrax.R.styleable

class ReportDetailCheckBox(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Only one listener is held, and setting a new one replaces the old. Existing boxes use the
     * new one, since onValueCheckedChanged reads this field on each change.
     */
    private var onValueCheckChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var labelText: String? = null
    private var labelToolTipText: String? = null
    private var labelBackgroundColor: Int = 0
    private var borderColor: Int = 0
    private var labelTextColor: Int = 0
    private var labelView: LabelTextView? = null
    private var valueLayout: LinearLayout? = null
    private var valueTextColor: Int = 0
    private var showAsterisk: Boolean = false
    private var labelTextGravity: Int = 0
    /**
     * Its size decides how many boxes are built and how far every index loop runs. It is empty at
     * construction, so the first build creates no boxes.
     */
    private var valueCheckBoxes: ArrayList<String> = ArrayList()

    /**
     * Attributes must be read first because initView builds the label from labelText, the colours
     * and the gravity.
     */
    init {
        readAttributes(attrs)
        initView(context)
    }

    /**
     * The weights split the row: the label takes 0.7 and the check box column 0.3 of a weightSum
     * of 1, while the divider has no weight. createLabel and createValueCheckBoxes must run before
     * the addView calls because they assign the fields being added.
     */
    private fun createContentLayout(context: Context): LinearLayout {
        val layout = LinearLayout(context)
        layout.orientation = HORIZONTAL
        layout.weightSum = 1f
        createLabel(context)
        createValueCheckBoxes(context)
        layout.addView(labelView)
        layout.addView(createDivider(context))
        layout.addView(valueLayout)
        return layout
    }

    private fun showTooltip(context: Context, anchor: View) {
        // A tap on the label opens an InfoDialog only when the tooltip text is set and not empty;
        // this path requires labelText to be set as well.
        labelToolTipText?.let {
            if (it.isNotEmpty()) {
                InfoDialog(context, labelText!!, it).show()
            }
        }
    }

    private fun createLabel(context: Context) {
        val labelHeight = getDimensionPx(dimen.labelHeight)
        labelView = LabelTextView(
            context,
            null
        )
        labelView = labelView!!.apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, labelHeight, 0.7f)
            setTextColor(labelTextColor)
            setAsteriskMark(showAsterisk)
            text = labelText
            gravity = labelTextGravity
            applyStyle()
            setOnClickListener { showTooltip(context, it) }
        }
    }

    private fun createValueCheckBoxes(context: Context) {
        val layout = LinearLayout(context)
        valueLayout = layout
        valueLayout = valueLayout!!.apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f)
        }
        // Each box gets a generated id and its position as its tag, so the tag equals its index in
        // valueCheckBoxes and among valueLayout's children.
        for (index in 0 until valueCheckBoxes.size) {
            val checkBox = ReportCheckBox(
                context,
                null
            )
            checkBox.apply {
                setButtonDrawable(drawable.checkbox)
                id = ViewCompat.generateViewId()
                tag = index
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(valueTextColor)
                text = valueCheckBoxes[index]
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val margin = getDimensionPx(dimen.checkBoxMargin)
                // Only the last box gets a bottom margin. For example, with three boxes, indexes 0
                // and 1 get top and left margins, and index 2 also gets the bottom one, leaving
                // space below the column.
                if (index == valueCheckBoxes.size - 1){
                    layoutParams.setMargins(margin, margin, 0, margin)
                } else {
                    layoutParams.setMargins(margin, margin, 0, 0)
                }
                this.layoutParams = layoutParams
                setupView()
            }
            valueLayout!!.addView(checkBox)
            // Each change is routed through onValueCheckedChanged, which passes the box and its
            // new state to whatever listener is set at that moment.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onValueCheckedChanged(
                    buttonView,
                    isChecked
                )
            }
        }
    }

    private fun onValueCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onValueCheckChangeListener?.onCheckedChanged(buttonView, isChecked)
    }

    /**
     * The vertical divider between label and check boxes fills the row height, and its width comes
     * from dividerSize.
     */
    private fun createDivider(context: Context): View {
        return View(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                width = getPixelValueFromDp()
            }
            setBackgroundColor(ContextCompat.getColor(context, color.divider))
        }
    }

    private fun getPixelValueFromDp(): Int {
        return getDimensionPx(dimen.dividerSize)
    }

    /**
     * Builds the whole tree: the content row, then a horizontal divider under it whose height is
     * dividerSize. It is called from init and again by setValueCheckBoxes after removeAllViews,
     * which replaces labelView and valueLayout with new views.
     */
    private fun initView(context: Context) {
        orientation = LinearLayout.VERTICAL
        val divider = View(context).apply {
            (layoutParams) = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                height = getPixelValueFromDp()
            }
            setBackgroundColor(ContextCompat.getColor(context, color.divider))
        }

        addView(createContentLayout(context))
        addView(divider)
    }

    /**
     * Dimension resources are converted to pixels and truncated; for example, 12.6px becomes 12.
     */
    private fun getDimensionPx(dimen: Int): Int = resources.getDimension(dimen).toInt()

    /**
     * Each missing attribute falls back to a colour resource or to CENTER_VERTICAL gravity.
     * recycle runs in finally, so the TypedArray is released even if a read fails; in that case
     * fields read so far keep their values and the rest keep their defaults.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.ReportDetailCheckBox).apply {
                try {
                    labelText =
                        getString(styleable.ReportDetailCheckBox_labelText)

                    labelTextColor = getColor(
                        styleable.ReportDetailCheckBox_labelTextColor,
                        ContextCompat.getColor(context, color.labelTextColor)
                    )

                    labelToolTipText = getString(styleable.ReportDetailCheckBox_labelToolTipText)

                    labelBackgroundColor = getInt(
                        styleable.ReportDetailCheckBox_labelBackgroundColor,
                        ContextCompat.getColor(context, color.labelBackgroundColor)
                    )

                    borderColor = getInt(
                        styleable.ReportDetailCheckBox_borderColor,
                        ContextCompat.getColor(context, color.borderColor)
                    )

                    labelTextGravity = getInt(
                        styleable.ReportDetailCheckBox_labelTextGravity,
                        Gravity.CENTER_VERTICAL
                    )

                    valueTextColor = getColor(
                        styleable.ReportDetailCheckBox_valueTextColor,
                        ContextCompat.getColor(context, color.valueTextColor)
                    )

                    showAsterisk = getBoolean(styleable.ReportDetailCheckBox_showAsterisk, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    recycle()
                }
            }
    }

    fun getLabelText(): String? = labelText

    fun getLabelTextColor(): Int = labelTextColor

    fun getLabelTextGravity() = labelTextGravity

    /**
     * Collects checked box texts in index order, giving an empty list when nothing is checked or
     * no boxes were set. A box hidden with hideValueCheckBox still counts if it is checked.
     */
    fun getSelectedCheckBox(): ArrayList<String> {
        val list = ArrayList<String>()
        for (index in 0 until valueCheckBoxes.size){
            val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
            if (checkBox.isChecked) list.add(checkBox.text.toString())
        }
        return list
    }

    fun getValueTextColor(): Int = valueTextColor

    /**
     * The index accessors expect an index from 0 until the size of valueCheckBoxes; the child at
     * that position is the box whose tag is the same index.
     */
    fun isValueChecked(index: Int): Boolean {
        val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
        return checkBox.isChecked
    }

    fun hideValueCheckBox(index: Int) {
        val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
        checkBox.visibility = View.GONE
    }

    fun setValueChecked(index: Int, isChecked: Boolean) {
        val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
        checkBox.isChecked = isChecked
    }

    fun showValueCheckBox(index: Int) {
        val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
        checkBox.visibility = View.VISIBLE
    }

    /**
     * The label setters update both the field and the current label view, so the value survives a
     * rebuild through setValueCheckBoxes, since createLabel reads the fields.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelView!!.text = labelText
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        labelTextColor =color
        labelView!!.setTextColor(color)
    }

    fun setLabelTextGravity(gravity: Int) {
        labelTextGravity = gravity
        labelView?.gravity = gravity
    }

    /**
     * The value is only stored; showTooltip reads it at tap time, so no view update is needed.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        this.labelToolTipText = labelToolTipText
    }

    fun setOnValueCheckChangeListener(onValueCheckChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.onValueCheckChangeListener = onValueCheckChangeListener
    }

    /**
     * The list is kept by reference, not copied. With more than one value, the rebuilt label gets
     * the same 0.7 weight but WRAP_CONTENT height, plus top and left padding, so it sits at the
     * top instead of filling the fixed label height.
     */
    fun setValueCheckBoxes(valueCheckBoxes: ArrayList<String>) {
        this.valueCheckBoxes = valueCheckBoxes
        removeAllViews()
        initView(context)

        if (valueCheckBoxes.size > 1) {
            val margin = resources.getDimension(dimen.checkBoxMargin)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f)
            labelView?.layoutParams = layoutParams
            labelView?.setPadding(margin.toInt(), margin.toInt(), 0, 0)
        }
    }

    /**
     * The colour is stored for later rebuilds and applied to every current box.
     */
    fun setValueTextColor(@ColorInt color: Int) {
        valueTextColor = color
        for (index in 0 until valueCheckBoxes.size){
            val checkBox = valueLayout!!.getChildAt(index) as ReportCheckBox
            checkBox.setTextColor(color)
        }
    }
}
