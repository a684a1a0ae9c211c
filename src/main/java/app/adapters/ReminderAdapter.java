/*
 * Lists the vehicles allocated to a reminder, one row each, showing a type icon, the vehicle
 * number, the last reminder date and the distance covered since then. Each row uses the vehicle's
 * added flag and the view model's hour and distance modes to decide whether it shows an action
 * button, a status label or neither, and whether the row itself is clickable. Row taps and
 * action-button taps go to two optional Kotlin function listeners set by the caller. The vehicle
 * list and the distance unit are also replaced from outside.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReminderOverviewItemBinding;
import app.dashboard.ReminderViewModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.ReminderOverviewItem;

public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Shared by every row; an empty value is replaced with "Km" during binding.
   */
  private String distanceUnit;
  private final Context context;
  /**
   * Optional; receives the vehicle and the holder's adapter position when the action button is
   * tapped.
   */
  private Function2<? super ReminderOverviewItem.AllocatedVehicle, ? super Integer, Unit> onItemActionListener;
  /**
   * Optional; receives the vehicle when a clickable row is tapped.
   */
  private Function1<? super ReminderOverviewItem.AllocatedVehicle, Unit> onItemClickListener;
  private final ReminderViewModel reminderViewModel;
  private ArrayList<ReminderOverviewItem.AllocatedVehicle> vehicles;

  /**
   * Acts as its own click listener, attached to the row root only in the states where the row
   * should react to taps.
   */
  public final class ReminderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ReminderOverviewItemBinding binding;

    public ReminderViewHolder(ReminderOverviewItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    private static final void handleActionClick(ReminderAdapter adapter, ReminderOverviewItem.AllocatedVehicle allocatedVehicle, ReminderViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(allocatedVehicle, "$allocatedVehicle");
      Intrinsics.checkNotNullParameter(holder, "this$1");
      // Nothing happens when no action listener is set; the position passed is read at tap time.
      Function2<ReminderOverviewItem.AllocatedVehicle, Integer, Unit> onItemActionListener = adapter.getActionListener();
      if (onItemActionListener != null) {
        onItemActionListener.invoke(allocatedVehicle, Integer.valueOf(holder.getBindingAdapterPosition()));
      }
    }

    /**
     * Reads the vehicle at the holder's current adapter position, so it must run while the holder
     * is bound, as it does from onBindViewHolder.
     */
    public final void bindData() {
      Object obj = ReminderAdapter.this.vehicles.get(getBindingAdapterPosition());
      Intrinsics.checkNotNullExpressionValue(obj, "alAllocatedVehicle[bindingAdapterPosition]");
      final ReminderOverviewItem.AllocatedVehicle allocatedVehicle = (ReminderOverviewItem.AllocatedVehicle) obj;
      AppCompatImageView appCompatImageView = this.binding.vehicleIcon;
      ImageHelper.Companion companion = ImageHelper.Companion;
      Context context = ReminderAdapter.this.getContext();
      String vehicleType = allocatedVehicle.getVehicleType();
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      // The icon lookup gets the vehicle type lowercased in the default locale.
      String lowerCase = vehicleType.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
      appCompatImageView.setImageResource(companion.getVehicleIconResId(context, lowerCase));
      this.binding.vehicleNo.setText(allocatedVehicle.getVehicleNo());
      this.binding.lastReminderDate.setText(DateRangeHelper.INSTANCE.formatDate(ReminderAdapter.this.getContext(), allocatedVehicle.getLastReminderDate()));
      boolean z = true;
      // The reset writes the adapter-wide field, so an empty unit set from outside becomes "Km"
      // for this row and every later one.
      if (ReminderAdapter.this.getDistanceUnit().length() != 0) {
        z = false;
      }
      if (z) {
        ReminderAdapter.this.setDistanceUnit("Km");
      }
      // A distance of 125 with the unit Km gives the text "125 Km".
      StringBuilder sb = new StringBuilder();
      sb.append(allocatedVehicle.getDistanceCoverAfterLastReminder());
      sb.append(' ');
      sb.append(ReminderAdapter.this.getDistanceUnit());
      this.binding.distanceText.setText(sb.toString());
      // The row is clickable only while the action button is hidden and the status label is shown.
      if (allocatedVehicle.isAdded()) {
        // For an added vehicle only hour mode matters: outside it the status label shows and the
        // row is tappable, and in it the action button shows instead. Visibility 8 is View.GONE
        // and 0 is View.VISIBLE.
        if (!ReminderAdapter.this.getViewModel().isHourMode()) {
          this.binding.actionButton.setVisibility(8);
          this.binding.statusLabel.setVisibility(0);
          this.binding.getRoot().setOnClickListener(this);
        } else {
          this.binding.actionButton.setVisibility(0);
          this.binding.statusLabel.setVisibility(8);
          // Clearing the listener keeps a recycled holder from reacting with the previous row's
          // behaviour.
          this.binding.getRoot().setOnClickListener(null);
        }
      } else if (!ReminderAdapter.this.getViewModel().isHourMode()) {
        if (ReminderAdapter.this.getViewModel().isDistanceMode()) {
          this.binding.actionButton.setVisibility(8);
          this.binding.statusLabel.setVisibility(8);
          this.binding.getRoot().setOnClickListener(null);
        } else {
          this.binding.actionButton.setVisibility(8);
          this.binding.statusLabel.setVisibility(0);
          this.binding.getRoot().setOnClickListener(this);
        }
      } else {
        this.binding.actionButton.setVisibility(0);
        this.binding.statusLabel.setVisibility(8);
        this.binding.getRoot().setOnClickListener(null);
      }
      final ReminderAdapter reminderAdapter = ReminderAdapter.this;
      // Attached on every bind, even when the button is hidden, and captures the vehicle bound now
      // rather than the one at tap time.
      this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          ReminderAdapter.ReminderViewHolder.handleActionClick(reminderAdapter, allocatedVehicle, ReminderViewHolder.this, view);
        }
      });
    }

    @Override
    public void onClick(View v) {
      Function1<ReminderOverviewItem.AllocatedVehicle, Unit> onItemClickListener = ReminderAdapter.this.getItemClickListener();
      if (onItemClickListener != null) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Object obj = ReminderAdapter.this.vehicles.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "alAllocatedVehicle[bindingAdapterPosition]");
        ((Function1) onItemClickListener).invoke(obj);
      }
    }
  }

  public ReminderAdapter(Context context, ReminderViewModel reminderViewModel) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(reminderViewModel, "mReminderViewModel");
    this.context = context;
    this.reminderViewModel = reminderViewModel;
    this.vehicles = new ArrayList<>();
    this.distanceUnit = "Km";
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to it must be followed by
   * a notify call; this call refreshes every row.
   */
  public final void setVehicles(ArrayList<ReminderOverviewItem.AllocatedVehicle> arrayList) {
    Intrinsics.checkNotNullParameter(arrayList, "alAllocatedVehicle");
    this.vehicles = arrayList;
    notifyDataSetChanged();
  }

  public final Function1<ReminderOverviewItem.AllocatedVehicle, Unit> getItemClickListener() {
    return (Function1<ReminderOverviewItem.AllocatedVehicle, Unit>) this.onItemClickListener;
  }

  public final Context getContext() {
    return this.context;
  }

  public final ReminderViewModel getViewModel() {
    return this.reminderViewModel;
  }

  public final Function2<ReminderOverviewItem.AllocatedVehicle, Integer, Unit> getActionListener() {
    return (Function2<ReminderOverviewItem.AllocatedVehicle, Integer, Unit>) this.onItemActionListener;
  }

  public final String getDistanceUnit() {
    return this.distanceUnit;
  }

  public final void setActionListener(Function2<? super ReminderOverviewItem.AllocatedVehicle, ? super Integer, Unit> function2) {
    this.onItemActionListener = function2;
  }

  public final void setItemClickListener(Function1<? super ReminderOverviewItem.AllocatedVehicle, Unit> function1) {
    this.onItemClickListener = function1;
  }

  /**
   * Takes effect only for rows bound after the change, since it triggers no refresh.
   */
  public final void setDistanceUnit(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.distanceUnit = str;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The binding is not attached to the parent because RecyclerView adds the row view itself.
    ReminderOverviewItemBinding reminderOverviewItemBindingInflate = ReminderOverviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(reminderOverviewItemBindingInflate, "inflate(LayoutInflater.f….context), parent, false)");
    return new ReminderViewHolder(reminderOverviewItemBindingInflate);
  }

  /**
   * The cast holds because onCreateViewHolder only creates ReminderViewHolder instances.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ((ReminderViewHolder) holder).bindData();
  }

  @Override
  public int getItemCount() {
    return this.vehicles.size();
  }
}
