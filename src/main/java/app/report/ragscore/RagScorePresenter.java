package app.report.ragscore;

import app.binding.RagDetailItemBinding;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.RagScoreItem;

/**
 * The RAG score report's cards: one per driver, with the driver's total score.
 */
public final class RagScorePresenter extends BaseRecyclerAdapter<RagScoreItem, RagDetailItemBinding> {

    public RagScorePresenter() {
        super(RagDetailItemBinding::inflate);
    }

    @Override
    public void bindItem(RagDetailItemBinding binding, RagScoreItem item, int position) {
        binding.tvTitle.setText(item.getDriverName());
        binding.tvValue.setText(String.valueOf(item.getTotalScore()));
    }
}
