package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayDriverAlertSummaryCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DriverAlertSummaryModel;

/**
 * Card list of the driver alert summary: one card per driver and alarm category, filterable by
 * driver name and alarm category.
 */
public final class DriverAlertDataSource
        extends BaseRecyclerAdapter<DriverAlertSummaryModel, LayDriverAlertSummaryCardItemBinding> {

    public DriverAlertDataSource() {
        super(LayDriverAlertSummaryCardItemBinding::inflate);
        addFilters(DriverAlertSummaryModel::getDriver, DriverAlertSummaryModel::getAlarmCategory);
    }

    @Override
    public void bindItem(LayDriverAlertSummaryCardItemBinding binding, DriverAlertSummaryModel item, int position) {
        binding.tvDriver.setText(item.getDriver());
        binding.tvAlarmCategory.setText(item.getAlarmCategory());
        binding.tvTotalAlert.setText(getContext().getString(R.string.total_alert) + " : " + item.getTotalAlert());
    }
}
