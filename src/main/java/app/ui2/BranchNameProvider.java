/*
 * Supplies each BranchItem's branch name as the text that the branch adapter's search filter
 * matches against, and rejects a null item.
 */
package app.ui2;

import welratec.trakzee.models.BranchItem;

import kotlin.jvm.internal.Intrinsics;

public final class BranchNameProvider implements BaseRecyclerAdapter.TextExtractor<BranchItem> {

    BranchNameProvider() {}

    @Override
    public String apply(BranchItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getBranchName();
    }

}
