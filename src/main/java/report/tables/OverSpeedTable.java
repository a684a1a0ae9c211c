/*
 * Passes layout, titles, bottom text and corner text straight to the base adapter for
 * OverSpeedDetailItem rows and keeps the listener, registering no binders, so rendering is left to
 * the base class's defaults.
 */
package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.OverSpeedDetailItem;

public final class OverSpeedTable extends BaseTableAdapter<OverSpeedDetailItem> {

    private final OverSpeedListener listener;
    public OverSpeedTable(FixTableLayout fixTableLayout,
                          ArrayList<TitleItem> titles,
                          ArrayList<TitleItem> bottomText, String cornerText,
                          OverSpeedListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;

    }

    /**
     * Declares no methods, so the listener carries no callbacks.
     */
    public interface OverSpeedListener {

    }

}
