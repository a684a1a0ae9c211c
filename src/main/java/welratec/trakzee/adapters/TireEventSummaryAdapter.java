/*
 * Fills one card per TireEventSummaryItem with the tire brand, the serial number, the total event
 * count and the last event date trimmed to the text before its first space. Date parsing sits in a
 * try block, so a failure there is logged without stopping the other fields from binding. The base
 * adapter builds rows through the singleton inflater and filters them by tire brand.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.text.StringsKt;

import app.binding.TireEventSummaryCardBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.TireEventSummaryItem;

public final class TireEventSummaryAdapter
		extends BaseRecyclerAdapter<TireEventSummaryItem, TireEventSummaryCardBinding> {

	public TireEventSummaryAdapter() {
		super(TireEventSummaryBindingInflater.INSTANCE);
		addFilters(new TireBrandKeyExtractor());
	}

	@Override
	public void bindItem(
			TireEventSummaryCardBinding binding,
			TireEventSummaryItem item,
			int position) {
		// A split limit of 2 gives at most two pieces: "x y z" becomes ["x", "y z"] and first
		// returns "x". A value with no space is shown whole.
		try {
			// Only the date part before the first space is shown
			String lastDate = (String) kotlin.collections.CollectionsKt.first(StringsKt.split(item.getLastEventDate(), new String[] {" "},
					false, 2));
			// The guard keeps setText from receiving null by falling back to an empty string.
			if (lastDate == null) {lastDate = "";}
			binding.tvLastEventDate.setText(lastDate);
		} catch (Exception e) {
			// After a failure the stack trace is printed and the date view is not updated on this
			// bind.
			e.printStackTrace();
		}
		binding.tvTireBrand.setText(item.getTireBrand());
		// The event count is shown bare, with no label.
		binding.tvTotalEvents.setText(String.valueOf(item.getTotalEvents()));
		binding.tvSerialNo.setText(item.getSerialNo());
	}

	/**
	 * Supplies each item's tire brand as the text the base adapter filters on.
	 */
	public static final class TireBrandKeyExtractor
			implements TextExtractor<TireEventSummaryItem> {

		TireBrandKeyExtractor() {
		}

		@Override
		public String apply(TireEventSummaryItem item) {
			return item.getTireBrand();
		}
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class TireEventSummaryBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final TireEventSummaryBindingInflater INSTANCE
				= new TireEventSummaryBindingInflater();

		TireEventSummaryBindingInflater() {
			// Arity 3 and the descriptor bind this reference to the binding's static inflate.
			super(3, TireEventSummaryCardBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTireEventSummaryCardBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// Unchecked casts: wrong types or a null attach flag throw before inflating.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final TireEventSummaryCardBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return TireEventSummaryCardBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
