/*
 * Orders two drawer items by group id, negative, zero or positive as Intrinsics.compare returns,
 * so lower groups sort first; the one shared INSTANCE is created in the static initializer.
 */
package app.adapters;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.models.DrawerItem;

final class GroupIdComparator extends Lambda<Integer> implements Function2<DrawerItem, DrawerItem, Integer> {
    public static final GroupIdComparator INSTANCE;
    GroupIdComparator() {
        super(2);
    }

    @Override
    public final Integer invoke(final DrawerItem first, final DrawerItem second) {
        return Intrinsics.compare(first.getGroupId(), second.getGroupId());
    }

    static {
        INSTANCE = new GroupIdComparator();
    }
}
