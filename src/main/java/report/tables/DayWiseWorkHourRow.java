/*
 * Binds a table of items that hold one string per day in list order, and rewrites to the
 * not-available text each day column whose value is "--" or "inactive". The day range is fixed
 * once in the constructor. The row binder then matches "day_N" title keys to text-view columns and
 * compares them with the item's entries by 1-based position.
 */
package report.tables;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.DayWiseWorkHourItem;

public final class DayWiseWorkHourRow extends BaseTableAdapter<DayWiseWorkHourItem> {

    private final TrackPreferences helper;
    private final Context context;

    public DayWiseWorkHourRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        TrackPreferences.Companion companion = TrackPreferences.Companion;
        helper = companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();

        // Largest day any month can have (31), so every day column the report may have is
        // checked, whatever the current month is.
        int maxDay = Calendar.getInstance().getMaximum(Calendar.DAY_OF_MONTH);
        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            DayWiseWorkHourItem item = getItem(index);

            // Days without work hours ("--" or inactive) are shown as not available
            for (int i = 1; i <= maxDay; i++) {
                int indexMap = 0;
                for (TitleItem titleItem : titles) {
                    if (Intrinsics.areEqual(titleItem.getKey(), "day_" + i)) {
                        TextView txtDay = txtList.get(indexMap);
                        int position = 0;

                        // Entries past day maxDay are never reached, and a day past the end of the
                        // list keeps its text.
                        for (String cost : item.getDayWiseWorkHour()) {
                            position++;
                            if (i == position && ((Intrinsics.areEqual(cost, "--") || StringsKt.equals(cost, "inactive", true))
                            )) {
                                txtDay.setText(context.getString(R.string.na));
                            }
                        }
                    }

                    ++indexMap;
                }
            }

            return Unit.INSTANCE;
        });
    }
}
