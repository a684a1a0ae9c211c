/*
 * Supplies each branch item's branch name as the text the branch adapter's search filter uses.
 */
package app.ui2;

import welratec.trakzee.models.BranchItem;

public final class BranchNameMapper implements BaseRecyclerAdapter.TextExtractor<BranchItem> {
    BranchNameMapper() {
    }

    @Override
    public String apply(BranchItem item) {
        return item.getBranchName();
    }
}
