/*
 * Backs a checkbox list of alert types in which a row with alert id 0 acts as an All row.
 * setFilterItems loads the rows and puts an All row first when the list lacks one. bindItem wires
 * each checkbox to onItemChecked. Toggling All sets every row; toggling another row keeps All
 * checked only while the checked count equals the number of other filtered rows. getSavedItems
 * joins the checked ids, and countSelected and the All logic read that string back.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;
import android.view.View;

import com.gentrax.gentrax.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.LayFilterBinding;
import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.AlertTypeBean;

import kotlin.jvm.internal.Intrinsics;

public final class AlertTypeFilterAdapter2 extends BaseRecyclerAdapter<AlertTypeBean, LayFilterBinding> {

	private final Context mContext;
	private OnChildCheckChangeListener onChildCheckChangeListener;

	public AlertTypeFilterAdapter2(Context mContext) {
		super(AlertTypeInflater.INSTANCE);
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		this.mContext = mContext;
	}

	/**
	 * The bean's own flag is set first because updateCheckState counts checked rows through
	 * getSavedItems and must see this change; the sync then runs on the full list and again on the
	 * filtered list.
	 */
	private static final void onItemChecked(AlertTypeBean item, AlertTypeFilterAdapter2 adapter, CompoundButton buttonView, boolean isChecked) {
		Intrinsics.checkNotNullParameter(item, "$item");
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		item.setCheck(isChecked);
		adapter.updateCheckState(isChecked, item, adapter.getItems());
		adapter.notifyDataSetChanged();
		adapter.updateCheckState(isChecked, item, adapter.getFilteredItems());
		OnChildCheckChangeListener listener = adapter.onChildCheckChangeListener;
		if (listener != null) {
			Intrinsics.checkNotNull(listener);
			listener.onCheckChanged();
		}
	}

	/**
	 * Example: All plus three types with two checked; checking the third gives a count of 3 == 4 -
	 * 1, so the first id-0 row is checked. Unchecking any row leaves the count short and unchecks
	 * All. When All itself changes, every row in the given list takes its new state.
	 */
	private final void updateCheckState(boolean isChecked, AlertTypeBean item, ArrayList<AlertTypeBean> filteredList) {

		if (item.getAlertId() != 0) {
			if (getFilteredItems().size() - 1 == countSelected()) {
				Intrinsics.checkNotNull(filteredList);
				for (AlertTypeBean bean : filteredList) {
					if (bean.getAlertId() == 0) {
						bean.setCheck(true);
						return;
					}
				}
			} else {
				Intrinsics.checkNotNull(filteredList);
				for (AlertTypeBean bean : filteredList) {
					if (bean.getAlertId() == 0) {
						bean.setCheck(false);
						return;
					}
				}
			}
		} else {
			Intrinsics.checkNotNull(filteredList);
			Iterator<AlertTypeBean> it = filteredList.iterator();
			while (it.hasNext()) {
				it.next().setCheck(isChecked);
			}
		}
	}

	/**
	 * Only checked rows with non-zero ids are joined, in filtered-list order, so checked ids 5 and
	 * 9 give "5,9" and no checked rows give an empty string.
	 */
	public final String getSavedItems() {
		StringBuilder ids = new StringBuilder();
		for (AlertTypeBean item : getFilteredItems()) {
			if (item.getAlertId() != 0 && item.isCheck()) {
				ids.append(ids.length() > 0 ? "," + item.getAlertId() : String.valueOf(item.getAlertId()));
			}
		}
		String savedItems = ids.toString();
		Intrinsics.checkNotNullExpressionValue(savedItems, "savedItems.toString()");
		return savedItems;
	}

	public final int countSelected() {
		// The id string is rebuilt from the current check flags on each call, so nothing is
		// cached.
		String savedItems = getSavedItems();
		List<String> parts = new Regex(",").split(savedItems,0);
		// trailing empty parts are not counted
		int end = parts.size();
		while (end > 0 && parts.get(end - 1).isEmpty()) {
			end--;
		}
		String[] array = parts.subList(0, end).toArray(new String[0]);
		// An empty id string means nothing is checked, so 0 is returned.
		if (!StringsKt.equals(getSavedItems(), "", true)) {
			return array.length;
		}
		return 0;
	}

	/**
	 * Returns the filtered position of the first checked non-All row, or 0 when none is checked.
	 */
	public final int indexOfFirstChecked() {
		int index = 0;
		int indexLength = getFilteredItems().size();
		for (int i = 0 ; i < indexLength ; i++) {
			if (getFilteredItems().get(i).getAlertId() != 0 && getFilteredItems().get(i).isCheck()) {
				index = i;
				break;
			}
		}
		return index;
	}

	@Override
	public void bindItem(LayFilterBinding binding, AlertTypeBean item, int position) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");

		// Removing the old listener first stops setChecked on a recycled row from firing
		// onItemChecked for the previously bound item.
		binding.checkBox.setOnCheckedChangeListener(null);
		binding.name.setText(item.getTypeName());
		binding.checkBox.setChecked(item.isCheck());
		binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, this, buttonView, isChecked));
		View root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		ViewClickHelper.setClickListener(root, new AlertTypeRowClickListener2(binding, item));
	}

	public final void clearFilter() {
		getFilter().filter("");
	}

	public final void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
		Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
		onChildCheckChangeListener = onChildCheckChange;
	}

	public final void setFilterItems(ArrayList<AlertTypeBean> filterItems) {
		Intrinsics.checkNotNullParameter(filterItems, "filterItems");
		// A checked All row is inserted into the caller's list only when the list is non-empty and
		// does not already start with id 0.
		if (filterItems.size() > 0 && filterItems.get(0).getAlertId() != 0) {
			String string = mContext.getString(R.string.all);
			Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
			filterItems.add(0, new AlertTypeBean(0, string, true));
		}
		replaceItems(filterItems);
		notifyDataSetChanged();
	}

	public interface OnChildCheckChangeListener {
		void onCheckChanged();
	}
}
