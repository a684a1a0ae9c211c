/*
 * Fills one card per TireEventDetailItem with the event name, the event date, who recorded it, the
 * mileage with its unit, the vehicle number and a description. Rows are created through the
 * singleton inflater, and the constructor registers an extractor so the base adapter can filter by
 * event name.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.TireEventDetailCardBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.TireEventDetailItem;

public final class TireEventDetailAdapter
		extends BaseRecyclerAdapter<TireEventDetailItem, TireEventDetailCardBinding> {
	private final Context context;

	public TireEventDetailAdapter(Context mContext) {
		super(TireEventDetailBindingInflater.INSTANCE);
		context = mContext;
		// Filtering matches on the event name, not on the vehicle number as in the other adapters.
		addFilters(new EventKeyExtractor());
	}

	@Override
	public void bindItem(
			TireEventDetailCardBinding binding,
			TireEventDetailItem item,
			int position) {
		binding.tvEvent.setText(item.getEvent());
		binding.tvDateValue.setText(item.getEventDate());
		binding.tvEventValue.setText(item.getEventBy());
		// The mileage and the unit carried by the item are joined with one space.
		binding.tvMileageValue.setText(item.getMileage() + " " + item.getMileageUnit());
		// The vehicle number fills the object-number view.
		binding.tvObjectNoValue.setText(item.getVehicleNo());
		binding.tvDescription.setText(item.getDescription());
	}

	/**
	 * Gives the base adapter each item's event name as its filter text.
	 */
	public static final class EventKeyExtractor
			implements TextExtractor<TireEventDetailItem> {

		EventKeyExtractor() {
		}

		@Override
		public String apply(TireEventDetailItem item) {
			return item.getEvent();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class TireEventDetailBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final TireEventDetailBindingInflater INSTANCE = new TireEventDetailBindingInflater();

		TireEventDetailBindingInflater() {
			// Arity 3 and the descriptor name the static inflate that invoke forwards to.
			super(3, TireEventDetailCardBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTireEventDetailCardBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// Unchecked casts: wrong types or a null attach flag throw here.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final TireEventDetailCardBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return TireEventDetailCardBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
