/*
 * Fills one card per IgnitionSummaryItem with the vehicle number, the driver, on/off durations and
 * counts, and running and idle time. Times get the localized hours label and counts get the times
 * label. Rows are created through the singleton inflater, and the constructor registers a
 * vehicle-number extractor so the base adapter can filter them.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import app.binding.IgnitionCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.IgnitionSummaryItem;

public final class IgnitionSummaryAdapter
		extends BaseRecyclerAdapter<IgnitionSummaryItem, IgnitionCardItemBinding> {

	public IgnitionSummaryAdapter() {
		super(IgnitionBindingInflater.INSTANCE);
		addFilters(new VehicleNoKeyExtractor());
	}

	@Override
	public void bindItem(
			IgnitionCardItemBinding binding, IgnitionSummaryItem item, int position) {
		binding.tvVehicleNo.setText(item.getVehicleNo());
		// Each figure is the item's value, a space and the resolved label; an on duration of 4
		// shows as "4 " plus the hours string.
		binding.tvOnDuration.setText(item.getOnDuration() + " " + getContext().getString(R.string.hrs));
		binding.tvOffDuration.setText(item.getOffDuration() + " " + getContext().getString(R.string.hrs));
		binding.tvOnTimes.setText(item.getOnTimes() + " " + getContext().getString(R.string.time_s));
		binding.tvOffTimes.setText(item.getOffTimes() + " " + getContext().getString(R.string.time_s));
		binding.tvRunning.setText(item.getRunning() + " " + getContext().getString(R.string.hrs));
		binding.tvIdle.setText(item.getIdle() + " " + getContext().getString(R.string.hrs));
		// The driver text is set as given, with no label and no fallback for an empty value.
		binding.tvDriver.setText(item.getDriver());
	}

	/**
	 * Returns the vehicle number as the filter text for each item.
	 */
	public static final class VehicleNoKeyExtractor
			implements TextExtractor<IgnitionSummaryItem> {

		VehicleNoKeyExtractor() {
		}

		@Override
		public String apply(IgnitionSummaryItem item) {
			return item.getVehicleNo();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class IgnitionBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final IgnitionBindingInflater INSTANCE = new IgnitionBindingInflater();

		IgnitionBindingInflater() {
			// The arity of 3 and the inflate signature tie this reference to the binding's static
			// three-argument inflate.
			super(3, IgnitionCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIgnitionCardItemBinding;", 0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// Casts without checks; a null attach flag throws when it is unboxed.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final IgnitionCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return IgnitionCardItemBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
