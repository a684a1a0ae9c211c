/*
 * Gives AlertDetailAdapter's filter each card's location text, so search matches on location. A
 * null item throws before the getter runs.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertDetailCardItem;

// Supplies the text the adapter filters on.
public final class AlertDetailKeySelector implements BaseRecyclerAdapter.TextExtractor<AlertDetailCardItem> {
    AlertDetailKeySelector() {}

    @Override
    public String apply(AlertDetailCardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getLocation();
    }
}
