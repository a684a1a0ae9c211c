package welratec.trakzee.adapters;

import android.content.Context;

import app.binding.LaySmsEmailDetailCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.SMSEmailDetailModel;

/**
 * Card list of the SMS/e-mail detail: one card per sent alert, with the mobile number when it went
 * by SMS and the e-mail address when it went by e-mail; filterable by alert type.
 */
public final class SMSEmailDetailAdapter
        extends BaseRecyclerAdapter<SMSEmailDetailModel, LaySmsEmailDetailCardItemBinding> {

    private final Context context;

    public SMSEmailDetailAdapter(Context context) {
        super(LaySmsEmailDetailCardItemBinding::inflate);
        this.context = context;
        addFilters(SMSEmailDetailModel::getAlertType);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void bindItem(LaySmsEmailDetailCardItemBinding binding, SMSEmailDetailModel item, int position) {
        binding.tvAlertType.setText(item.getAlertType());
        binding.tvAlertTime.setText(item.getAlertTime());
        StringBuilder recipient = new StringBuilder();
        if (item.getSms()) recipient.append(item.getMobileNo());
        if (item.getEmail()) recipient.append(recipient.length() > 0 ? "\n" : "").append(item.getEmailId());
        binding.tvRecipient.setText(recipient);
        binding.tvLocation.setText(item.getLocation());
    }
}
