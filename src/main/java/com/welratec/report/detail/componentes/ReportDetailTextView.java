/*
 * Builds one table-style row: a horizontal strip holding a label, a thin vertical divider and a
 * value, with a horizontal divider under the strip, stacked in a vertical layout. The constructor
 * reads the styleable attributes into fields first, and the view builders then copy those fields
 * into new LabelTextView and ValueTextView instances. The value can be locked through
 * updateValueTextState, which switches its color and arrow; clicks on the value run the
 * onValueTextViewClick callback only while unlocked. Tapping the label opens an InfoDialog when
 * tooltip text is set. The public setters store each value in its field and push it to the
 * matching child view when that view exists.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import com.gentrax.gentrax.R.color;
import com.gentrax.gentrax.R.dimen;
import com.gentrax.gentrax.R.styleable;

import com.welratec.report.detail.componentes.LabelTextView;
import com.welratec.report.detail.componentes.ValueTextView;

import com.welratec.report.detail.componentes.InfoDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * ReportDetailTextView for display the Value of the provided data.
 */
public final class ReportDetailTextView extends LinearLayout {
    private LabelTextView labelTextView;
    private ValueTextView valueTextView;
    private int labelBackgroundColor;
    private int valueBackgroundColor;
    private int labelTextColor;
    private int valueTextColor;
    private String labelText;
    private String labelToolTipPriority;
    /**
     * Starts empty, but readAttributes overwrites it with getString, which returns null when the
     * XML omits valueText.
     */
    private String valueText = "";
    private boolean valueTextLocked;
    private boolean arrowShow = true;
    private boolean asteriskMark;
    /**
     * Callback run by a tap on the value view; null means taps do nothing.
     */
    private Function0<Unit> onValueTextViewClick;
    private int labelTextGravity;

    public ReportDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        // Attribute reading has to come first, because every view builder copies the fields it
        // sets.
        initViews(context);

    }

    private final LinearLayout createRow(Context context) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The label and value views carry weights of 0.7 and 0.3 against this weight sum of 1.
        rowLayout.setWeightSum(1f);

        // Creation order does not affect layout; the addView calls below place the label left,
        // then the divider, then the value.
        createValueView(context);
        createLabelView(context);

        rowLayout.addView(labelTextView);
        rowLayout.addView(createVerticalDivider(context));
        rowLayout.addView(valueTextView);
        return rowLayout;
    }

    private void createLabelView(Context context) {
        // Both text views use the rowHeight dimension as a fixed height, truncated to whole
        // pixels.
        int dimensionPixels = getDimensionPixels(dimen.rowHeight);
        labelTextView = new LabelTextView(context, null);
        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dimensionPixels, 0.7f);

        labelTextParams.gravity = Gravity.CENTER_VERTICAL;
        if (labelTextView != null) {
            labelTextView.setLayoutParams(labelTextParams);
        }

        if (labelTextView != null) {
            labelTextView.setTextColor(labelTextColor);
        }

        if (labelTextView != null) {
            labelTextView.setAsteriskMark(asteriskMark);
        }

        if (labelTextView != null) {
            labelTextView.setText(labelText);
        }

        if (labelTextView != null) {
            // Uses the labelTextGravity attribute, which defaults to CENTER_VERTICAL when absent.
            labelTextView.setGravity(labelTextGravity);
        }

        if (labelTextView != null) {
            labelTextView.applyStyle();
        }

        if (labelTextView != null) {
            labelTextView.setOnClickListener(view -> onLabelClick(this, context, view));
        }
    }

    // Shows the tooltip dialog only when a tooltip text is set.
    private static final void onLabelClick(ReportDetailTextView reportView, Context context, View clicked) {
        // The label's tap handler reads this field at tap time, so setLabelTooltipText takes
        // effect on the next tap.
        String tooltip = reportView.labelToolTipPriority;
        if (tooltip != null && tooltip.length() != 0) {
            String label = reportView.labelText;
            // With a tooltip set but no label text, this throws a NullPointerException and no
            // dialog appears.
            Intrinsics.checkNotNull(label);
            String tooltipText = reportView.labelToolTipPriority;
            Intrinsics.checkNotNull(tooltipText);
            new InfoDialog(context, label, tooltipText).show();
        }
    }

    private final void createValueView(Context context) {
        int dimensionPixels = getDimensionPixels(dimen.rowHeight);
        valueTextView = new ValueTextView(context, null);
        LinearLayout.LayoutParams valueTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dimensionPixels, 0.3f);

        if (valueTextView != null) {
            valueTextView.setLayoutParams(valueTextParams);
        }
        // Mask 2 forces hideArrow to true, so this call hides the arrow and sets the text color
        // for the current lock state; the next step then sets the arrow from arrowShow, so only
        // the color from this call survives.
        updateValueTextState$default(this, valueTextLocked, false, 2, null);

        if (valueTextView != null) {
            valueTextView.setEndDrawable(arrowShow);
        }

        if (valueTextView != null) {
            // When valueText is null, TextView shows an empty string.
            valueTextView.setText(valueText);
        }

        if (valueTextView != null) {
            valueTextView.applyStyle();
        }

        if (valueTextView != null) {
            valueTextView.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (valueTextView != null) {
            valueTextView.setOnClickListener(view -> onValueClick(this, view));
        }
    }

    private static final void onValueClick(ReportDetailTextView reportView, View clicked) {

        // A locked value ignores taps; with no callback set, an unlocked tap does nothing either.
        if (!reportView.valueTextLocked) {
            Function0<Unit> onClick = reportView.onValueTextViewClick;
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    private int getPixelValueFromDp() {
        // Shared thickness for both dividers, truncated to whole pixels like getDimensionPixels.
        return (int) getResources().getDimension(dimen.dividerSize);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // The divider is built before the row but added after it, so it sits below the row.
        View dividerHorizontal = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.height = getPixelValueFromDp();
        dividerHorizontal.setBackgroundColor(ContextCompat.getColor(context, color.divider));
        dividerHorizontal.setLayoutParams(layoutParams);

        LinearLayout rowLayout = createRow(context);

        addView(rowLayout);
        addView(dividerHorizontal);
    }

    private int getDimensionPixels(int dimenRes) {
        return (int) getResources().getDimension(dimenRes);
    }

    private final View createVerticalDivider(Context context) {
        View dividerVertical = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // The vertical divider is dividerSize wide and stretches to the row's height.
        layoutParams.width = getPixelValueFromDp();
        dividerVertical.setBackgroundColor(ContextCompat.getColor(context, color.divider));
        dividerVertical.setLayoutParams(layoutParams);
        return dividerVertical;
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Each read below keeps its field's initial value if an earlier read throws, for example
        // arrowShow stays true and asteriskMark stays false.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, styleable.ReportDetailTextView);

        try {
            labelText = typedArray.getString(styleable.ReportDetailTextView_labelText);
            labelToolTipPriority = typedArray.getString(styleable.ReportDetailTextView_labelTooltipText);
            labelBackgroundColor = typedArray.getInt(
                    styleable.ReportDetailTextView_labelBackgroundColor,
                    ContextCompat.getColor(getContext(), color.labelBackground)
            );
            valueBackgroundColor = typedArray.getInt(
                    styleable.ReportDetailTextView_valueBackgroundColor,
                    ContextCompat.getColor(getContext(), color.valueBackground)
            );
            valueText = typedArray.getString(styleable.ReportDetailTextView_valueText);
            labelTextColor = typedArray.getColor(
                    styleable.ReportDetailTextView_labelTextColor,
                    ContextCompat.getColor(getContext(), color.labelText)
            );
            valueTextColor = typedArray.getColor(
                    styleable.ReportDetailTextView_valueTextColor,
                    ContextCompat.getColor(getContext(), color.valueText)
            );
            valueTextLocked = typedArray.getBoolean(styleable.ReportDetailTextView_valueTextLocked, false);
            asteriskMark = typedArray.getBoolean(styleable.ReportDetailTextView_asteriskMark, false);
            labelTextGravity = typedArray.getInt(styleable.ReportDetailTextView_labelTextGravity, Gravity.CENTER_VERTICAL);
            // The arrow shows unless the XML turns it off.
            arrowShow = typedArray.getBoolean(styleable.ReportDetailTextView_arrowShow, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block recycles the TypedArray even after a read fails and its exception
            // is only printed.
            typedArray.recycle();
        }
    }


    // hideArrow defaults to true when bit 2 of the mask is set.
    public static void updateValueTextState$default(ReportDetailTextView reportDetailTextView, boolean locked, boolean hideArrow, int mask, Object unused) {
        // With mask 0 the caller's hideArrow is passed on unchanged; the trailing Object argument
        // is ignored.
        if ((mask & 2) != 0) {
            hideArrow = true;
        }
        reportDetailTextView.updateValueTextState(locked, hideArrow);
    }

    public final String getLabelText() {
        return labelText;
    }

    public final int getLabelTextColor() {
        return labelTextColor;
    }

    public final int getLabelTextGravity() {
        return labelTextGravity;
    }

    public final LabelTextView getLabelTextView() {
        return labelTextView;
    }

    public final Function0<Unit> getOnValueTextViewClick() {
        return onValueTextViewClick;
    }

    public final String getValueText() {
        return valueText;
    }

    public final int getValueTextColor() {
        return valueTextColor;
    }

    public final ValueTextView getValueTextView() {
        return valueTextView;
    }

    public final void updateValueTextState(boolean locked, boolean hideArrow) {
        // The flag is stored before the null checks, so onValueClick follows the new lock state
        // even when no value view exists yet.
        valueTextLocked = locked;
        TextView textView;
        int color;

        if (locked) {
            ValueTextView lockedValueView = valueTextView;
            if (lockedValueView != null) {
                // Both branches show the arrow only when hideArrow is false; the arrowShow field
                // is not updated here.
                lockedValueView.setEndDrawable(!hideArrow);
            }
            textView = valueTextView;
            if (textView == null) {
                return;
            }
            // Locked values take the fixed valueTextLocked color resource, while unlocked ones go
            // back to the stored valueTextColor.
            color = ContextCompat.getColor(getContext(), com.gentrax.gentrax.R.color.valueTextLocked);
        } else {
            ValueTextView unlockedValueView = valueTextView;
            if (unlockedValueView != null) {
                unlockedValueView.setEndDrawable(!hideArrow);
            }
            textView = valueTextView;
            if (textView == null) {
                return;
            }
            color = valueTextColor;
        }
        textView.setTextColor(color);
    }

    public final void setArrowShow(boolean arrowShow) {
        // The arrow state can change again through updateValueTextState, which does not read this
        // field.
        this.arrowShow = arrowShow;
        ValueTextView valueTextView = this.valueTextView;
        if (valueTextView != null) {
            valueTextView.setEndDrawable(arrowShow);
        }
    }

    public final void setAsteriskMark(boolean asteriskMark) {
        this.asteriskMark = asteriskMark;
        LabelTextView labelTextView = this.labelTextView;
        if (labelTextView != null) {
            labelTextView.setAsteriskMark(asteriskMark);
        }
    }

    public final void setLabelText(String labelText) {
        this.labelText = labelText;
        TextView textView = this.labelTextView;
        if (textView != null) {
            textView.setText(labelText);
        }
        LabelTextView labelTextView = this.labelTextView;
        if (labelTextView != null) {
            // After the new text is set, the stored asterisk flag is applied again, so the label
            // keeps it.
            labelTextView.setAsteriskMark(this.asteriskMark);
        }
    }

    public final void setLabelTextColor(int color) {
        this.labelTextColor = color;
        TextView textView = this.labelTextView;
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public final void setLabelTextGravity(int gravity) {
        this.labelTextGravity = gravity;
        TextView textView = this.labelTextView;
        if (textView != null) {
            textView.setGravity(gravity);
        }
    }

    public final void setLabelTextView(LabelTextView labelTextView) {
        // Only the field is replaced; the label added by createRow stays in the row, and later
        // setters act on the given view instead.
        this.labelTextView = labelTextView;
    }

    public final void setLabelTooltipText(String labelToolTipText) {
        this.labelToolTipPriority = labelToolTipText;
    }

    public final void setOnValueTextViewClick(Function0<Unit> onValueTextViewClick) {
        // Passing null turns taps on the value into no-ops.
        this.onValueTextViewClick = onValueTextViewClick;
    }

    public final void setValueText(String valueText) {
        // The lock state is not checked, so locked values can still be changed.
        this.valueText = valueText;
        TextView textView = this.valueTextView;
        if (textView != null) {
            textView.setText(valueText);
        }
    }

    public final void setValueTextColor(int color) {
        // Applied immediately even while locked, which covers the locked color until
        // updateValueTextState runs again; an unlock then reuses this stored color.
        this.valueTextColor = color;
        TextView textView = this.valueTextView;
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public final void setValueTextView(ValueTextView valueTextView) {
        // Only the reference changes; the value view already in the row is not removed, so later
        // setters and updateValueTextState change the given view.
        this.valueTextView = valueTextView;
    }
}
