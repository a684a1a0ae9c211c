/*
 * Supplies the analog port number as the search text for AnalogDataDetailAdapter, although its
 * cards do not display that field. A null item throws first.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AnalogDataDetailItem;

// Supplies the text the adapter filters on.
public final class AnalogDataKeySelector implements BaseRecyclerAdapter.TextExtractor<AnalogDataDetailItem> {
    AnalogDataKeySelector() {}

    @Override
    public String apply(AnalogDataDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAiPortNo();
    }
}
