package welratec.trakzee.reports.poi;

import com.gentrax.gentrax.R;

import app.reports.DetailRow;
import app.reports.DetailRowSummaryFragment;

/**
 * POI summary report (drawer 2316): one row per object and POI, in the columns the server names
 * (the app has no summary model for it); a row opens the object's visits to that POI. The server
 * method is named after the report (getPoiSummary), as no code names it.
 */
public final class PoiSummaryFragment extends DetailRowSummaryFragment {

    public PoiSummaryFragment() {
        super("getPoiSummary", R.string.drawer_2316, "poi_summary", "2316", R.string.master_object);
    }

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(PoiDetailActivity.class)
                .putExtra("vehicle_id", row.text("vehicle_id"))
                .putExtra("vehicle_number", row.text("vehicle_number"))
                .putExtra("poi_id", row.text("poi_id"))
                .putExtra("poi_name", row.text("poi_name"))
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
    }
}
