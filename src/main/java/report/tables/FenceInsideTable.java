/*
 * Table adapter for FenceInsideTravel rows. It hands its layout, header titles, bottom text and
 * corner text to BaseTableAdapter unchanged, keeps the given listener, and sets no row binder of
 * its own.
 */
package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.FenceInsideTravel;

public final class FenceInsideTable extends BaseTableAdapter<FenceInsideTravel> {
    private final FenceInsideTable.FenceInsideListener listener;

    public FenceInsideTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, FenceInsideTable.FenceInsideListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }

    public interface FenceInsideListener {
    }
}
