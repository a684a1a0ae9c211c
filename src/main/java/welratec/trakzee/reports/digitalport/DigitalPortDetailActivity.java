/*
 * Shows the events of one digital port on one vehicle, both as cards and as a table.
 * onFilterChanged takes the vehicle, the port label, the port number and the date range from a
 * summary port item in the intent. reloadData labels the cards with the port and fetches the
 * events for that port, range and filter state. castToList turns the server's reply, which is
 * grouped into DigitalPortDetailItem entries, into one flat list of events for display.
 */
package welratec.trakzee.reports.digitalport;

import androidx.core.content.ContextCompat;
import app.reports.BaseReportDetailActivity;
import app.ui2.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.welratec.report.overview.FixTableLayout;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.DigitalPortDetailAdapter;
import welratec.trakzee.models.DigitalPortDetailItem;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.Header;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalPortDetailActivity extends BaseReportDetailActivity<DigitalPortDetailItem.Events> {
    /**
     * Port label used as the card prefix. It is set only from the summary extra.
     */
    private String port;
    /**
     * Port number that is sent to the fetch.
     */
    private String portNo;

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(com.gentrax.gentrax.R.string.digital_ports_daily_summary); }

    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return DigitalPortDetailItem.Events.Companion.getTitleItems(this, headers);
    }

    @Override
    public DigitalPortDetailAdapter createAdapter() {
        return new DigitalPortDetailAdapter(this);
    }

    @Override
    public String getReportKey() { return "digital_port_detail"; }

    @Override
    public void openDetail(DigitalPortDetailItem.Events model) {

    }

    @Override
    public String getReportId() { return "1286"; }

    @Override
    public String getSubjectLabel() {
        return getString(com.gentrax.gentrax.R.string.status);
    }

    @Override
    public BaseTableAdapter<DigitalPortDetailItem.Events> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        DigitalPortDetailAdapter adapter;
        BaseRecyclerAdapter baseRecyclerAdapter = getCardAdapter();
        if (baseRecyclerAdapter instanceof DigitalPortDetailAdapter) {
            adapter = (DigitalPortDetailAdapter) baseRecyclerAdapter;
        } else {
            adapter = null;
        }
        if (adapter != null) {
            // port must have been set by onFilterChanged from the summary extra; if that extra
            // never arrived, checkNotNull throws here.
            String str = port;
            Intrinsics.checkNotNull(str);
            adapter.setPrefix(str);
        }
        // Sends the vehicle id held in the column count together with portNo, which is still null
        // if no extra arrived.
        getBaseReportViewModel().fetchDigitalPortDetail(getColumnCount(), portNo, getStartCalendar(), getEndCalendar(), getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // The loading placeholders are this card layout, shown four times.
        return new Pair<>(Integer.valueOf(com.gentrax.gentrax.R.layout.lay_digital_port_detail_card_shimmer_item), 4);
    }

    @Override
    public ArrayList<DigitalPortDetailItem.Events> castToList(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The server's JSON is read as DigitalPortDetailItem groups first.
        if (data instanceof JsonElement) data = new Gson().fromJson((JsonElement) data, TypeToken.getParameterized(ArrayList.class, DigitalPortDetailItem.class).getType());
        // After the conversion every element must be a DigitalPortDetailItem. Anything that is not
        // an ArrayList goes to the base cast instead.
        ArrayList items = data instanceof ArrayList ? (ArrayList) data : null;
        if (items != null) {
            ArrayList<DigitalPortDetailItem.Events> events = new ArrayList<>();
            Iterator<?> it = items.iterator();
            // Flattens the groups in order. Groups with 2 and 3 events give 5 rows, with the first
            // group's events first.
            while (it.hasNext()) {
                events.addAll(((DigitalPortDetailItem) it.next()).getEvents());
            }
            return events;
        }
        return super.castToList(data);
    }

    @Override
    public String getReportCode() {
        return "1285";
    }

    @Override
    public void onFilterChanged() {
        Serializable serializableExtra = getIntent().getSerializableExtra("digitalPortSummaryData");
        if (serializableExtra != null) {
            // The cast assumes the extra is a DigitalPortSummaryItem.Ports, and any other
            // serializable type would throw ClassCastException.
            DigitalPortSummaryItem.Ports ports = (DigitalPortSummaryItem.Ports) serializableExtra;
            setColumnCount(ports.getVehicleId());
            setEndText(ports.getVehicleNo());
            this.port = ports.getPort();
            this.portNo = ports.getPortNo();
            // The dates and the date position come from the intent itself, falling back to 0 and
            // 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        // Runs whether or not the extra was present, and colours the table's vertical header text
        // with the theme font colour.
        getBinding().panelTableView.fixTableLayout
                .setVerticalHeaderTextColor(ContextCompat.getColor(this, com.gentrax.gentrax.R.color.colorThemeFont));
    }
}
