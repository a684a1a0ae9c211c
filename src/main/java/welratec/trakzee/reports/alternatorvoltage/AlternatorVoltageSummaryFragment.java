package welratec.trakzee.reports.alternatorvoltage;

import com.gentrax.gentrax.R;

import app.reports.DetailRow;
import app.reports.DetailRowSummaryFragment;

import welratec.trakzee.models.AlternatorVoltageSummaryModel;

/**
 * Alternator voltage summary report (drawer 2680): one row per object, in the columns the server
 * names (the app has no table model for it); a row opens the object's voltage readings with the row
 * as AlternatorVoltageSummaryModel. The server method is named after that model
 * (getAlternatorVoltageSummary), as no code names it.
 */
public final class AlternatorVoltageSummaryFragment extends DetailRowSummaryFragment {

    public AlternatorVoltageSummaryFragment() {
        super("getAlternatorVoltageSummary", R.string.alternator_voltage_summary, "alternator_voltage_summary", "2680", R.string.master_object);
    }

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(AlternatorVoltageDetailActivityNew.class)
                .putExtra("TallaDexDetailData", row.as(AlternatorVoltageSummaryModel.class)));
    }
}
