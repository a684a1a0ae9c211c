/*
 * Fills one card per AcMisusedSummaryItem with the vehicle number, the driver and duration
 * figures, adding the localized hours and times labels. Tapping the card's IMEI icon opens a
 * vehicle-info dialog that shows the IMEI. The base adapter builds each card through the shared
 * inflater INSTANCE and calls bindItem for each position. The constructor also registers an
 * extractor so that items can be filtered by vehicle number.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.AcMisusedCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.VehicleInfoItem;

import app.dialog.VehicleInfoDialog;

public final class AcMisusedSummaryAdapter
		extends BaseRecyclerAdapter<AcMisusedSummaryItem, AcMisusedCardItemBinding> {

	/**
	 * Passing the singleton inflater lets the base adapter create every row's binding itself, and
	 * the extractor gives it each item's vehicle number as the filter text.
	 */
	public AcMisusedSummaryAdapter() {
		super(AcMisusedBindingInflater.INSTANCE);
		addFilters(new VehicleNoKeyExtractor());
	}

	@Override
	public void bindItem(
			AcMisusedCardItemBinding binding,
			AcMisusedSummaryItem item,
			int position) {
		binding.tvVehicleNo.setText(item.getVehicleNo());
		// For a count of 3 the text reads "<hrs> (3 <times_report>)", and both labels are looked
		// up from the current context on every bind.
		binding.tvNoOfTimes.setText(getContext().getString(R.string.hrs) + " (" + item.getNoOfTimes() + " " + getContext().getString(R.string.times_report) + ")");
		binding.tvTotalDuration.setText(item.getTotalDuration());
		binding.tvDriver.setText(item.getDriver());
		binding.tvAvgDuration.setText(item.getAvgDuration() + " " + getContext().getString(R.string.hrs));
		binding.tvLngDuration.setText(item.getLngDuration() + " " + getContext().getString(R.string.hrs));
		// A new listener is set on every bind, so a recycled card opens the dialog for the item it
		// now shows, not the one it held before.
		binding.ivImei.setOnClickListener(view -> showImeiDialog(AcMisusedSummaryAdapter.this, item, view));
	}

	/**
	 * Builds a one-entry info list of the localized IMEI label, the item's IMEI as text and the
	 * IMEI icon, then constructs the dialog for the item's vehicle number; the dialog reference is
	 * not kept.
	 */
	private static final void showImeiDialog(
			AcMisusedSummaryAdapter adapter, AcMisusedSummaryItem item, View view) {
		String imeiNoString = adapter.getContext().getString(R.string.imei_number);
		String imeiNoValue = String.valueOf(item.getImeiNo());
		ArrayList<VehicleInfoItem> vehicleInfoList = new ArrayList<>();
		vehicleInfoList.add(new VehicleInfoItem(imeiNoString, imeiNoValue, R.drawable.ic_report_imei));
		new VehicleInfoDialog(adapter.getContext(), item.getVehicleNo(), vehicleInfoList);
	}

	/**
	 * Returns the vehicle number as the filter text; the package-private constructor limits
	 * creation to this package.
	 */
	public static final class VehicleNoKeyExtractor
			implements TextExtractor<AcMisusedSummaryItem> {

		VehicleNoKeyExtractor() {
		}

		@Override
		public String apply(AcMisusedSummaryItem item) {
			return item.getVehicleNo();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class AcMisusedBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
		implements kotlin.jvm.functions.Function3 {
		public static final AcMisusedBindingInflater INSTANCE = new AcMisusedBindingInflater();

		AcMisusedBindingInflater() {
			// Arity 3 matches invoke's three arguments, and the owner class, method name and
			// signature describe the static inflate this reference stands for.
			super(3, AcMisusedCardItemBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAcMisusedSummaryCardItemBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// The casts are unchecked: a wrong argument type throws ClassCastException, and a null
			// third argument throws NullPointerException on unboxing.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final AcMisusedCardItemBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return AcMisusedCardItemBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
