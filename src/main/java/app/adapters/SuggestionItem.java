package app.adapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.FenceTripSummery;

/**
 * Table of the fence trip summary: rows use what the base adapter provides; the listener is
 * stored, and its interface declares no methods.
 */
public final class SuggestionItem extends BaseTableAdapter<FenceTripSummery> {
    private final SuggestionItem.SuggestionListener listener;

    public SuggestionItem(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, SuggestionItem.SuggestionListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }

    public interface SuggestionListener {
    }
}
