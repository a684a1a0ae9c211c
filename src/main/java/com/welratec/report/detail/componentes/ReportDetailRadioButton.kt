/*
 * Builds a labelled form row whose value is chosen from a list of radio options. The view is a
 * vertical LinearLayout holding a horizontal row (label, thin vertical divider, RadioGroup) with a
 * horizontal divider line below it. Construction reads the styled XML attributes into fields
 * first, then builds the child views from those fields. setValueRadioButtons stores a new option
 * list and rebuilds every child view, so the index-based accessors treat child i of the group as
 * the button for option i. Tapping the label opens an InfoDialog when tooltip text is set.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.detail.core.ReportRadioButton
import com.gentrax.gentrax.R.color
import com.gentrax.gentrax.R.dimen
import com.gentrax.gentrax.R.drawable
import com.gentrax.gentrax.R.styleable
import com.welratec.report.detail.componentes.LabelTextView
import com.welratec.report.detail.componentes.InfoDialog

class ReportDetailRadioButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var labelText: String? = null

    fun getLabelText(): String? {
        return labelText
    }

    fun setLabelText(labelText: String) {
        this.labelText = labelText
        // labelView is created during construction, so this is non-null once the constructor has
        // finished.
        labelView!!.text = labelText
    }

    private var labelToolTipText: String? = null

    /**
     * Only stores the text; showTooltip reads it when the label is tapped.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        this.labelToolTipText = labelToolTipText
    }

    private var labelBackgroundColor: Int = 0

    private var valueBackgroundColor: Int = 0

    var labelTextColor: Int = 0
        set(labelTextColor) {
            field = labelTextColor
            labelView?.setTextColor(labelTextColor)
        }

    /**
     * Declared before the init block so the list is already empty when readAttributes runs the
     * valueTextColor setter, whose loop then runs zero times and never touches the group, which is
     * still null.
     */
    var valueRadioButtons = ArrayList<String>()
        private set

    private var labelView: LabelTextView? = null
    private var panelRadioGroup: RadioGroup? = null

    var valueTextColor = 0
        set(valueTextColor) {
            // Recolours only the buttons that already exist; buttons built later take this value
            // in initRadioGroup.
            field = valueTextColor
            (0 until valueRadioButtons.size).forEach { i ->
                (panelRadioGroup!!.getChildAt(i) as ReportRadioButton).setTextColor(
                    valueTextColor
                )
            }
        }

    /**
     * Attributes must be read before initViews, because building the views copies label text,
     * colours, gravity and the asterisk flag from these fields.
     */
    init {
        readAttributes(attrs)
        initViews(context)
    }

    private var asteriskMark: Boolean = false
    var onValueCheckChangeListener: RadioGroup.OnCheckedChangeListener? = null


    var labelTextGravity: Int = 0
        set(labelTextGravity) {
            field = labelTextGravity
            labelView?.gravity = labelTextGravity
        }

    /**
     * Requires a checked button: with none checked the group reports -1 as the id and the lookup
     * finds no view.
     */
    val checkedRadioButton: ReportRadioButton
        get() = panelRadioGroup!!.findViewById(panelRadioGroup!!.checkedRadioButtonId)

    fun getRadioButtonAt(index: Int): ReportRadioButton {
        return panelRadioGroup!!.getChildAt(index) as ReportRadioButton
    }

    private var readOnlyMode: Boolean = false

    fun setReadOnlyMode(readOnlyMode: Boolean) {
        this.readOnlyMode = readOnlyMode
    }




    /**
     * Checks index 0 and unchecks every other button; with an empty list nothing changes.
     */
    fun checkFirstButton() {
        (0 until valueRadioButtons.size).forEach { i ->
            (panelRadioGroup!!.getChildAt(i) as ReportRadioButton).isChecked = (i == 0)

        }
    }

    fun setButtonChecked(index: Int, checked: Boolean) {
        (panelRadioGroup!!.getChildAt(index) as ReportRadioButton).isChecked = checked
    }

    /**
     * Keeps a reference to the caller's list instead of a copy and exposes it through the public
     * getter.
     */
    fun setValueRadioButtons(valueRadioButtons: ArrayList<String>, selectFirst: Boolean = true) {
        this.valueRadioButtons = valueRadioButtons
        // Replaces the whole child tree, so the label and group views are new objects and any
        // later edits to the old ones are lost.
        removeAllViews()
        initViews(context)
        // check() by id also fires the forwarding listener set in initRadioGroup, unless the rows
        // were built in read-only mode.
        if (selectFirst && valueRadioButtons.size > 0) {
            panelRadioGroup!!.check(panelRadioGroup!!.getChildAt(0).id)
        }
        // With two or more options, the label switches from its fixed labelHeight to wrap-content
        // and gets left and top padding so it lines up with the first option. For example, three
        // options apply radioButtonMargin to both sides, while a single option keeps the fixed
        // height.
        if (valueRadioButtons.size > 1) {
            val margin = resources.getDimension(dimen.radioButtonMargin)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.7f
            )
            labelView?.layoutParams = params
            labelView?.setPadding(margin.toInt(), margin.toInt(), 0, 0)
        }
    }

    /**
     * The inner LinearLayout that contains [labelView], a divider and [panelRadioGroup]
     */
    private fun createRowLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            // The label weight 0.7 and the group weight 0.3 together fill this weight sum of 1.
            weightSum = 1f
            // Both init calls must run before addView because they assign the labelView and
            // panelRadioGroup fields that are added next.
            initLabel(context)
            initRadioGroup(context)
            addView(labelView!!)
            addView(createDivider(context))
            addView(panelRadioGroup!!)
        }
    }

    private fun initLabel(context: Context) {
        val labelViewHeight = getDimenPixelSize(dimen.labelHeight)
        labelView = LabelTextView(context, null).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                labelViewHeight,
                0.7f
            )
            layoutParams = params
            setTextColor(labelTextColor)
            setAsteriskMark(asteriskMark)
            text = labelText
            gravity = labelTextGravity
            setupLabel()
            setOnClickListener { v -> showTooltip(context, v) }
        }
    }


    private fun initRadioGroup(context: Context) {
        panelRadioGroup = RadioGroup(context).apply { orientation = VERTICAL }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0.3f
        )
        panelRadioGroup!!.layoutParams = layoutParams
        // Creates one button per string, tagged with its index, so tag and child position agree.
        for (i in 0 until valueRadioButtons.size) {
            val radioButton = ReportRadioButton(context, null)
            radioButton.setButtonDrawable(
                if (readOnlyMode) {
                    drawable.disabledRadioButtonDrawable
                } else {
                    drawable.radioButtonDrawable
                }
            )
            // RadioGroup tracks the checked button by id, and setValueRadioButtons selects the
            // first option through this id.
            radioButton.id = ViewCompat.generateViewId()
            radioButton.tag = i
            radioButton.maxLines = 1
            radioButton.ellipsize = TextUtils.TruncateAt.END
            radioButton.text = valueRadioButtons[i]
            // In read-only mode the buttons are disabled and get the disabled drawable and text
            // colour instead of valueTextColor.
            radioButton.isEnabled = !readOnlyMode
            radioButton.setTextColor(
                if (readOnlyMode) {
                    ContextCompat.getColor(context, color.disabledTextColor)
                } else {
                    valueTextColor
                }
            )
            val checkboxParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = getDimenPixelSize(dimen.radioButtonMargin)

            // Margins are applied in a posted runnable, so they take effect after the current
            // layout pass. Each button has its own params object, so setting margins on one never
            // shifts another.
            radioButton.post {

                applyButtonMargins(i, radioButton, checkboxParams, margin)


            }

            radioButton.setupButton()
            panelRadioGroup!!.addView(radioButton)
            if (!readOnlyMode) {
                // Forwards to whatever onValueCheckChangeListener holds when the event fires, so
                // the listener can be assigned after the views are built.
                panelRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->
                   onValueCheckChangeListener?.onCheckedChanged(group, checkedId)
                }
            }
        }

    }

    private fun getPixelValueFromDp(): Int {

        // getDimension already returns pixels, and toInt truncates them: for example 2.75 px
        // becomes 2.
        return resources.getDimension(dimen.dividerSize).toInt()
    }

    /**
     * Adding the row first and then the divider places the horizontal line under the row.
     */
    private fun initViews(context: Context) {
        orientation = VERTICAL
        val viewForDivider = View(context)
        val heightForDivider = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        heightForDivider.height = getPixelValueFromDp()
        viewForDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color.dividerColor
            )
        )
        viewForDivider.layoutParams = heightForDivider
        addView(createRowLayout(context))
        addView(viewForDivider)
    }

    private fun getDimenPixelSize(resId: Int): Int {

        // Truncates toward zero, so a 7.9 px dimension gives 7.
        return resources.getDimension(resId).toInt()

    }


    /**
     * Builds a vertical line that spans the row height and is dividerSize pixels wide.
     */
    private fun createDivider(context: Context): View {
        val viewForDivider = View(context)
        val heightForDivider = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        heightForDivider.width = getPixelValueFromDp()
        viewForDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color.dividerColor
            )
        )
        viewForDivider.layoutParams = heightForDivider
        return viewForDivider
    }


    private fun readAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, styleable.ReportDetailRadioButton)
        try {
            labelText = ta.getString(styleable.ReportDetailRadioButton_labelText)
            labelTextColor = ta.getColor(
                styleable.ReportDetailRadioButton_labelTextColor,
                ContextCompat.getColor(context, color.defaultLabelTextColor)
            )

            labelTextGravity = ta.getInt(styleable.ReportDetailRadioButton_labelTextGravity, Gravity.CENTER_VERTICAL)
            labelToolTipText = ta.getString(styleable.ReportDetailRadioButton_labelToolTipText)
            labelBackgroundColor = ta.getInt(
                styleable.ReportDetailRadioButton_labelBackgroundColor,
                ContextCompat.getColor(context, color.defaultLabelBackgroundColor)
            )
            valueBackgroundColor = ta.getInt(
                styleable.ReportDetailRadioButton_valueBackgroundColor,
                ContextCompat.getColor(context, color.defaultValueBackgroundColor)
            )
            valueTextColor = ta.getColor(
                styleable.ReportDetailRadioButton_valueTextColor,
                ContextCompat.getColor(context, color.defaultValueTextColor)
            )
            asteriskMark = ta.getBoolean(styleable.ReportDetailRadioButton_asteriskMark, false)
            readOnlyMode = ta.getBoolean(styleable.ReportDetailRadioButton_readOnlyMode, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            ta.recycle()
        }
    }


    /**
     * Every button gets left and top margins and no right margin. With three options only index 2
     * also gets a bottom margin, and a single option gets both top and bottom margins. The last
     * index is taken from the list size at the moment the posted runnable runs.
     */
    private fun applyButtonMargins(
        i: Int,
        radioButton: ReportRadioButton,
        checkboxParams: LinearLayout.LayoutParams,
        margin: Int
    ) {
        // The last button also gets a bottom margin
        if (i == valueRadioButtons.size - 1) {
            checkboxParams.setMargins(
                margin,
                margin,
                0,
                margin
            )
        } else {
            checkboxParams.setMargins(
                margin,
                margin,
                0,
                0
            )
        }
        radioButton.layoutParams = checkboxParams
    }


    private fun showTooltip(context: Context, v: View) {
        // No dialog opens when the tooltip text is null or empty. If a tooltip is set, labelText
        // must also be set, because it is unwrapped with !!.
        if (!labelToolTipText.isNullOrEmpty()) {
            InfoDialog(
                context,
                labelText!!, labelToolTipText!!
            ).show()
        }
    }


}
