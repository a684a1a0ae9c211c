package welratec.trakzee.adapters;

import app.alertstatus.AlertStatusItem;
import app.binding.LayAlertStatusSummaryCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

/**
 * The alert status report's cards, searchable by vehicle number; a card's status button hands its
 * alert to the listener (the status sheet of AlertStatusFragment).
 */
public final class AlertStatusAdapter extends BaseRecyclerAdapter<AlertStatusItem, LayAlertStatusSummaryCardItemBinding> {

    private final AdapterListener listener;

    public interface AdapterListener {
        void onItemClick(AlertStatusItem item);

        void onStatusChanged(AlertStatusItem item);
    }

    public AlertStatusAdapter(AdapterListener listener) {
        super(LayAlertStatusSummaryCardItemBinding::inflate);
        this.listener = listener;
        addFilters(AlertStatusItem::getVehicleNo);
    }

    @Override
    public void bindItem(LayAlertStatusSummaryCardItemBinding binding, AlertStatusItem item, int position) {
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvAlertType.setText(item.getAlertType());
        binding.tvAlertTime.setText(item.getAlertTime());
        binding.tvReason.setText(item.getReasonName());
        binding.btnStatus.setOnClickListener(v -> listener.onStatusChanged(item));
    }
}
