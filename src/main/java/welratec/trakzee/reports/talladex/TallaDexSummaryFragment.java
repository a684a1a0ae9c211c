package welratec.trakzee.reports.talladex;

import com.gentrax.gentrax.R;

import app.reports.DetailRow;
import app.reports.DetailRowSummaryFragment;

import welratec.trakzee.models.EngineTempretureSummaryModel;

/**
 * Engine temperature summary report (drawer 2678): one row per object, in the columns the server
 * names (the app has no table model for it); a row opens the object's engine temperatures with the
 * row as EngineTempretureSummaryModel. The server method is named after that model
 * (getEngineTempretureSummary), as no code names it.
 */
public final class TallaDexSummaryFragment extends DetailRowSummaryFragment {

    public TallaDexSummaryFragment() {
        super("getEngineTempretureSummary", R.string.engine_temperature_summary, "engine_temperature_summary", "2678", R.string.master_object);
    }

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(TallaDexDetailActivity.class)
                .putExtra("TallaDexData", row.as(EngineTempretureSummaryModel.class)));
    }
}
