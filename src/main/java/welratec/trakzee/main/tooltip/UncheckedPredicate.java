package welratec.trakzee.main.tooltip;

import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sort key that yields true for unchecked items, so they sort after checked ones.
 */
final class UncheckedPredicate extends Lambda implements Function1<TooltipWidgetRightsItem, Comparable<?>> {
    public static final UncheckedPredicate INSTANCE = new UncheckedPredicate();

    UncheckedPredicate() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(TooltipWidgetRightsItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!it.isCheck());
    }
}
