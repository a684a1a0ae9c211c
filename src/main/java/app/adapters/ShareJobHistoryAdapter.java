/*
 * Binds one share-job history record per row: the date, mobile number and email as text, plus SMS
 * and email indicators. Each indicator keeps its channel icon at the start and shows a green check
 * or a red close at the end, depending on the record's sms or email flag.
 */
package app.adapters;

import android.content.Context;

import com.gentrax.gentrax.R;

import app.binding.ShareJobHistoryBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ShareJobHistoryItem;

public final class ShareJobHistoryAdapter extends BaseRecyclerAdapter<ShareJobHistoryItem, ShareJobHistoryBinding> {
    private final Context context;

    public ShareJobHistoryAdapter(Context mContext) {
        super(ShareJobHistoryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void bindItem(ShareJobHistoryBinding binding, ShareJobHistoryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.dateText.setText(item.getDate());
        binding.mobileText.setText(item.getMobile());
        binding.emailText.setText(item.getEmail());
        // The start drawable stays the same and only the end drawable follows the flag; zero means
        // no drawable on top or bottom.
        if (item.isSms()) {
            binding.smsIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_driver_alert_sms, 0, R.drawable.ic_check_green, 0);
        } else {
            binding.smsIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_driver_alert_sms, 0, R.drawable.ic_close_red, 0);
        }
        if (item.isEmail()) {
            binding.emailIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_driver_alert_mail, 0, R.drawable.ic_check_green, 0);
        } else {
            binding.emailIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_driver_alert_mail, 0, R.drawable.ic_close_red, 0);
        }
    }
}
