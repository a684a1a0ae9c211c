/*
 * Shows SMS and email alert flags in a fixed-header table. The constructor installs a row binder
 * that, for each row, sizes the icons in columns 2 and 4 and gives each one a check or uncheck
 * drawable through showSortIcon, according to the item's sms and email flags.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.SMSEmailDetailModel;

public final class SmsEmailAlertTable extends BaseTableAdapter<SMSEmailDetailModel> {

    /**
     * Supplies the display metrics used to convert the icon width to pixels.
     */
    private final Context context;

    public SmsEmailAlertTable(FixTableLayout tableLayout, ArrayList<TitleItem> mTitle, ArrayList<TitleItem> alBottomText, String cornerText) {
        super(tableLayout, mTitle, alBottomText, cornerText);
        Intrinsics.checkNotNullParameter(tableLayout, "tableLayout");
        Intrinsics.checkNotNullParameter(mTitle, "mTitle");
        Intrinsics.checkNotNullParameter(alBottomText, "alBottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context tableContext = tableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "tableLayout.context");
        this.context = tableContext;
        final class SmsEmailRowBinder extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
            SmsEmailRowBinder() {
                super(3);
            }

            public final void bindRow(int i, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                SMSEmailDetailModel item = SmsEmailAlertTable.this.getItem(i);
                // Columns are fixed at indexes 2 and 4 instead of being looked up by title, so
                // both lists need at least five entries or get throws IndexOutOfBoundsException.
                TextView smsTextItem = textViews.get(2);
                Intrinsics.checkNotNullExpressionValue(smsTextItem, "textViews[2]");
                TextView smsText = smsTextItem;
                TextView emailTextItem = textViews.get(4);
                Intrinsics.checkNotNullExpressionValue(emailTextItem, "textViews[4]");
                TextView emailText = emailTextItem;
                ImageView smsIconItem = imageViews.get(2);
                Intrinsics.checkNotNullExpressionValue(smsIconItem, "imageViews[2]");
                ImageView smsIcon = smsIconItem;
                ImageView emailIconItem = imageViews.get(4);
                Intrinsics.checkNotNullExpressionValue(emailIconItem, "imageViews[4]");
                ImageView emailIcon = emailIconItem;
                ViewGroup.LayoutParams layoutParams = smsIcon.getLayoutParams();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 14dp at density 2.0 gives 28 pixels, and
                // the int cast truncates any fraction.
                layoutParams.width = (int) TypedValue.applyDimension(1, 14.0f, SmsEmailAlertTable.this.context.getResources().getDisplayMetrics());
                smsIcon.setLayoutParams(layoutParams);
                // Both icons receive the same LayoutParams object taken from the SMS icon, so they
                // share one width.
                emailIcon.setLayoutParams(layoutParams);
                // A true flag picks the check drawable, and false picks the uncheck one.
                SmsEmailAlertTable.this.showSortIcon(item.getSms() ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck, smsIcon, smsText);
                SmsEmailAlertTable.this.showSortIcon(item.getEmail() ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck, emailIcon, emailText);
            }

            @Override
            public Unit invoke(Integer i, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bindRow(i, textViews, imageViews);
                return Unit.INSTANCE;
            }
        }
        // Installed once per table; invoke unboxes the row index and calls bindRow.
        setRowBinder(new SmsEmailRowBinder());
    }
}
