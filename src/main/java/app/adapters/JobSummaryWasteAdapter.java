/*
 * Shows job summary cards, writing the job name and the counts of jobs completed without issue,
 * failed, completed with issue and total into the card's views. Search filtering matches on the
 * job name through the JobNameExtractor registered in the constructor.
 */
package app.adapters;

import app.binding.LayJobSummaryCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.JobSummaryWasteItem;

public final class JobSummaryWasteAdapter extends BaseRecyclerAdapter<JobSummaryWasteItem, LayJobSummaryCardItemBinding> {
    public JobSummaryWasteAdapter() {
        super(LayJobSummaryCardItemBinding::inflate);

        addFilters(new JobNameExtractor());
    }

    @Override
    public void bindItem(LayJobSummaryCardItemBinding binding, JobSummaryWasteItem item, int position) {
        binding.jobName.setText(item.getJobName());
        binding.completedWithoutIssue.setText(String.valueOf(item.getCompletedWithoutIssue()));
        binding.failed.setText(String.valueOf(item.getFailed()));
        binding.completedWithIssue.setText(String.valueOf(item.getCompletedWithIssue()));
        binding.totalJobs.setText(item.getTotalJobs());
    }
}
