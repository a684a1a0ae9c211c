/*
 * Gives each job summary's job name as the text that adapter filters match against when searching.
 */
package app.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.JobSummaryWasteItem;

public final class JobNameExtractor implements BaseRecyclerAdapter.TextExtractor<JobSummaryWasteItem> {
    JobNameExtractor() {
    }

    @Override
    public String apply(JobSummaryWasteItem item) {
        return item.getJobName();
    }
}
