/*
 * Shows each alert of a playback trip as a row with a type-specific icon and the type text,
 * inflated through AlertInflater. A tap on a row's container reports the alert and its position to
 * the listener given to the constructor.
 */
package app.adapters;

import android.view.View;

import app.binding.PlaybackAlertsBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.TripWisePlaybackItem;

public final class TripAlertAdapter extends BaseRecyclerAdapter<TripWisePlaybackItem.Trip.Alert, PlaybackAlertsBinding> {
  private final OnAlertClickListener listener;

  public TripAlertAdapter(OnAlertClickListener onMoreAlertRecycleItemClick) {
    super(AlertInflater.INSTANCE);
    Intrinsics.checkNotNullParameter(onMoreAlertRecycleItemClick, "onMoreAlertRecycleItemClick");
    this.listener = onMoreAlertRecycleItemClick;
  }

  /**
   * The tapped view is ignored; only the captured alert and position are forwarded.
   */
  private static final void handleItemClick(TripAlertAdapter adapter, TripWisePlaybackItem.Trip.Alert item, int i, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    adapter.listener.onAlertClick(item, i);
  }

  @Override
  public void bindItem(PlaybackAlertsBinding binding, TripWisePlaybackItem.Trip.Alert item, int position) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(item, "item");
    // The alert type string both picks the icon and is shown as the label.
    binding.icon.setImageResource(ImageHelper.Companion.getInstance(getContext()).getObjectAlertIconResId(item.getType()));
    binding.typeText.setText(item.getType());
    // The position is captured at bind time, so it reflects the row's place when it was last
    // bound.
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        TripAlertAdapter.handleItemClick(TripAlertAdapter.this, item, position, view);
      }
    });
  }

  public interface OnAlertClickListener {
    void onAlertClick(TripWisePlaybackItem.Trip.Alert alert, int position);
  }
}
