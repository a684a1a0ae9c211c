/*
 * Shows one card per vehicle with its ADAS and DMS event counts in a list built on
 * BaseRecyclerAdapter. The constructor hands the base class Inflater, which creates each row's
 * view binding, and registers Labeler so the filter reads each item as its vehicle number. The
 * base class then calls bindItem with a row binding and an item to fill that card.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.binding.AdasDmsSummaryItemBinding;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;

public final class AdasDmsObjectSummaryAdapter extends BaseRecyclerAdapter<AdasDmsObjectSummaryItem, AdasDmsSummaryItemBinding> {
    public AdasDmsObjectSummaryAdapter() {
        super(Inflater.INSTANCE);
        addFilters(new Labeler());
    }

    /**
     * Wraps the binding's static inflate as a three-argument Kotlin function, the form the base
     * constructor takes; one shared instance serves this adapter.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, AdasDmsSummaryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/AdasDmsSummaryItemBinding;", 0);
        }

        public final AdasDmsSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return AdasDmsSummaryItemBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Arguments arrive as Object; the third is unboxed, so it must be a non-null Boolean,
            // and any other type fails with ClassCastException.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    public static final class Labeler implements BaseRecyclerAdapter.TextExtractor<AdasDmsObjectSummaryItem> {
        Labeler() {
        }

        @Override
        public String apply(AdasDmsObjectSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getVehicleNo();
        }
    }

    @Override
    public void bindItem(AdasDmsSummaryItemBinding binding, AdasDmsObjectSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleName.setText(item.getVehicleNo());
        // Each count is joined to the localized events label by a space, so a count of 12 shows as
        // "12 events" when the label reads events.
        binding.tvAdasEventCount.setText(item.getAdasEventCount() + " " + getContext().getString(R.string.events));
        binding.tvDmsEventCount.setText(item.getDmsEventCount() + " " + getContext().getString(R.string.events));
    }
}
