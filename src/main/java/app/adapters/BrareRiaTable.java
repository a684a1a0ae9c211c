/*
 * Binds rows of a fixed report table of temperature summary items and adds status icons on top of
 * the base table's text binding. The constructor builds an ImageHelper from the table's context.
 * It then registers a row binder that, for each position, fetches the item and puts port-status
 * icons into the cells at column index 2 and 3 through showSortIcon.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ImageHelper;

import welratec.trakzee.models.MasterTemperatureDetailSummaryItem;

public final class BrareRiaTable extends BaseTableAdapter<MasterTemperatureDetailSummaryItem> {
    private final ImageHelper iconHelper;

    public BrareRiaTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        iconHelper = new ImageHelper(fixTableLayout.getContext());

        setRowBinder((position, textViews, imageViews) -> {
            MasterTemperatureDetailSummaryItem item = getItem(position);

            TextView ignition = textViews.get(2);
            TextView ac = textViews.get(3);
            ImageView imgIgnition = imageViews.get(2);
            ImageView imgAC = imageViews.get(3);
            // Icon resources come from ImageHelper, keyed by a port name and the item's status
            // value for that port.
            showSortIcon(iconHelper.getPortIconResId("ac", item.getAcStatus()), imgIgnition, ignition);
            showSortIcon(iconHelper.getPortIconResId("ignition", item.getIgnitionStatus()), imgAC, ac);
            return Unit.INSTANCE;
        });
    }
}
