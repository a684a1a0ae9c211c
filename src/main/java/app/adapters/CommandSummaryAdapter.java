/*
 * Adapts a table for the command summary report. Header cells get the theme font color. In each
 * row, the command status column shows a check icon for success and an uncheck icon otherwise. The
 * constructor registers both binders with the base table adapter. The row binder finds the column
 * whose title key is "command_status", fetches the row item, passes the chosen drawable with that
 * column's text and image views to showSortIcon, and then fixes the icon height at 20 dp.
 */
package app.adapters;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.SendCommandSummaryItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CommandSummaryAdapter extends BaseTableAdapter<SendCommandSummaryItem> {

    /**
     * Static accessor that lets the row binder reach the private resolveStatusIcon.
     */
    public static final int getStatusIcon(CommandSummaryAdapter adapter, String status) {
        return adapter.resolveStatusIcon(status);
    }

    
    public CommandSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        // An exception while registering the binders is printed and swallowed. Exceptions thrown
        // later inside the binders at bind time are not caught here.
        try {
            setHeaderBinder((Function4<Integer, TextView, ImageView, View, Unit>)(position, textView, im, view) -> {
                Intrinsics.checkNotNullParameter(textView, "textView");
                Intrinsics.checkNotNullParameter(im, "<anonymous parameter 2>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                textView.setTextColor(ContextCompat.getColor(fixTableLayout.getContext(), R.color.colorThemeFont));
                return Unit.INSTANCE;
            });

            setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>)(position, textViews, imageViews) -> {
                TextView tvCommandStatus;
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");

                // Defaults to column 0, so if no title has key "command_status" the first column
                // receives the icon.
                int indexCommandStatus = 0;
                int index = 0;

                for (Object title : titles) {
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow, in which case this throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    // If several titles share the key, the last one wins.
                    if (Intrinsics.areEqual(((TitleItem)title).getKey(), "command_status")) {
                        indexCommandStatus = index;
                    }

                    index = nextIndex;
                }

                SendCommandSummaryItem item = getItem(position);


                TextView statusView = textViews.get(indexCommandStatus);
                Intrinsics.checkNotNullExpressionValue(statusView, "textViews[indexCommandStatus]");
                tvCommandStatus = statusView;



                int iconRes = getStatusIcon(this, item.getCommandStatus());
                ImageView ivicon = imageViews.get(indexCommandStatus);
                Intrinsics.checkNotNullExpressionValue(ivicon, "imageViews[indexCommandStatus]");
                ImageView ivCommandStatus = ivicon;
                showSortIcon(iconRes, ivCommandStatus, tvCommandStatus);
                // Converts 20 dp to pixels using the screen density, e.g. density 2.0 gives 40 px,
                // with the fraction truncated by the cast.
                ivCommandStatus.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, fixTableLayout.getContext().getResources().getDisplayMetrics());
                ivCommandStatus.requestLayout();

                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            Exception it = e;
            it.printStackTrace();
        }
    }

    /**
     * Only an exact, case-sensitive "success" gets the check icon; any other value, null included,
     * gets the uncheck icon.
     */
    private final int resolveStatusIcon(String status) {
        return Intrinsics.areEqual(status, "success") ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck;
    }
}
