/*
 * Maps a driver to its name for the adapter it is added to, rejecting a null driver through the
 * Kotlin null check.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DriverItem;

import kotlin.jvm.internal.Intrinsics;

public final class DriverNameFormatter implements BaseRecyclerAdapter.TextExtractor<DriverItem.Driver> {
    DriverNameFormatter() {}

    @Override
    public String apply(DriverItem.Driver item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDriverName();
    }
}
