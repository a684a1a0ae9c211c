package welratec.trakzee.reports.driverjob;

import com.gentrax.gentrax.R;

import app.reports.DetailRow;
import app.reports.DetailRowSummaryFragment;

import welratec.trakzee.models.DriverJobSummaryItem;

/**
 * Driver job summary report (drawer 2969): one row per driver, in the columns the server names (the
 * app has no table model for it); a row opens the driver's jobs with the row as
 * DriverJobSummaryItem. The server method is named after that model (getDriverJobSummary), as no
 * code names it.
 */
public final class DriverJobSummaryFragment extends DetailRowSummaryFragment {

    public DriverJobSummaryFragment() {
        super("getDriverJobSummary", R.string.driver_job_summary, "driver_job_summary", "2969", R.string.driver);
    }

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(DriverJobDetailActivity.class)
                .putExtra("driverSummaryData", row.as(DriverJobSummaryItem.class)));
    }
}
