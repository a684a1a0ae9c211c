/*
 * Wraps the shared table adapter for ignition detail rows so that a tapped row's item reaches the
 * screen's own one-method listener instead of the base class's two-argument callback.
 */
package welratec.trakzee.reports.ignition;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.IgnitionDetailItem;

/**
 * Ignition detail table: a tapped row goes to the listener, which opens that interval on the map.
 */
public final class IgnitionTableAdapter extends BaseTableAdapter<IgnitionDetailItem> {

    public interface OnItemClickListener {
        void onItemClick(IgnitionDetailItem item);
    }

    public IgnitionTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText, String cornerText, OnItemClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        setItemClickListener((row, item) -> {
            listener.onItemClick(item);
            // The base callback is a Kotlin function returning Unit, so this Java lambda must
            // return Unit.INSTANCE; the row argument is dropped.
            return Unit.INSTANCE;
        });
    }
}
