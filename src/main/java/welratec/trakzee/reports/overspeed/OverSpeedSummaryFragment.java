package welratec.trakzee.reports.overspeed;

import com.gentrax.gentrax.R;

import app.reports.DetailRow;
import app.reports.DetailRowSummaryFragment;

/**
 * Overspeed summary report (drawer 2655): one row per object, in the columns the server names (the
 * app has no summary model for it); a row opens the object's overspeed events. The server method
 * is named after the report (getOverSpeedSummary), as no code names it.
 */
public final class OverSpeedSummaryFragment extends DetailRowSummaryFragment {

    public OverSpeedSummaryFragment() {
        super("getOverSpeedSummary", R.string.drawer_2655, "overspeed_summary", "2655", R.string.master_object);
    }

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(OverSpeedDetailActivity.class)
                .putExtra("vehicle_id", row.text("vehicle_id"))
                .putExtra("vehicle_number", row.text("vehicle_number"))
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
    }
}
