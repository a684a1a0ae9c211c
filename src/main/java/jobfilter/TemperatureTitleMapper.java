/*
 * Gives the port adapter the title text of each temperature port item; JobFilterDialog passes its
 * apply method to addFilters.
 */
package jobfilter;

import jobfilter.BaseFilterAdapter;

import welratec.trakzee.models.CalmeBexSummaryItem;

public final class TemperatureTitleMapper implements BaseFilterAdapter.TitleMapper<CalmeBexSummaryItem> {

    TemperatureTitleMapper() {
    }

    @Override
    public String apply(CalmeBexSummaryItem item) {
        return item.getTemperaturePortTitle();
    }
}
