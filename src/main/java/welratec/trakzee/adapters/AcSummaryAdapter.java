/*
 * Fills one card per AcSummaryItem with the vehicle number, the driver, paired on/off figures for
 * duration, count and distance, and running and idle time. Each figure is followed by its unit.
 * Durations and running/idle time use the localized hours label, counts use the times label, and
 * distances use the unit carried by the item. The base adapter builds cards through the singleton
 * inflater and filters them by the vehicle number the extractor returns.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import app.binding.AcSummaryCardBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AcSummaryItem;

public final class AcSummaryAdapter
		extends BaseRecyclerAdapter<AcSummaryItem, AcSummaryCardBinding> {

	public AcSummaryAdapter() {
		super(AcSummaryBindingInflater.INSTANCE);
		addFilters(new VehicleNoKeyExtractor());
	}

	@Override
	public void bindItem(
			AcSummaryCardBinding binding, AcSummaryItem item, int position) {
		binding.tvVehicleNo.setText(item.getVehicleNo());
		// Each value is joined to its unit with one space; an on duration of 2.5 shows as "2.5 "
		// followed by the hours string.
		binding.tvOnDuration.setText(item.getOnDuration() + " " + getContext().getString(R.string.hrs));
		binding.tvOffDuration.setText(item.getOffDuration() + " " + getContext().getString(R.string.hrs));
		binding.tvOnTimes.setText(item.getOnTimes() + " " + getContext().getString(R.string.time_s));
		binding.tvOffTimes.setText(item.getOffTimes() + " " + getContext().getString(R.string.time_s));
		// The unit comes from the item rather than from resources, so both distances on a card
		// share that item's unit.
		binding.tvOnDistance.setText(item.getOnDistance() + " " + item.getDistanceUnit());
		binding.tvOffDistance.setText(item.getOffDistance() + " " + item.getDistanceUnit());
		binding.tvRunning.setText(item.getRunning() + " " + getContext().getString(R.string.hrs));
		binding.tvIdle.setText(item.getIdle() + " " + getContext().getString(R.string.hrs));
		binding.tvDriver.setText(item.getDriver());
	}

	/**
	 * Gives the base adapter each item's vehicle number as the text to filter on.
	 */
	public static final class VehicleNoKeyExtractor
			implements TextExtractor<AcSummaryItem> {

		VehicleNoKeyExtractor() {
		}

		@Override
		public String apply(AcSummaryItem item) {
			return item.getVehicleNo();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class AcSummaryBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final AcSummaryBindingInflater INSTANCE = new AcSummaryBindingInflater();

		 AcSummaryBindingInflater() {
			// Arity 3 fits invoke's inflater, parent and attach flag, which are forwarded
			// unchanged to the binding's static inflate.
			super(3, AcSummaryCardBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAcSummaryCardBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// A wrong argument type fails with ClassCastException, and a null attach flag fails on
			// unboxing.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final AcSummaryCardBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return AcSummaryCardBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
