/*
 * Binds TPMSItem rows into tire pressure cards. Each bind builds a new TpmsWheelAdapter for the
 * card's inner list, passing it the context and wheel listener this adapter holds, then gives it
 * the item's wheels.
 */
package welratec.trakzee.adapters;

import android.content.Context;

import app.adapters.TpmsWheelAdapter;
import app.binding.LayTpmsBsCardItemBinding;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.TPMSItem;

/**
 * The tire pressure report's cards: one per vehicle, its number over its axles' wheels; a tapped
 * wheel goes to the listener.
 */
public final class TpmsAdapter extends BaseRecyclerAdapter<TPMSItem, LayTpmsBsCardItemBinding> {
    private final Context context;
    private final TpmsWheelClickListener listener;

    /**
     * Declares nothing of its own, so any implementation is also a
     * TpmsWheelAdapter.OnWheelClickListener and can be handed straight to the wheel adapter.
     */
    public interface TpmsWheelClickListener extends TpmsWheelAdapter.OnWheelClickListener {
    }

    public TpmsAdapter(Context context, TpmsWheelClickListener listener) {
        super((inflater, parent, attach) -> LayTpmsBsCardItemBinding.inflate(inflater, parent, attach));
        this.context = context;
        this.listener = listener;
        addFilters(TPMSItem::getVehicleNumber);
    }

    @Override
    public void bindItem(LayTpmsBsCardItemBinding binding, TPMSItem item, int position) {
        binding.axleName.setText(item.getVehicleNumber());
        // A fresh wheel adapter on every bind means a recycled card's inner list gets only this
        // item's wheels.
        TpmsWheelAdapter wheels = new TpmsWheelAdapter(context, listener);
        binding.recyclerView.setAdapter(wheels);
        wheels.setWheels(item.getTpmsWheels());
    }
}
