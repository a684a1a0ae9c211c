/*
 * Maps an ADAS event filter item to its event name for the adapter it is added to.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AdasEventFilterModel;

public final class AdasEventNameFormatter implements BaseRecyclerAdapter.TextExtractor<AdasEventFilterModel> {
    AdasEventNameFormatter() {}

    @Override
    public String apply(AdasEventFilterModel item) {
        return item.getAdasEvent();
    }
}
