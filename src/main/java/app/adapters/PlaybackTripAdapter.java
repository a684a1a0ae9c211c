/*
 * Shows a playback timeline as a list of trip, stop, idle and load rows. Each row is built from a
 * PlayBackMarkerDetail whose type string chooses the layout. updateData swaps in the selected
 * playback item and its timeline list together and redraws; clear empties both. Clicks go back
 * through OnPlaybackClickListener: trip cards report the selected item plus their trip, stop, load
 * and idle cards report their timeline entry, and alert rows report the alert's index. Trip and
 * idle rows each hold a nested TripAlertAdapter whose list expands and collapses in place.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.binding.ItemIdleBinding;
import app.binding.ItemLoadBinding;
import app.binding.ItemStopBinding;
import app.binding.ItemTripBinding;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.PlayBackMarkerDetail;
import welratec.trakzee.models.TripWisePlaybackItem;

public final class PlaybackTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final OnPlaybackClickListener playbackTripClickListener;
    private final String unit;

    /**
     * Held by reference: updateData stores the caller's list and clear empties it in place, so a
     * list passed in is emptied too.
     */
    private ArrayList<PlayBackMarkerDetail<?>> alTripTimelineData;
    /**
     * Trip clicks report nothing while this is null, as they do after clear.
     */
    private TripWisePlaybackItem selectedItem;

    public PlaybackTripAdapter(Context mContext, OnPlaybackClickListener playbackTripClickListener, String unit) {
        this.mContext = mContext;
        this.playbackTripClickListener = playbackTripClickListener;
        this.unit = unit;
        this.alTripTimelineData = new ArrayList<>();
    }

    public interface OnPlaybackClickListener {
        void onTripClick(TripWisePlaybackItem tripWisePlaybackItem, TripWisePlaybackItem.Trip item);

        void onMarkerClick(PlayBackMarkerDetail<?> playBackMarkerDetail);

        void onAlertClick(int index);
    }

    /**
     * Redraws the whole list, because the new timeline can differ in length and in row types.
     */
    public final void updateData(TripWisePlaybackItem item,
                                 ArrayList<PlayBackMarkerDetail<?>> alTripTimelineData) {
        this.selectedItem = item;
        this.alTripTimelineData = alTripTimelineData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ids come from getItemViewType: 0 is trip, 1 stop and 3 load. Type 2 (idle) and any
        // other value fall through to the idle layout.
        switch (viewType) {
            case 0: {
                ItemTripBinding binding = ItemTripBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()
                        ), parent, false
                );
                return new TripViewHolder(binding);
            }

            case 1: {
                ItemStopBinding binding = ItemStopBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()
                        ), parent, false
                );
                return new StopViewHolder(binding);
            }

            case 3: {
                ItemLoadBinding binding = ItemLoadBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()
                        ), parent, false
                );
                return new LoadViewHolder(binding);
            }

            default: {
                ItemIdleBinding binding = ItemIdleBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()
                        ), parent, false
                );
                return new IdleViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This must follow onCreateViewHolder's mapping, since each cast assumes the holder class
        // created for that view type.
        switch (holder.getItemViewType()) {
            case 0:
                ((TripViewHolder) holder).bind();
                break;
            case 1:
                ((StopViewHolder) holder).bind();
                break;
            case 3:
                ((LoadViewHolder) holder).bind();
                break;
            default:
                ((IdleViewHolder) holder).bind();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return alTripTimelineData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown type strings map to a trip row. A null type falls back to RecyclerView's default
        // view type, 0, which is also a trip row.
        String type = alTripTimelineData.get(position).getType();
        if (type != null) {
            switch (type) {
                case "typeTrip":
                    return 0; // View type for trip item
                case "typeStop":
                    return 1; // View type for stop item
                case "typeIdle":
                    return 2; // View type for idle item
                case "typeLoad":
                    return 3; // View type for load item
                default:
                    return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public final class TripViewHolder extends RecyclerView.ViewHolder
            implements TripAlertAdapter.OnAlertClickListener {
        private final ItemTripBinding binding;

        public TripViewHolder(ItemTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // Set trip data
            TripWisePlaybackItem.Trip tripItem = alTripTimelineData.get(getBindingAdapterPosition()).getTrip();
            binding.tripTime.setText(tripItem.getStartTime() + " - " + tripItem.getEndTime());
            binding.totalDuration.setText(tripItem.getTotalDuration() + " hrs");
            binding.startLocation.setText(tripItem.getStartLocation());
            binding.endLocation.setText(tripItem.getEndLocation());
            // Distance uses only the unit text before the first '/', while speed uses the whole
            // unit. For example, a unit of a/b shows distance in a and speed in a/b; a unit with
            // no slash is used whole for both.
            binding.totalDistance.setText(tripItem.getTotalDistance() + " "
                    + StringsKt.split(getUnit(), new String[]{"/"}, false, 0).get(0));
            binding.avgSpeed.setText(tripItem.getAvgSpeed() + " " + getUnit());
            binding.alertCount.setText(tripItem.getNoOfAlert() + " " + mContext.getString(R.string.alert));
            binding.driverInfo.setText(tripItem.getDriverInfo());

            // A new nested adapter on every bind, with this holder as listener, so alert clicks
            // reach the outer listener.
            TripAlertAdapter tripAlertAdapter = new TripAlertAdapter(this);
            binding.rvMoreAlert.setAdapter(tripAlertAdapter);
            tripAlertAdapter.replaceItems(tripItem.getAlerts());
            // The click reports the adapter's selected item, not this row's timeline entry,
            // together with this row's trip.
            binding.tripCard.setOnClickListener(view -> onTripClicked(PlaybackTripAdapter.this, tripItem, view));
            binding.expandButton.setOnClickListener(view -> onExpandClicked(this, tripItem, view));

            // The alert group depends only on the entry's showAlert flag; whether the nested list
            // is expanded is tracked separately.
            binding.groupTripAlerts.setVisibility(
                    alTripTimelineData.get(getBindingAdapterPosition()).isShowAlert() ? View.VISIBLE : View.GONE);

            // The alert list starts collapsed on every bind, with the trip's expandable flag and the
            // arrow reset to match, so the first Expand press opens it.
            binding.rvMoreAlert.setVisibility(View.GONE);
            binding.expandArrow.setRotation(0f);
            tripItem.setExpandable(false);
        }

        @Override
        public void onAlertClick(TripWisePlaybackItem.Trip.Alert item, int position) {
            // Only the alert's own index is passed on; its position in the nested list is dropped.
            playbackTripClickListener.onAlertClick(item.getIndex());
        }

        private void onExpandClicked(
                TripViewHolder holder,
                TripWisePlaybackItem.Trip item,
                View it
        ) {
            // Reads the flag before flipping it. When collapsed (false) this shows the list and
            // turns the arrow to 180; when expanded it hides the list and returns the arrow to 0.
            // Flipping last keeps the flag in step with what is shown.
            holder.binding.rvMoreAlert.setVisibility(!item.isExpandable() ? View.VISIBLE : View.GONE);
            holder.binding.expandArrow.setRotation(item.isExpandable() ? 0f : 180f);
            item.setExpandable(!item.isExpandable());
        }

        private void onTripClicked(
                PlaybackTripAdapter holder,
                TripWisePlaybackItem.Trip item,
                View it
        ) {
            // Reads the selection at click time, so a click after clear, or after updateData with
            // a new item, sees the current value.
            TripWisePlaybackItem selected = holder.selectedItem;
            if (selected != null) {
                holder.playbackTripClickListener.onTripClick(selected, item);
            }
        }

    }

    public final class StopViewHolder extends RecyclerView.ViewHolder {
        private final ItemStopBinding binding;

        public StopViewHolder(ItemStopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // Set stop data
            TripWisePlaybackItem.Stoppage stopItem = alTripTimelineData.get(getBindingAdapterPosition()).getStopItem();
            binding.arrivalDeparture.setText(stopItem.getArrivalTime() + " - " + stopItem.getDepartureTime());
            binding.halt.setText(stopItem.getHalt() + " hrs");
            binding.location.setText(stopItem.getLocation());

            // The entry is looked up at click time from the current binding position, so the click
            // reports whatever entry the row holds now.
            binding.stopCard.setOnClickListener(view ->
                    playbackTripClickListener.onMarkerClick(alTripTimelineData.get(getBindingAdapterPosition())));
        }


    }

    public final class LoadViewHolder extends RecyclerView.ViewHolder {
        private final ItemLoadBinding binding;

        public LoadViewHolder(ItemLoadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // Set load data
            TripWisePlaybackItem.Trip.LoadEvent loadItem =
                    alTripTimelineData.get(getBindingAdapterPosition()).getLoadEvent();
            binding.loadTime.setText(loadItem.getStartTime() + " - " + loadItem.getEndTime());
            binding.duration.setText(loadItem.getDuration() + " hrs");
            binding.location.setText(loadItem.getLocation());
            binding.startWeight.setText(loadItem.getStartWeight() + " " + loadItem.getLoadUnit());
            binding.endWeight.setText(loadItem.getEndWeight() + " " + loadItem.getLoadUnit());
            binding.weightDifference.setText(loadItem.getWeightDifference() + " " + loadItem.getLoadUnit());


            // Lowercased with an English locale so the match does not depend on the device's
            // locale. Any event other than loading gets the unloading icon.
            switch (loadItem.getEvent().toLowerCase(Locale.ENGLISH)) {
                case "loading":
                    binding.loadIcon.setImageResource(R.drawable.ic_loading);
                    break;
                case "unloading":
                    binding.loadIcon.setImageResource(R.drawable.ic_unloading);
                    break;
                default:
                    binding.loadIcon.setImageResource(R.drawable.ic_unloading);
                    break;
            }

            binding.loadCard.setOnClickListener(view ->
                    playbackTripClickListener.onMarkerClick(alTripTimelineData.get(getBindingAdapterPosition())));
        }
    }

    public final class IdleViewHolder extends RecyclerView.ViewHolder
            implements TripAlertAdapter.OnAlertClickListener {
        private final ItemIdleBinding binding;

        public IdleViewHolder(ItemIdleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // Set idle data
            TripWisePlaybackItem.Trip.Idle idleItem = alTripTimelineData.get(getBindingAdapterPosition()).getIdleItem();
            binding.idleTime.setText(idleItem.getStartTime() + " - " + idleItem.getEndTime());
            binding.duration.setText(idleItem.getDuration() + " hrs");
            binding.location.setText(idleItem.getLocation());
            binding.totalAlerts.setText(idleItem.getTotalAlerts() + " " + mContext.getString(R.string.alert_s));
            binding.driverInfo.setText(idleItem.getDriverInfo());

            binding.idleCard.setOnClickListener(view ->
                    playbackTripClickListener.onMarkerClick(alTripTimelineData.get(getBindingAdapterPosition())));
            TripAlertAdapter tripalertAdapter = new TripAlertAdapter(this);
            binding.rvMoreAlert.setAdapter(tripalertAdapter);
            tripalertAdapter.replaceItems(idleItem.getAlerts());
            // The same toggle as the trip row, applied to the idle item's own flag.
            binding.expandButton.setOnClickListener(view -> {
                binding.rvMoreAlert.setVisibility(!idleItem.isExpandable() ? View.VISIBLE : View.GONE);
                binding.expandArrow.setRotation(idleItem.isExpandable() ? 0f : 180f);
                idleItem.setExpandable(!idleItem.isExpandable());
            });
            binding.groupIdleAlerts.setVisibility(
                    alTripTimelineData.get(getBindingAdapterPosition()).isShowAlert() ? View.VISIBLE : View.GONE);
            // Collapsed on every bind, flag and arrow reset, as in the trip row.
            binding.rvMoreAlert.setVisibility(View.GONE);
            binding.expandArrow.setRotation(0f);
            idleItem.setExpandable(false);
        }

        @Override
        public void onAlertClick(TripWisePlaybackItem.Trip.Alert item, int position) {
            playbackTripClickListener.onAlertClick(item.getIndex());
        }
    }

    public final void clear() {
        selectedItem = null;
        alTripTimelineData.clear();
        notifyDataSetChanged();
    }

    /**
     * Formats the entry's date using the user's saved date format. It returns an empty string only
     * when the list is empty; an out-of-range index on a non-empty list still throws.
     */
    public final String getFormattedDate(int index) {
        return alTripTimelineData.size() > 0
                ? DateRangeHelper.Companion.formatMillis(
                        TrackPreferences.Companion.getInstance(mContext).getUserDateFormat(),
                        alTripTimelineData.get(index).getDate())
                : "";
    }

    /**
     * Direct positional access; it throws IndexOutOfBoundsException for an index outside the list.
     */
    public final PlayBackMarkerDetail<?> getItem(int index) {
        return alTripTimelineData.get(index);
    }

    public final String getUnit() {
        return unit;
    }

}
