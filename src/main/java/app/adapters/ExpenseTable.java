/*
 * Fills the expense rows of a fixed-header table through a row binder that is installed in the
 * constructor. For each row index the binder formats the from and to timestamps with
 * DateRangeHelper and the current dateFormat, and shows "--" when a timestamp is not positive. It
 * also sets the bill column to either "--" text or a download icon, and tapping that icon reports
 * the row's expense to the listener. Columns are looked up by title key through indexOfTitle, and
 * a column that is missing from a row's views is skipped.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.ExpenseOverViewItem;

public final class ExpenseTable extends BaseTableAdapter<ExpenseOverViewItem.Expense> {
    /**
     * Pattern handed to DateRangeHelper.formatMillis; it is empty until setDateFormat2 is called.
     */
    private String dateFormat = "";
    /**
     * May be null; taps are then ignored.
     */
    private final OnExpenseClickListener listener;
    private Context context;

    public interface OnExpenseClickListener {
        void onExpenseClick(ExpenseOverViewItem.Expense expense);
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    /**
     * Only the pattern is stored; rows already shown keep their text until they are bound again.
     */
    public final void setDateFormat2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dateFormat = str;
    }

    public ExpenseTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, OnExpenseClickListener onExpenseClickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = onExpenseClickListener;
        Context tableContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "fixTableLayout.context");
        this.context = tableContext;
        // Called with the row index and the row's text and image views, both lists indexed by
        // column position.
        final class ExpenseRowBinder extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
            ExpenseRowBinder() {
                super(3);
            }

            private static void onRowClicked(ExpenseTable expenseTable, ExpenseOverViewItem.Expense expense, View view) {
                Intrinsics.checkNotNullParameter(expenseTable, "this$0");
                Intrinsics.checkNotNullParameter(expense, "$item");
                OnExpenseClickListener onExpenseClickListener = expenseTable.listener;
                if (onExpenseClickListener != null) {
                    onExpenseClickListener.onExpenseClick(expense);
                }
            }

            public final void bindRow(int i, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                final ExpenseOverViewItem.Expense item = ExpenseTable.this.getItem(i);
                // getOrNull yields null for an index outside the list, so a missing column is
                // skipped instead of throwing.
                TextView textView = (TextView) CollectionsKt.getOrNull(textViews, ExpenseTable.this.indexOfTitle("expense_from"));
                if (textView != null) {
                    // A value of 0 or less means there is no date, and "--" is shown.
                    if (item.getExpenseFrom() > 0) {
                        DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
                        // The pattern is read at bind time, so a format set later applies only to
                        // rows bound after it.
                        String dateFormat = ExpenseTable.this.getDateFormat();
                        Long expenseFrom = Long.valueOf(item.getExpenseFrom());
                        textView.setText(dateRangeHelper.formatMillis(dateFormat, expenseFrom));
                    } else {
                        textView.setText("--");
                    }
                }
                TextView toTextView = (TextView) CollectionsKt.getOrNull(textViews, ExpenseTable.this.indexOfTitle("expense_to"));
                if (toTextView != null) {
                    if (item.getExpenseTo() > 0) {
                        DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
                        String dateFormat = ExpenseTable.this.getDateFormat();
                        Long expenseTo = Long.valueOf(item.getExpenseTo());
                        toTextView.setText(dateRangeHelper.formatMillis(dateFormat, expenseTo));
                    } else {
                        toTextView.setText("--");
                    }
                }
                final ImageView imageView = (ImageView) CollectionsKt.getOrNull(imageViews, ExpenseTable.this.indexOfTitle("bill_attached"));
                if (imageView != null) {
                    ExpenseTable expenseTable = ExpenseTable.this;
                    // The bill column holds both a text view and an icon, and which one is shown
                    // depends on whether an attachment exists.
                    final TextView billTextView = textViews.get(expenseTable.indexOfTitle("bill_attached"));
                    Intrinsics.checkNotNullExpressionValue(billTextView, "textViews[getKeyItemInde…m.Expense.BILL_ATTACHED)]");
                    if (StringsKt.equals(item.getAttachment(), "", true)) {
                        billTextView.setText("--");
                        // 0 is View.VISIBLE and 8 is View.GONE, so the "--" text takes the icon's
                        // place.
                        billTextView.setVisibility(0);
                        imageView.setVisibility(8);
                    } else {
                        expenseTable.showSortIcon(R.drawable.ic_file_download, imageView, billTextView);
                    }
                    // Set on every bind so that a recycled row reports its current expense; with
                    // no attachment the icon is gone and cannot be tapped.
                    imageView.setOnClickListener(view -> onRowClicked(expenseTable, item, view));
                }
            }

            @Override
            public Unit invoke(Integer i, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bindRow(i, textViews, imageViews);
                return Unit.INSTANCE;
            }
        }
        // Installed once per table.
        setRowBinder(new ExpenseRowBinder());
    }
}
