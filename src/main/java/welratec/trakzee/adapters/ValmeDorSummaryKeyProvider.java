package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ValmeDorSummaryItem;

import wc.l_2;

/**
 * Supplies the driver name as the filter text for eco-driving rows.
 */
public final class ValmeDorSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<ValmeDorSummaryItem.ValmeDorSummary> {

    ValmeDorSummaryKeyProvider() {}

    @Override
    public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
        l_2.g(item, "item");
        return item.getDriverName();
    }
}
