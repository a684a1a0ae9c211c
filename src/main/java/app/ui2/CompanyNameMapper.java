/*
 * Supplies each company item's company name as the text the company adapter's search filter uses.
 */
package app.ui2;

import welratec.trakzee.models.FilterItems;

public final class CompanyNameMapper implements BaseRecyclerAdapter.TextExtractor<FilterItems> {
    CompanyNameMapper() {
    }

    @Override
    public String apply(FilterItems item) {
        return item.getCompanyName();
    }
}
