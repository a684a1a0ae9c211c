package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.IdleSummaryItem;

import wc.l_2;

/**
 * Supplies the vehicle number as the filter text for idle rows.
 */
public final class IdleSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<IdleSummaryItem> {

    IdleSummaryKeyProvider() {}

    @Override
    public String apply(IdleSummaryItem item) {
        l_2.g(item, "item");
        return item.getVehicleNo();
    }
}
