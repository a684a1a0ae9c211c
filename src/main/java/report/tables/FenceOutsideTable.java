/*
 * Table adapter for FenceOutsideTravel rows. It forwards the layout, header titles, bottom text
 * and corner text to BaseTableAdapter and stores the listener, whose interface declares no
 * methods; no row binder is installed here.
 */
package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.FenceOutsideTravel;

public final class FenceOutsideTable extends BaseTableAdapter<FenceOutsideTravel> {
    private final FenceOutsideTable.FenceOutsideListener listener;

    public FenceOutsideTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, FenceOutsideTable.FenceOutsideListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }

    public interface FenceOutsideListener {
    }
}
