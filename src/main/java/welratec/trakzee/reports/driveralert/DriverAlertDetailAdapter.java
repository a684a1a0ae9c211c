/*
 * Binds driver alert detail models to cards through BaseRecyclerAdapter, which inflates each card
 * with the generated binding. The constructor registers alert name and vehicle number as the
 * fields the base filtering matches against. bindItem copies four text fields onto each card.
 */
package welratec.trakzee.reports.driveralert;

import android.content.Context;

import app.binding.LayDriverAlertDetailCardItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DriverAlertDetailModel;

/**
 * Card list of the driver alert detail: one card per alert, filterable by alert name and vehicle
 * number.
 */
public final class DriverAlertDetailAdapter
        extends BaseRecyclerAdapter<DriverAlertDetailModel, LayDriverAlertDetailCardItemBinding> {

    /**
     * Returned by getContext, which overrides the base adapter's accessor.
     */
    private final Context context;

    public DriverAlertDetailAdapter(Context context) {
        super(LayDriverAlertDetailCardItemBinding::inflate);
        this.context = context;
        addFilters(DriverAlertDetailModel::getAlertName, DriverAlertDetailModel::getVehicleNo);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void bindItem(LayDriverAlertDetailCardItemBinding binding, DriverAlertDetailModel item, int position) {
        binding.tvAlertName.setText(item.getAlertName());
        // The generation time is shown as the model's text, unformatted.
        binding.tvAlertTime.setText(item.getAlertGenerationTime());
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvLocation.setText(item.getLocation());
    }
}
