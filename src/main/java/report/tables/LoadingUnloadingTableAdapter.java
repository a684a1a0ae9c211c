package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.LoadingUnloadingSummaryItem;

/**
 * Table of the loading/unloading summary: one row per object, with the columns the report's
 * header customization names.
 */
public final class LoadingUnloadingTableAdapter extends BaseTableAdapter<LoadingUnloadingSummaryItem> {

    public LoadingUnloadingTableAdapter(FixTableLayout fixTableLayout,
                                        ArrayList<TitleItem> titles,
                                        ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
    }
}
