package welratec.trakzee.reports.digitalport;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.DigitalPortSummaryAdapter;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.Header;

/**
 * Digital port summary (drawer 1285): one card per vehicle and port (DigitalPortSummaryAdapter), the
 * server's vehicles flattened into their ports; a card opens the port's digital detail. The rows name
 * no table columns, so the tab shows its cards only.
 */
public final class DigitalPortSummaryFragment extends BaseReportFragment<DigitalPortSummaryItem.Ports> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String vehicleIds = "0";

    @Override
    public String getReportId() {
        return "1285";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.digital_port_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    @Override
    public DigitalPortSummaryAdapter createAdapter() {
        return new DigitalPortSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadRows("getDigitalPortSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("vehicle_ids", vehicleIds), new Pair<>("filter_state", getFilterState()));
    }

    /** The server's rows are vehicles, each with its ports: the cards are the ports, in order. */
    @Override
    public ArrayList<DigitalPortSummaryItem.Ports> castToList(Object data) {
        if (!(data instanceof JsonElement) || !((JsonElement) data).isJsonArray()) return super.castToList(data);
        ArrayList<DigitalPortSummaryItem.Ports> ports = new ArrayList<>();
        for (DigitalPortSummaryItem item : new Gson().fromJson((JsonElement) data, DigitalPortSummaryItem[].class)) {
            ports.addAll(item.getPorts());
        }
        return ports;
    }

    @Override
    public void openDetailScreen(DigitalPortSummaryItem.Ports item) {
        startActivity(createIntent(DigitalPortDetailActivity.class).putExtra("digitalPortSummaryData", item));
    }
}
