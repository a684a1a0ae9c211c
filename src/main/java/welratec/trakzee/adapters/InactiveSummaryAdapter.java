/*
 * Fills one card per InactiveSummaryItem with the vehicle number, the number of inactive periods,
 * and the total and longest inactive time in hours. Rows come from the singleton inflater, and a
 * vehicle-number extractor is registered so the base adapter can filter the list.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import app.binding.InactiveSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.InactiveSummaryItem;

public final class InactiveSummaryAdapter
		extends BaseRecyclerAdapter<InactiveSummaryItem, InactiveSummaryCardItemBinding> {

	public InactiveSummaryAdapter() {
		super(InactiveBindingInflater.INSTANCE);
		addFilters(new VehicleNoKeyExtractor());
	}

	@Override
	public void bindItem(
			InactiveSummaryCardItemBinding binding, InactiveSummaryItem item, int position) {
		binding.tvVehicleNo.setText(item.getVehicleNo());
		// The count is shown bare through String.valueOf, while the two time fields below add the
		// localized hours label.
		binding.tvTotalNoOfInactive.setText(String.valueOf(item.getTotalNoOfInactive()));
		binding.tvTotalInactiveTime.setText(item.getTotalInactiveTime() + " " + getContext().getString(R.string.hrs));
		// A maximum of 6 shows as "6 " followed by the hours string.
		binding.tvMaxInactiveTime.setText(item.getMaxInactiveTime() + " " + getContext().getString(R.string.hrs));
	}

	/**
	 * Supplies each item's vehicle number as the text the base adapter filters on.
	 */
	public static final class VehicleNoKeyExtractor
			implements TextExtractor<InactiveSummaryItem> {

		VehicleNoKeyExtractor() {
		}

		@Override
		public String apply(InactiveSummaryItem item) {
			return item.getVehicleNo();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class InactiveBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final InactiveBindingInflater INSTANCE = new InactiveBindingInflater();

		InactiveBindingInflater() {
			// Arity 3 and the descriptor name the static inflate that invoke ends up calling.
			super(3, InactiveSummaryCardItemBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayInactiveSummaryCardItemBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// Casts without checks, so wrong argument types or a null flag throw here.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final InactiveSummaryCardItemBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return InactiveSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
