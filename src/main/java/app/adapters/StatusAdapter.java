/*
 * Shows one card per StatusItem with a localized label, its count, and text and card colors chosen
 * from the status string and whether the item is selected. Status strings are matched against the
 * toString values of JobStatus and FleetStatus constants, so one adapter serves both job and fleet
 * status lists. Tapping a card makes it the only selected item in getItems(). It then redraws
 * every card so the colors update, and passes the bind-time position and the item to the click
 * callback.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.binding.StatusBinding;
import app.dashboard.FleetStatus;
import app.dashboard.JobStatus;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.StatusItem;

public final class StatusAdapter extends BaseRecyclerAdapter<StatusItem, StatusBinding> {

    /**
     * Used to resolve label strings and color resources.
     */
    private final Context context;

    /**
     * Receives the position and item of each tapped card; it is null until set, and setting null
     * removes it.
     */
    private Function2<? super Integer, ? super StatusItem, Unit> itemClickListener;

    public StatusAdapter(Context mContext) {
        super(StatusBindingInflater.INSTANCE);
        context = mContext;
    }

    @Override
    public void bindItem(@NonNull StatusBinding binding, StatusItem item, int position) {
        // getStatus() must not be null: each lookup below checks its argument and throws on null.
        binding.tvStatusName.setText(getStatusLabel(item.getStatus()));
        binding.tvStatusCount.setText(String.valueOf(item.getStatusCount()));
        // Colors are recomputed on every bind, so a selection change shows once
        // notifyDataSetChanged rebinds the rows.
        binding.tvStatusName.setTextColor(getStatusTextColor(item.getStatus(), item.isSelected()));
        binding.tvStatusCount.setTextColor(getStatusTextColor(item.getStatus(), item.isSelected()));
        binding.cardStatus.setCardBackgroundColor(getStatusBackgroundColor(item.getStatus(), item.isSelected()));

        // The lambda captures position as it was at bind time, and that value is what the click
        // callback receives.
        binding.cardStatus.setOnClickListener(v -> selectItem(item, position, v));
    }

    // Unknown statuses fall back to the "total" label.
    public final String getStatusLabel(String status) {
        // Branches are tried in order and the first equal string wins, so a string shared by a
        // JobStatus and a FleetStatus constant gets the job label. Both JobStatus.TOTAL and
        // FleetStatus.ALL yield the total text.
        Intrinsics.checkNotNullParameter(status, "status");
        if (!Intrinsics.areEqual(status, JobStatus.TOTAL.toString())) {
            if (Intrinsics.areEqual(status, JobStatus.COMPLETED.toString())) {
                return context.getString(R.string.completed);
            } else if (Intrinsics.areEqual(status, JobStatus.IN_PROGRESS.toString())) {
                return context.getString(R.string.inprocess);
            } else if (Intrinsics.areEqual(status, JobStatus.UPCOMING.toString())) {
                return context.getString(R.string.upcoming);
            } else if (Intrinsics.areEqual(status, JobStatus.FAILED.toString())) {
                return context.getString(R.string.failed);
            } else if (Intrinsics.areEqual(status, FleetStatus.RUNNING.toString())) {
                return context.getString(R.string.running);
            } else if (Intrinsics.areEqual(status, FleetStatus.STOP.toString())) {
                return context.getString(R.string.stop);
            } else if (Intrinsics.areEqual(status, FleetStatus.IDLE.toString())) {
                return context.getString(R.string.idle);
            } else if (Intrinsics.areEqual(status, FleetStatus.INACTIVE.toString())) {
                return context.getString(R.string.inactive);
            } else if (Intrinsics.areEqual(status, FleetStatus.ALL.toString())) {
                return context.getString(R.string.total);
            }
        }
        return context.getString(R.string.total);
    }

    /**
     * Returns a resolved color int, not a resource id. Selected cards always get white text, and
     * unselected job statuses use their text colors. Unselected fleet statuses reuse the resource
     * that getStatusBackgroundColor gives the same status when selected, and an unmatched status
     * gets colorTotalSelected.
     */
    public final int getStatusTextColor(String status, boolean isSelected) {
        Intrinsics.checkNotNullParameter(status, "status");

        int colorRes;

        if (isSelected) {
            colorRes = R.color.colorWhite;
        } else {
            if (Intrinsics.areEqual(status, JobStatus.TOTAL.toString())) {
                colorRes = R.color.colorTotalText;
            } else if (Intrinsics.areEqual(status, JobStatus.COMPLETED.toString())) {
                colorRes = R.color.colorCompleteText;
            } else if (Intrinsics.areEqual(status, JobStatus.IN_PROGRESS.toString())) {
                colorRes = R.color.colorProgressText;
            } else if (Intrinsics.areEqual(status, JobStatus.UPCOMING.toString())) {
                colorRes = R.color.colorUpcomingText;
            } else if (Intrinsics.areEqual(status, JobStatus.FAILED.toString())) {
                colorRes = R.color.colorFailedText;
            } else if (Intrinsics.areEqual(status, FleetStatus.ALL.toString())) {
                colorRes = R.color.colorVehicleTotalSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.RUNNING.toString())) {
                colorRes = R.color.colorVehicleRunningSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.IDLE.toString())) {
                colorRes = R.color.colorVehicleIdleSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.INACTIVE.toString())) {
                colorRes = R.color.colorVehicleInActiveSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.STOP.toString())) {
                colorRes = R.color.colorVehicleStopSelected;
            } else {
                colorRes = R.color.colorTotalSelected;
            }
        }

        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Starts from colorTotalSelected, which a status matching no branch keeps in both states, so
     * an unmatched status drawn unselected still gets colorTotalSelected. Matched statuses take
     * their Selected resource when selected and their plain one otherwise.
     */
    public final int getStatusBackgroundColor(String status, boolean isSelected) {
        Intrinsics.checkNotNullParameter(status, "status");

        int colorRes = R.color.colorTotalSelected;

        if (isSelected) {
            if (Intrinsics.areEqual(status, JobStatus.TOTAL.toString())) {
                colorRes = R.color.colorTotalSelected;
            } else if (Intrinsics.areEqual(status, JobStatus.COMPLETED.toString())) {
                colorRes = R.color.colorCompleteSelected;
            } else if (Intrinsics.areEqual(status, JobStatus.IN_PROGRESS.toString())) {
                colorRes = R.color.colorProgressSelected;
            } else if (Intrinsics.areEqual(status, JobStatus.UPCOMING.toString())) {
                colorRes = R.color.colorUpcomingSelected;
            } else if (Intrinsics.areEqual(status, JobStatus.FAILED.toString())) {
                colorRes = R.color.colorFailedSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.ALL.toString())) {
                colorRes = R.color.colorVehicleTotalSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.RUNNING.toString())) {
                colorRes = R.color.colorVehicleRunningSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.IDLE.toString())) {
                colorRes = R.color.colorVehicleIdleSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.INACTIVE.toString())) {
                colorRes = R.color.colorVehicleInActiveSelected;
            } else if (Intrinsics.areEqual(status, FleetStatus.STOP.toString())) {
                colorRes = R.color.colorVehicleStopSelected;
            }
        } else {
            if (Intrinsics.areEqual(status, JobStatus.TOTAL.toString())) {
                colorRes = R.color.colorTotal;
            } else if (Intrinsics.areEqual(status, JobStatus.COMPLETED.toString())) {
                colorRes = R.color.colorComplete;
            } else if (Intrinsics.areEqual(status, JobStatus.IN_PROGRESS.toString())) {
                colorRes = R.color.colorProgress;
            } else if (Intrinsics.areEqual(status, JobStatus.UPCOMING.toString())) {
                colorRes = R.color.colorUpcoming;
            } else if (Intrinsics.areEqual(status, JobStatus.FAILED.toString())) {
                colorRes = R.color.colorFailed;
            } else if (Intrinsics.areEqual(status, FleetStatus.ALL.toString())) {
                colorRes = R.color.colorVehicleTotal;
            } else if (Intrinsics.areEqual(status, FleetStatus.RUNNING.toString())) {
                colorRes = R.color.colorVehicleRunning;
            } else if (Intrinsics.areEqual(status, FleetStatus.IDLE.toString())) {
                colorRes = R.color.colorVehicleIdle;
            } else if (Intrinsics.areEqual(status, FleetStatus.INACTIVE.toString())) {
                colorRes = R.color.colorVehicleInActive;
            } else if (Intrinsics.areEqual(status, FleetStatus.STOP.toString())) {
                colorRes = R.color.colorVehicleStop;
            }
        }

        return ContextCompat.getColor(context, colorRes);
    }

    // Marks only the clicked item as selected and notifies the listener.
    private void selectItem(StatusItem item, int position, View view) {
        // Clears the flag on every item in getItems() before setting it on the tapped one, so only
        // that item stays selected.
        for (StatusItem statusItem : getItems()) {
            statusItem.setSelected(false);
        }
        item.setSelected(true);
        // A full redraw also rebinds the previously selected card, wherever it is, so its colors
        // revert.
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.invoke(position, item);
        }
    }

    /**
     * Replaces any earlier callback.
     */
    public final void setOnItemClickListener(Function2<? super Integer, ? super StatusItem, Unit> listener) {
        itemClickListener = listener;
    }
}
