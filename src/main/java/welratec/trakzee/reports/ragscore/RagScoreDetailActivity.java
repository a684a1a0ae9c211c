/*
 * Lists one RAG score row as pairs of label and value. onCreate reads the RagScoreItem and the
 * period from the intent, and sets the subtitle from the date preset. It then pairs each of the
 * row's cells with the report's title at the same position. The pairs go to the list adapter as
 * FilterItem entries.
 */
package welratec.trakzee.reports.ragscore;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.adapters.RagDetailAdapter;
import app.binding.ActivityRagScoreDetailBinding;
import app.filter.FilterItem;
import app.ui2.BaseActivity;
import report.overview.model.TableRowData;
import report.overview.model.TitleItem;
import welratec.trakzee.models.RagScoreItem;

/**
 * One driver's RAG score: the row's values under the report's column titles (the driver first),
 * for the period of the summary it was opened from.
 */
public final class RagScoreDetailActivity extends BaseActivity<ActivityRagScoreDetailBinding> {

    public RagScoreDetailActivity() {
        super(ActivityRagScoreDetailBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        setActionBarTitle(getString(R.string.RAG_SCORE));
        RagScoreItem item = (RagScoreItem) getIntent().getSerializableExtra("ragSummaryData");
        // A missing time extra defaults to 0, the epoch start.
        getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setToolbarSubtitle(getHeaderText(getIntent().getIntExtra("datePosition", 1), getStartCalendar(), getEndCalendar(), false));
        RagDetailAdapter adapter = new RagDetailAdapter();
        getBinding().rvRagDetail.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvRagDetail.setAdapter(adapter);
        // With no item, the list stays attached but empty.
        if (item == null) return;
        ArrayList<TitleItem> titles = RagScoreItem.Companion.getAlTitleItem();
        ArrayList<TableRowData> cells = item.getTableRowData();
        ArrayList<FilterItem> rows = new ArrayList<>();
        // The loop stops at the shorter list, so extra cells or titles are dropped; for example, 8
        // cells and 6 titles give 6 rows.
        for (int i = 0; i < cells.size() && i < titles.size(); i++) {
            rows.add(new FilterItem(titles.get(i).getTitle(), i, 0, 0, cells.get(i).getValue(), false));
        }
        adapter.replaceItems(rows);
    }
}
