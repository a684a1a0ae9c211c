/*
 * Holds the table's inflated views together with the sizes, colours and visibility flags the table
 * adapters read when they build cells. Sizes start as dp values converted to pixels in the
 * constructor. Colours keep fixed defaults, and only the vertical header text colour can be
 * changed. The checkbox column and the bottom row stay off unless a caller turns them on.
 */
package com.welratec.report.overview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.FixTableLayoutBinding;

/**
 * A report table with a fixed title row and a fixed left column. The views live in
 * fix_table_layout; the table adapters (BaseTableAdapter, TableOverviewAdapter) fill them and read
 * the sizes and colours kept here.
 */
public class FixTableLayout extends FrameLayout {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this frame;
     * adapters reach them through getBinding.
     */
    private final FixTableLayoutBinding binding;

    /**
     * Heights, divider width and radius are in pixels.
     */
    private float headerCellHeight;
    private float cellHeight;
    private float headerDividerWidth;
    /**
     * Never set by the constructor, so it stays 0 until setCornerRadius is called.
     */
    private float cornerRadius;
    /**
     * The colour defaults below have no setter except verticalHeaderTextColor, so each of the
     * others keeps its initial value.
     */
    private int dividerColor = Color.parseColor("#DDDDDD");
    private int dividerColorHeader = Color.parseColor("#CCCCCC");
    private int horizontalHeaderBackgroundColor = Color.parseColor("#EEEEEE");
    private int horizontalHeaderTextColor = Color.BLACK;
    private int verticalHeaderBackgroundColor = Color.WHITE;
    private int verticalHeaderTextColor = Color.BLACK;
    private int bottomHeaderBackgroundColor = Color.parseColor("#EEEEEE");
    private int bottomHeaderTextColor = Color.BLACK;
    private int cellBackgroundColor = Color.WHITE;
    private int cellTextColor = Color.DKGRAY;
    private int customCellBackgroundColor = Color.parseColor("#F5F5F5");
    private int customCellTextColor = Color.BLACK;
    private boolean showCheckbox;
    private boolean showBottomRow;

    public FixTableLayout(Context context) {
        this(context, null);
    }

    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These use dp, which needs the resources that are available once super has run.
        headerCellHeight = dp(40f);
        cellHeight = dp(40f);
        headerDividerWidth = dp(1f);
        binding = FixTableLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Converts density-independent pixels to pixels for the current screen; at density 2.0,
     * dp(40f) gives 80f.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public FixTableLayoutBinding getBinding() {
        return binding;
    }

    /** Whether the bottom (totals) row is shown; read once when an adapter is attached. */
    public boolean hasBottomRow() {
        return showBottomRow;
    }

    /**
     * Returns the same flag as hasBottomRow.
     */
    public boolean hasBottomSection() {
        return showBottomRow;
    }

    public void setShowBottomRow(boolean showBottomRow) {
        this.showBottomRow = showBottomRow;
    }

    /** Whether the checkbox column is shown; set it before the adapter is created. */
    public boolean hasCheckbox() {
        return showCheckbox;
    }

    /**
     * isCheckboxVisible and getShowCheckbox both return the same flag as hasCheckbox.
     */
    public boolean isCheckboxVisible() {
        return showCheckbox;
    }

    public boolean getShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public float getHeaderCellHeight() {
        return headerCellHeight;
    }

    /**
     * Stores the value as pixels without the dp conversion the constructor default gets.
     */
    public void setHeaderCellHeight(float headerCellHeight) {
        this.headerCellHeight = headerCellHeight;
    }

    public float getCellHeight() {
        return cellHeight;
    }

    /**
     * Takes pixels as given; a dp value must be converted first.
     */
    public void setCellHeight(float cellHeight) {
        this.cellHeight = cellHeight;
    }

    /**
     * No setter exists, so this always stays dp(1f) in pixels.
     */
    public float getHeaderDividerWidth() {
        return headerDividerWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerColorHeader() {
        return dividerColorHeader;
    }

    public int getHorizontalHeaderBackgroundColor() {
        return horizontalHeaderBackgroundColor;
    }

    public int getHorizontalHeaderTextColor() {
        return horizontalHeaderTextColor;
    }

    public int getVerticalHeaderBackgroundColor() {
        return verticalHeaderBackgroundColor;
    }

    public int getVerticalHeaderTextColor() {
        return verticalHeaderTextColor;
    }

    public void setVerticalHeaderTextColor(int verticalHeaderTextColor) {
        this.verticalHeaderTextColor = verticalHeaderTextColor;
    }

    public int getBottomHeaderBackgroundColor() {
        return bottomHeaderBackgroundColor;
    }

    public int getBottomHeaderTextColor() {
        return bottomHeaderTextColor;
    }

    public int getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public int getCellTextColor() {
        return cellTextColor;
    }

    public int getCustomCellBackgroundColor() {
        return customCellBackgroundColor;
    }

    public int getCustomCellTextColor() {
        return customCellTextColor;
    }
}
