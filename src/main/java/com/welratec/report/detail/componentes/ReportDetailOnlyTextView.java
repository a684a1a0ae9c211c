/*
 * Builds a vertical block that shows a single label with a thin horizontal divider under it,
 * configured from XML attributes. The constructor first copies the styleable attributes into
 * fields, then creates the child views from those fields, so the attributes must be read before
 * any view exists. Tapping the label opens an InfoDialog with the label and tooltip text, but only
 * when a tooltip is set. setAsteriskMark keeps the field and the live label in step after
 * construction.
 */
package com.welratec.report.detail.componentes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R.color;
import com.gentrax.gentrax.R.dimen;
import com.gentrax.gentrax.R.styleable;

import com.welratec.report.detail.componentes.LabelTextView;

import com.welratec.report.detail.componentes.InfoDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * ReportDetailOnlyTextView for display a label with a divider below it.
 */
public final class ReportDetailOnlyTextView extends LinearLayout {
    private LabelTextView labelTextView;
    private int labelBackgroundColor;
    private int valueBackgroundColor;
    private int labelTextColor;
    private String labelText;
    private String labelTooltipText;
    /**
     * The true initial value survives only if attribute reading throws before the asterisk
     * attribute is read; otherwise it is replaced by the attribute or its false default.
     */
    private boolean asteriskMark = true;


    /**
     * readAttributes must run before buildLayout, because createLabelView copies labelText,
     * labelTextColor and asteriskMark into the new label; swapping the calls would build the label
     * from unset fields.
     */
    public ReportDetailOnlyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        buildLayout(context);

    }

    private void createLabelView(Context context) {
        labelTextView = new LabelTextView(context, null);
        // Height wraps the label text, and the 0.7 weight is passed to the vertical parent layout.
        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);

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
            labelTextView.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (labelTextView != null) {
            labelTextView.applyStyle();
        }

        if (labelTextView != null) {
            // The listener reads the tooltip fields at tap time, so the dialog shows whatever
            // those fields hold at that moment.
            labelTextView.setOnClickListener(view -> onLabelClick(this, context, view));
        }
    }

    // Shows the tooltip dialog only when a tooltip text is set.
    private static final void onLabelClick(ReportDetailOnlyTextView reportView, Context context, View clicked) {
        String tooltip = reportView.labelTooltipText;
        // A null or empty tooltip ends here without a dialog, for example an attribute value of ""
        // has length 0.
        if (tooltip != null && tooltip.length() != 0) {
            String label = reportView.labelText;
            // With a tooltip set but no label text, this call throws a NullPointerException before
            // the dialog is built.
            Intrinsics.checkNotNull(label);
            String tooltipText = reportView.labelTooltipText;
            Intrinsics.checkNotNull(tooltipText);
            new InfoDialog(context, label, tooltipText).show();
        }
    }

    private void buildLayout(Context context) {
        createLabelView(context);
        setOrientation(LinearLayout.VERTICAL);

        View dividerHorizontal = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // The divider thickness comes from the dividerSize dimension and replaces the WRAP_CONTENT
        // height given above.
        layoutParams.height = getPixelValueFromDp();
        dividerHorizontal.setBackgroundColor(ContextCompat.getColor(context, color.divider));
        dividerHorizontal.setLayoutParams(layoutParams);
        // Adding order sets the vertical order, so the label sits on top and the divider below it.
        addView(labelTextView);
        addView(dividerHorizontal);
    }

    @SuppressLint("CustomViewStyleable")
    private void readAttributes(AttributeSet attrs) {
        // Returns only the attributes listed in the ReportDetailOnlyTextView styleable; each
        // default below applies when the XML omits that attribute.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.ReportDetailOnlyTextView);

        try {
            labelText = typedArray.getString(styleable.ReportDetailOnlyTextView_labelText);
            labelTooltipText = typedArray.getString(styleable.ReportDetailOnlyTextView_labelTooltipText);
            // Both background colors fall back to the app's color resources when absent.
            labelBackgroundColor = typedArray.getInt(
                    styleable.ReportDetailOnlyTextView_labelBackgroundColor,
                    ContextCompat.getColor(getContext(), color.labelBackground)
            );
            valueBackgroundColor = typedArray.getInt(
                    styleable.ReportDetailOnlyTextView_valueBackgroundColor,
                    ContextCompat.getColor(getContext(), color.valueBackground)
            );
            labelTextColor = typedArray.getColor(
                    styleable.ReportDetailOnlyTextView_labelTextColor,
                    ContextCompat.getColor(getContext(), color.labelText)
            );
            asteriskMark = typedArray.getBoolean(styleable.ReportDetailOnlyTextView_asteriskMark, false);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when a read above throws and the
            // exception is only printed.
            typedArray.recycle();
        }
    }

    private int getPixelValueFromDp() {
        // getDimension already returns pixels for the current screen density, and the cast
        // truncates, e.g. 2.625 px becomes 2.
        return (int) getResources().getDimension(dimen.dividerSize);
    }


    public final LabelTextView getLabelTextview() {
        // Non-null once the constructor has run, since buildLayout always creates the label.
        return labelTextView;
    }

    public final void setAsteriskMark(boolean asteriskMark) {
        // Storing the flag as well as forwarding it keeps the field in step with what the label
        // shows.
        this.asteriskMark = asteriskMark;
        LabelTextView labelTextView = this.labelTextView;
        if (labelTextView != null) {
            labelTextView.setAsteriskMark(asteriskMark);
        }
    }
}
