/*
 * Gives the driver list's search filter each driver's name as the text it matches queries against.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DriverItem;

public final class DriverNameProvider implements BaseRecyclerAdapter.TextExtractor<DriverItem.Driver> {
    DriverNameProvider() { }
    @Override
    public String apply(DriverItem.Driver item) {
        return item.getDriverName();
    }
}
