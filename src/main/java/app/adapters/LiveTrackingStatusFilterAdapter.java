/*
 * Lists every LiveTrackingStatus value, in declaration order, as a single-choice radio list with
 * ALL selected at first. Each bind checks only the row equal to selectedStatus. A radio change or
 * a row tap makes that row's status the selected one and rebinds all rows, and setSelectedStatus
 * lets the owner set the choice directly.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.binding.FilterRadioTrackingStatusBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.collections.CollectionsKt;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.LiveTrackingItems;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.LiveTrackingStatus;

public final class LiveTrackingStatusFilterAdapter extends BaseRecyclerAdapter<LiveTrackingStatus, FilterRadioTrackingStatusBinding> {

	private final Context mContext;
	private LiveTrackingStatus selectedStatus;
	private LiveTrackingItems liveTrackingItems;

	public LiveTrackingStatusFilterAdapter(Context mContext) {
		super(TrackingStatusInflater.INSTANCE);
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		this.mContext = mContext;
		selectedStatus = LiveTrackingStatus.ALL;
		ArrayList<LiveTrackingStatus> list = new ArrayList<>();
		// Values are added in declaration order, so a row's position matches the status ordinal.
		CollectionsKt.addAll(list, LiveTrackingStatus.values());
		replaceItems(list);
	}

	private static final void onItemChecked(LiveTrackingStatusFilterAdapter adapter, LiveTrackingStatus item, int position, CompoundButton buttonView, boolean isChecked) {
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		// The status is stored whatever isChecked is, so unchecking the selected row with a tap
		// only re-selects it after the rebind.
		adapter.selectedStatus = item;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void bindItem(FilterRadioTrackingStatusBinding binding, LiveTrackingStatus item, int position) {
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");

		binding.title.setText(item.getLabel(mContext));
		binding.radioButton.setOnCheckedChangeListener(null);
		binding.radioButton.setChecked(selectedStatus == item);
		binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(this, item, position, buttonView, isChecked));
		RelativeLayout root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		ViewClickHelper.setClickListener(root, new TrackingStatusRowClickListener(binding));
		View viewAll = binding.viewAll;
		Intrinsics.checkNotNullExpressionValue(viewAll, "binding.viewAll");
		viewAll.setVisibility(item != LiveTrackingStatus.ALL ? View.GONE : View.VISIBLE);
		if (liveTrackingItems != null) {
			// The position indexes the per-status counts, so that array must follow the order of
			// values() and hold an entry for each row; while liveTrackingItems is null, the count
			// is left unset.
			binding.count.setText(liveTrackingItems.getVehicleCountByStatus()[position]);
		}
	}

	public final void setSelectedStatus(LiveTrackingStatus status) {
		Intrinsics.checkNotNullParameter(status, "status");
		selectedStatus = status;
		notifyDataSetChanged();
	}

	public final LiveTrackingStatus getSelectedStatus() {
		return selectedStatus;
	}
}
