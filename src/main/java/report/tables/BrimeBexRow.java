/*
 * Binds a table of items that hold one string per day in list order, and rewrites to the
 * not-available text the cell of each day column whose value is "-1". The binder runs once per row
 * with that row's text views. Cells with any other value are not changed here.
 */
package report.tables;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.BrimeBexItem;

public final class BrimeBexRow extends BaseTableAdapter<BrimeBexItem> {

    private final TrackPreferences helper;
    private final Context context;

    public BrimeBexRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        TrackPreferences.Companion companion = TrackPreferences.Companion;
        helper = companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();

        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            BrimeBexItem item = getItem(index);

            // A distance of "-1" for a day is shown as not available
            for (int day = 1; day < 32; day++) {
                int indexMap = 0;
                for (TitleItem titleItem : titles) {
                    if (Intrinsics.areEqual(titleItem.getKey(), "day_" + day)) {
                        TextView txtDay = txtList.get(indexMap);
                        int position = 0;
                        for (String distance : item.getBrimeBex()) {
                            position++;
                            if (day == position && Intrinsics.areEqual(distance, "-1")) {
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
