/*
 * Binds one card per axle, showing the axle name and a nested RecyclerView that lists that axle's
 * wheels through a TpmsWheelCardAdapter.
 */
package app.adapters;

import android.content.Context;

import app.binding.LayTpmsBsCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.TPMSItem;

import kotlin.jvm.internal.Intrinsics;

public final class TpmsAxleCardAdapter
        extends BaseRecyclerAdapter<TPMSItem.TPMSWheel, LayTpmsBsCardItemBinding> {

    private final Context context;
    /**
     * Holds the wheel adapter of the most recently bound card; the one made in the constructor is
     * replaced on the first bind.
     */
    private TpmsWheelCardAdapter wheelAdapter;

    public TpmsAxleCardAdapter(Context mContext) {
        super(TpmsBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.wheelAdapter = new TpmsWheelCardAdapter(mContext);
    }

    @Override
    public void bindItem(LayTpmsBsCardItemBinding binding, TPMSItem.TPMSWheel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.axleName.setText(item.getAxleName());
        // Each bind creates a fresh wheel adapter, so a recycled card never keeps the wheels of
        // the axle it showed before.
        TpmsWheelCardAdapter adapter = new TpmsWheelCardAdapter(this.context);
        this.wheelAdapter = adapter;
        binding.recyclerView.setAdapter(adapter);
        this.wheelAdapter.replaceItems(item.getWheels());
    }
}
