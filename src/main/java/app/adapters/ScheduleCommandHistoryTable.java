/*
 * Binds a fixed report table of scheduled command history. The header binder paints every header
 * text in the theme font colour. The row binder looks columns up by title key, so a table without
 * a "reason" or "mail_status" column skips that part.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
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

import welratec.trakzee.models.ScheduleCommandHistoryItem;

public final class ScheduleCommandHistoryTable extends BaseTableAdapter<ScheduleCommandHistoryItem> {
    private final Context context;

    public ScheduleCommandHistoryTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        context = fixTableLayout.getContext();

        setHeaderBinder((column, textView, imageView, flexBox) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });

        setRowBinder((position, textViews, imageViews) -> {
            ScheduleCommandHistoryItem item = getItem(position);

            // getOrNull returns null when indexOfTitle finds no such column, and the cell is then
            // left to the base binding.
            TextView tv = CollectionsKt.getOrNull(textViews, indexOfTitle("reason"));
            if (tv != null) {
                tv.setText(item.getReason().isEmpty() ? "--" : item.getReason());
            }

            ImageView imgMailStatus = CollectionsKt.getOrNull(imageViews, indexOfTitle("mail_status"));
            if (imgMailStatus != null) {
                // The text cell is read with get, so it must exist whenever the image cell does.
                TextView tvMailStatus = textViews.get(indexOfTitle("mail_status"));
                showSortIcon(selectIcon("success".equalsIgnoreCase(item.getMailStatus())), imgMailStatus, tvMailStatus);
                // Converts 20 dp to pixels for the current screen, for example 40 px at density
                // 2.0. requestLayout then applies the new height.
                imgMailStatus.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                imgMailStatus.requestLayout();
            }
            return Unit.INSTANCE;
        });
    }

    private int selectIcon(boolean isSuccess) {
        return isSuccess ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck;
    }
}
