/*
 * Fills one card per StopSummaryItem with the vehicle number, the alert count and, where the
 * card's layout has the views, the stop count, the stop time, the longest stop, its address and
 * its start–end time. Each optional view is checked for null before it is set, so a card missing
 * one simply skips it. The base adapter builds rows through the singleton inflater and filters
 * them by the number the extractor returns.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import app.binding.StopSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.StopSummaryItem;

public final class StopSummaryAdapter
		extends BaseRecyclerAdapter<StopSummaryItem, StopSummaryCardItemBinding> {

	public StopSummaryAdapter() {
		super(StopBindingInflater.INSTANCE);
		// This extractor reads getVehicleNumber, which is also the field shown in tvVehicleNo.
		addFilters(new VehicleNumberKeyExtractor());
	}

	@Override
	public void bindItem(
			StopSummaryCardItemBinding binding, StopSummaryItem item, int position) {
		binding.tvVehicleNo.setText(item.getVehicleNumber());
		// The guarded views are skipped when the binding has no such view; tvVehicleNo and tvAlert
		// are set without a check and so must always be present.
		if (binding.tvTotalStops != null) {binding.tvTotalStops.setText(item.getTotalstop() + " " + getContext().getString(R.string.stops));}
		if (binding.tvStopTime != null) {binding.tvStopTime.setText(item.getStoptime() + " " + getContext().getString(R.string.hrs));}
		binding.tvAlert.setText(item.getAlert() + " " + getContext().getString(R.string.alert_s));
		if (binding.tvMaxStop != null) {binding.tvMaxStop.setText(item.getMaxStop() + " " + getContext().getString(R.string.hrs));}
		if (binding.tvMaxStoppageAddress != null) {binding.tvMaxStoppageAddress.setText(item.getMaxStoppageAddress());}
		// A start of "A" and an end of "B" show as "A - B"; neither part is checked for an empty
		// value.
		if (binding.tvMaxStoppageTime != null) {binding.tvMaxStoppageTime.setText(item.getMaxStoppageStartTime() + " - " + item.getMaxStoppageEndTime());}
	}

	/**
	 * Returns each item's vehicle number as the filter text.
	 */
	public static final class VehicleNumberKeyExtractor
			implements TextExtractor<StopSummaryItem> {

		VehicleNumberKeyExtractor() {
		}

		@Override
		public String apply(StopSummaryItem item) {
			return item.getVehicleNumber();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class StopBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final StopBindingInflater INSTANCE = new StopBindingInflater();

		StopBindingInflater() {
			// Arity 3 and the inflate descriptor bind this reference to the binding's static
			// inflate.
			super(3, StopSummaryCardItemBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayStoppageSummaryCardItemBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// Casts are unchecked; a null attach flag fails on unboxing.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final StopSummaryCardItemBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return StopSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
