/*
 * Table adapter for loading and unloading summary items that adds no behaviour of its own. Its
 * constructor passes the table layout, the column titles, the bottom-row texts and the corner text
 * straight to BaseTableAdapter, so all table behaviour comes from that base class.
 */
package app.adapters;

import androidx.annotation.NonNull;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;

public final class LoadingUnloadingSummaryAdapter extends BaseTableAdapter<LoadingUnloadingSummaryItem> {


    public LoadingUnloadingSummaryAdapter(@NonNull FixTableLayout fixTableLayout,
                                          @NonNull ArrayList<TitleItem> titles, @NonNull ArrayList<TitleItem> bottomText,
                                          @NonNull String cornerText) {
        super(fixTableLayout, titles,  bottomText, cornerText);
    }


}
