/*
 * Binds ViolationSummaryItem rows into a card layout for BaseRecyclerAdapter, writing the vehicle
 * name and six violation fields onto each card. The base class inflates each card through
 * ViolationBindingInflater, a three-argument function that forwards to the binding's static
 * inflate. VehicleNameMapper supplies each item's vehicle name as the text the base adapter's
 * filter works on.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayViolationSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ViolationSummaryItem;

public final class ViolationSummaryAdapter extends BaseRecyclerAdapter<ViolationSummaryItem, LayViolationSummaryCardItemBinding> {

    public ViolationSummaryAdapter() {
            // The single shared inflater is passed to the base class, which calls it with an
            // inflater, a parent and an attach flag.
            super(ViolationBindingInflater.INSTANCE);
        // The vehicle name is registered as the text extracted from each item for filtering.
        addFilters(new VehicleNameMapper());
    }

    @Override
    public void bindItem(LayViolationSummaryCardItemBinding binding, ViolationSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Each getter's value goes straight to its matching text view, with no formatting or
        // defaults applied.
        binding.tvVehicleName.setText(item.getVehicleName());

        binding.tvTamper.setText(item.getTamper());
        binding.tvUnlockAttempts.setText(item.getUnlockAttempts());
        binding.tvSteelPipeCut.setText(item.getSteelPipeCut());

        binding.tvOpenBackCapAttempts.setText(item.getOpenBackCapAttempts());
        binding.tvWrongPassword.setText(item.getWrongPassword());
        binding.tvUnauthorizedPassword.setText(item.getUnauthorizedPassword());
    }

    static final class ViolationBindingInflater extends FunctionReferenceImpl
            implements Function3 {

        public static final ViolationBindingInflater INSTANCE = new ViolationBindingInflater();

        ViolationBindingInflater() {
            // Arity 3 plus the owner class, method name and JVM signature describe the referenced
            // inflate method to Kotlin's function-reference machinery.
            super(3, LayViolationSummaryCardItemBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayViolationSummaryCardItemBinding;",
                    0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // Only the inflater is null-checked; the parent is cast to ViewGroup and the flag is
            // unboxed from Boolean, so a null flag throws NullPointerException.
            return LayViolationSummaryCardItemBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    public static final class VehicleNameMapper implements BaseRecyclerAdapter.TextExtractor<ViolationSummaryItem> {
        VehicleNameMapper() {
        }

        @Override
        public String apply(ViolationSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must be non-null, and the vehicle name is returned unchanged as the filter
            // text.
            return item.getVehicleName();
        }
    }
}
