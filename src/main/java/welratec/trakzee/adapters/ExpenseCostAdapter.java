/*
 * Shows expense cost entries as rows with a name, a value, a category icon and a category-specific
 * text color, and hides the divider under the final row. The activity passed in is kept for color
 * lookups and also builds an ImageHelper, which supplies icons keyed by the category as a string.
 * Unlike the other summary adapters here, it registers no filter extractor, so rows are bound
 * exactly as the base adapter lists them.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.binding.ExpenseItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ImageHelper;

import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseCostAdapter
		extends BaseRecyclerAdapter<ExpenseSummaryItem.Costs,
		ExpenseItemBinding> {
	/**
	 * Context for ContextCompat.getColor, held for the adapter's lifetime.
	 */
	private final AppCompatActivity activity;
	/**
	 * Built once from the activity so every bind reuses it for icon lookups.
	 */
	private final ImageHelper iconProvider;

	public ExpenseCostAdapter(AppCompatActivity mContext) {
		super(ExpenseBindingInflater.INSTANCE);
		activity = mContext;
		iconProvider = new ImageHelper(mContext);
	}

	@Override
	public void bindItem(
			ExpenseItemBinding binding,
			ExpenseSummaryItem.Costs item,
			int position) {
		// Color, text, icon and divider are all set on every bind, so a recycled row never keeps a
		// previous category's color or icon.
		binding.tvValue.setTextColor(colorForCategory(item.getExpenseCategory()));
		binding.tvName.setText(item.getName());
		// String.valueOf shows the raw value with no unit, rounding or grouping.
		binding.tvValue.setText(String.valueOf(item.getValue()));
		// The icon lookup takes the category code as text; category 4472 is passed as "4472".
		binding.ivIcon.setImageDrawable(iconProvider.getExpenseIcon(
				String.valueOf(item.getExpenseCategory())));
		// Hides the divider under the last row only; every other row shows it, so a recycled view
		// that was once last gets it back.
		if (position == getItems().size() - 1) {
			binding.viewDivider.setVisibility(View.GONE);
		} else {
			binding.viewDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps each listed category code to its color resource and resolves it against the activity.
	 * Any code not listed, such as 4473, which falls between two cases, gets report_text_color.
	 */
	private int colorForCategory(int category) {
		int colorId;
		switch (category) {
			case 4472: colorId = R.color.colorFuel; break;
			case 4474: colorId = R.color.colorMaintenance; break;
			case 4475: colorId = R.color.colorBreakdownExpense; break;
			case 4476: colorId = R.color.colorAccident; break;
			case 4477: colorId = R.color.colorFine; break;
			case 4478: colorId = R.color.colorToll; break;
			case 4479: colorId = R.color.colorSubstance; break;
			case 4480: colorId = R.color.colorBonuses; break;
			case 4481: colorId = R.color.colorDepreciation; break;
			case 4482: colorId = R.color.colorFinancing; break;
			case 4483: colorId = R.color.colorDriver; break;
			case 4484: colorId = R.color.colorInsurance; break;
			case 4485: colorId = R.color.colorTaxes; break;
			default: colorId = R.color.report_text_color;
		}
		return ContextCompat.getColor(activity, colorId);
	}

	// Function reference to the binding's inflate, used by the base adapter to create item views.
	static final class ExpenseBindingInflater
			extends kotlin.jvm.internal.FunctionReferenceImpl
			implements kotlin.jvm.functions.Function3 {
		public static final ExpenseBindingInflater INSTANCE = new ExpenseBindingInflater();

		ExpenseBindingInflater() {
			super(3, ExpenseItemBinding.class, "inflate",
					"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayExpenseItemBinding;",
					0);
		}

		@Override
		public Object invoke(Object inflater, Object parent, Object attachToParent) {
			// The casts are unchecked, so the caller must pass a LayoutInflater, a ViewGroup and a
			// non-null Boolean.
			return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
		}

		public final ExpenseItemBinding inflateBinding(
				LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
			return ExpenseItemBinding.inflate(inflater, parent, attachToParent);
		}
	}
}
