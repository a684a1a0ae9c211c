/*
 * Passes layout, titles, bottom text and corner text straight to the base adapter for
 * MiteToDetailItem rows and keeps the listener, registering no binders, so rendering is left to
 * the base class's defaults.
 */
package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.MiteToDetailItem;

public final class MiteToTable extends BaseTableAdapter<MiteToDetailItem> {

    private final MiteToListener listener;
    public MiteToTable(FixTableLayout fixTableLayout,
                          ArrayList<TitleItem> titles,
                          ArrayList<TitleItem> bottomText, String cornerText,
                          MiteToListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;

    }

    /**
     * Declares no methods, so the listener carries no callbacks.
     */
    public interface MiteToListener {

    }

}
