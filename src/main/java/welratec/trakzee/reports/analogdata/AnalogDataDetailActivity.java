/*
 * Shows the detail table for one analog port of one vehicle. onFilterChanged reads the summary
 * item passed in the intent and copies its vehicle id, vehicle number, port id and the from/to
 * times into inherited state. It also fills a port card shown above the table. reloadData then
 * passes that state and the current filter to the view model's loader. The card binding is created
 * lazily in the chart container and reused. Both titles show the vehicle number once
 * onFilterChanged has set it.
 */
package welratec.trakzee.reports.analogdata;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReportAnalogPortBinding;
import app.reports.BaseReportDetailActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.adapters.AnalogDataDetailAdapter;
import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.Header;

import app.ui.helpers.StringUtilsKt;

public final class AnalogDataDetailActivity extends BaseReportDetailActivity<AnalogDataDetailItem> {

    /**
     * Copied from the summary item in onFilterChanged and sent with each reload. It stays at
     * Java's default 0 until that extra has been read, so a reload before then passes 0.
     */
    private int aiPortId;

    /** The port card above the table, added on first use. */
    private ReportAnalogPortBinding analogPort;

    /**
     * The first call inflates the card into the chart container, attached at once because the
     * third argument is true. It is then cached, so later calls reuse the same card instead of
     * adding another.
     */
    private ReportAnalogPortBinding analogPort() {
        if (analogPort == null) {
            analogPort = ReportAnalogPortBinding.inflate(getLayoutInflater(), getBinding().chartContainer, true);
        }
        return analogPort;
    }

    /**
     * Selecting a row does nothing on this screen.
     */
    @Override
    public void onItemSelected(AnalogDataDetailItem item) {
    }

    @Override
    public String getReportKey() {
        return "analog_detail";
    }

    @Override
    public String getReportId() {
        return "1398";
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        // The Kotlin check throws if the lookup yields null, so callers always get a non-null
        // title.
        String string = getString(R.string.analog_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.analog_detail)");
        return string;
    }

    @Override
    public String getScreenTitle() {
        // Screen and report titles both use the end text, which onFilterChanged sets to the
        // vehicle number.
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getSubjectLabel() {
        String string = getString(R.string.ai_port_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ai_port_no)");
        return string;
    }

    @Override
    public AnalogDataDetailAdapter createAdapter() {
        return new AnalogDataDetailAdapter(this);
    }

    @Override
    public BaseTableAdapter<AnalogDataDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<AnalogDataDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return AnalogDataDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void reloadData() {
        // Passes the vehicle id stored through setColumnCount, both calendars, the port id and the
        // filter state to the view model, which does the loading.
        getBaseReportViewModel().loadAnalogDataDetail(getColumnCount(), getStartCalendar(), getEndCalendar(), this.aiPortId, getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the shimmer placeholder layout with the number 7.
        return new Pair<Integer, Integer>(R.layout.lay_analog_details_card_shimmer_item, 7);
    }

    @Override
    public String getReportCode() {
        return "1397";
    }

    @Override
    public void onFilterChanged() {
        // Fetching the card here inflates it before the intent is checked, so it exists even when
        // no summary extra was passed.
        ConstraintLayout root = analogPort().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.analogPort.root");
        // The card is visible only when the report mode is 1; any other mode hides it.
        StringUtilsKt.setVisible(root, getColumnSelection().getReportMode() == 1);
        Serializable serializableExtra = getIntent().getSerializableExtra("AnalogDataSummaryData");
        // Without the extra, vehicle, port and date range keep their earlier values.
        if (serializableExtra != null) {
            // The cast throws ClassCastException if the extra holds another type.
            AnalogDataSummaryItem item = (AnalogDataSummaryItem) serializableExtra;
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
            this.aiPortId = item.getAiPortId();
            // A missing from or to extra defaults to 0 ms, the Unix epoch. A missing datePosition
            // defaults to 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            analogPort().portNo.setText(item.getAiPortNo());
            analogPort().currentValue.setText(item.getCurrentVal());
            // Maps the image code to an icon; for example, 5 gives the temperature icon. Any code
            // other than 3, 5, 10 or 107 leaves the current icon unchanged.
            switch (item.getImage()) {
                case 3:
                    analogPort().icon.setImageResource(R.drawable.ic_analog_fuel);
                    break;
                case 5:
                    analogPort().icon.setImageResource(R.drawable.ic_analog_temperature);
                    break;
                case 10:
                    analogPort().icon.setImageResource(R.drawable.ic_digital_report_ignition);
                    break;
                case 107:
                    analogPort().icon.setImageResource(R.drawable.ic_analog_rpm);
                    break;
            }
        }
    }
}
