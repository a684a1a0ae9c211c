/*
 * Binds SMSEmailSummayModel rows into cards through BaseRecyclerAdapter, which inflates each card
 * from the summary card binding and calls bindItem once per row. The object number is both the
 * card's title and the search key. Unlike SMSEmailDetailAdapter, it takes no context and overrides
 * no getContext, so its labels come from the base class's context.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LaySmsEmailSummaryCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.SMSEmailSummayModel;

/**
 * Card list of the SMS/e-mail summary: one card per vehicle with its alert, SMS and e-mail counts,
 * filterable by vehicle number.
 */
public final class SmsEmailDataSource
        extends BaseRecyclerAdapter<SMSEmailSummayModel, LaySmsEmailSummaryCardItemBinding> {

    public SmsEmailDataSource() {
        super(LaySmsEmailSummaryCardItemBinding::inflate);
        addFilters(SMSEmailSummayModel::getObjectNumber);
    }

    @Override
    public void bindItem(LaySmsEmailSummaryCardItemBinding binding, SMSEmailSummayModel item, int position) {
        binding.tvObjectNumber.setText(item.getObjectNumber());
        // Each count reads as a localized label, then " : ", then the value; a total alert of 3
        // shows the total_alert text followed by " : 3".
        binding.tvTotalAlert.setText(getContext().getString(R.string.total_alert) + " : " + item.getTotalAlert());
        binding.tvTotalSms.setText(getContext().getString(R.string.total_sms) + " : " + item.getTotalSms());
        binding.tvTotalEmail.setText(getContext().getString(R.string.total_email) + " : " + item.getTotalEmail());
    }
}
