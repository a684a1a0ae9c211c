/*
 * Maps a rights item to true when it is unchecked; this is the first sort key on the edit screen.
 */
package welratec.trakzee.main.tooltip;

import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UncheckedPredicate extends Lambda implements Function1 {
    public static final UncheckedPredicate INSTANCE = new UncheckedPredicate();

    UncheckedPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The negation matters: false sorts before true, so checked items, whose key is false,
        // come first.
        return Boolean.valueOf(!((TooltipWidgetRightsItem) it).isCheck());
    }
}
