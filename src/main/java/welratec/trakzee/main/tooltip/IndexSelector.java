/*
 * Maps a rights item to its index as a boxed Integer, the second sort key when the edit screen
 * orders its widgets.
 */
package welratec.trakzee.main.tooltip;

import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IndexSelector extends Lambda implements Function1 {
    public static final IndexSelector INSTANCE = new IndexSelector();

    IndexSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Boxing the index lets compareBy compare it as a Comparable value.
        return Integer.valueOf(((TooltipWidgetRightsItem) it).getIndex());
    }
}
