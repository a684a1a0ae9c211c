/*
 * Lists parking detail items, each row showing only the vehicle number. It builds on the base
 * recycler adapter, which owns the list and builds row bindings through BindingInflater; setItems
 * is the single way data comes in.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayParkingViolationObjectItemBinding;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.ParkingDetailItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingDetailAdapter extends BaseRecyclerAdapter<ParkingDetailItem, LayParkingViolationObjectItemBinding> {
    public ParkingDetailAdapter() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Clears first, then stores a new ArrayList copied from items. Later changes to the caller's
     * list therefore do not reach the adapter until setItems is called again.
     */
    public final void setItems(List<ParkingDetailItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        super.clearItems();
        super.replaceItems(new ArrayList<>(items));
        this.notifyDataSetChanged();
    }

    @Override
    public void bindItem(LayParkingViolationObjectItemBinding binding, ParkingDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.vehicleNo.setText(item.getVehicleNo());
    }

    /**
     * Forwards invoke's three unboxed arguments to LayParkingViolationObjectItemBinding.inflate.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, LayParkingViolationObjectItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayParkingViolationObjectItemBinding;", 0);
        }

        public final LayParkingViolationObjectItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayParkingViolationObjectItemBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
        }
    }
}
