/*
 * Supplies each FilterItems entry's company name as the text that the company adapter's search
 * filter matches against, and rejects a null item.
 */
package app.ui2;

import welratec.trakzee.models.FilterItems;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyNameProvider implements BaseRecyclerAdapter.TextExtractor<FilterItems> {

    CompanyNameProvider() {}

    @Override
    public String apply(FilterItems item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getCompanyName();
    }

}
