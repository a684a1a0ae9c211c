/*
 * Builds a table adapter that only passes its titles, footer text and corner text to the base
 * adapter and keeps the given listener; it installs no row binder of its own.
 */
package report.tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.DriverJobDetailItem;

public final class DriverJobDetailRow extends BaseTableAdapter<DriverJobDetailItem> {

    private final DriverJobListener listener;

    public DriverJobDetailRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, DriverJobListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }


    /**
     * Declares no methods, so any implementation, or null, can be passed as the listener.
     */
    public interface DriverJobListener {
    }
}
