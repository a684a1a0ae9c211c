/*
 * Gives a FilterItem's name as its display text after rejecting a null item; FilterDialog attaches
 * it to vehicleSelector.
 */
package app.dialog2;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

public final class GroupFilterTextExtractor implements BaseRecyclerAdapter.TextExtractor<FilterItem> {

    GroupFilterTextExtractor() {}

    @Override
    public final String apply(FilterItem item) {

        Intrinsics.checkNotNullParameter(item, "item");

        return item.getName();
    }
}
