/*
 * Second sort key: it returns the item's index boxed as an Integer, which orders items with the
 * same checked state in ascending order, so indexes 5 and 2 come out as 2, then 5.
 */
package welratec.trakzee.main.tooltip;

import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IndexSorter extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final IndexSorter INSTANCE = new IndexSorter();

    IndexSorter() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Integer.valueOf(it.getIndex());
    }
}
