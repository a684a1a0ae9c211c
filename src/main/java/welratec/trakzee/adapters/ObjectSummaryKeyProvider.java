package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ObjectSummaryItem;

import wc.l_2;

/**
 * Supplies the vehicle name as the filter text.
 */
public final class ObjectSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<ObjectSummaryItem> {

    ObjectSummaryKeyProvider() {}

    @Override
    public String apply(ObjectSummaryItem item) {
        l_2.g(item, "item");
        return item.getVehicle();
    }
}
