/*
 * First sort key: it returns the negation of isCheck, so checked items map to false and sort ahead
 * of unchecked items (true), because Boolean's natural order puts false first.
 */
package welratec.trakzee.main.tooltip;

import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IsCheckedSorter extends Lambda<Comparable<?>> implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final IsCheckedSorter INSTANCE = new IsCheckedSorter();

    IsCheckedSorter() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!it.isCheck());
    }
}
