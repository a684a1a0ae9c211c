/*
 * Shows sensor readings in a RecyclerView with two row types. getItemViewType sends the labels
 * "health_monitor", "Internal_Battery_2" and "external_power" to type 1, a monitor row with an
 * icon, value text and a status colour. Every other label gets type 0, a port row with only an
 * icon. onCreateViewHolder and onBindViewHolder must use the same numbers, since the holder casts
 * depend on them. Both holders read the list at their binding adapter position and take their icon
 * from ImageHelper using the sensor's image and value; the selected project id from
 * TrackPreferences can hide part of a row.
 */
package widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import app.binding.SensorMonitorItemBinding;
import app.binding.SensorPortItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.SensorData;

public final class SensorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion companion = new Companion(null);

    private final Context context;

    /**
     * Used here only for the selected project id, which decides which parts of rows are hidden.
     */
    private final TrackPreferences iconHelper;

    /**
     * Holds the very list passed to setSensors, not a copy; getSensors returns it too.
     */
    private ArrayList<SensorData> sensors = new ArrayList<>();

    public SensorAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.iconHelper = new TrackPreferences(context);
    }

    /**
     * Value 0 gives the stop colour, 1 the running colour, and anything else, e.g. 2 or -1, the
     * no-data colour.
     */
    private int getStatusColor(Context context, int value) {
        int i;
        if (value == 0) {
            i = R.color.stop;
        } else if (value == 1) {
            i = R.color.running;
        } else {
            i = R.color.nodata;
        }
        return ContextCompat.getColor(context, i);
    }

    public final void setSensors(ArrayList<SensorData> alSensorData) {
        Intrinsics.checkNotNullParameter(alSensorData, "alSensorData");
        this.sensors = alSensorData;
        notifyDataSetChanged();
    }

    public final ArrayList<SensorData> getSensors() {
        return sensors;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is exact and case-sensitive, so "External_Power" would get a port row.
        if (Intrinsics.areEqual(sensors.get(position).getLabel(), "health_monitor") ||
                Intrinsics.areEqual(sensors.get(position).getLabel(), "Internal_Battery_2") ||
                Intrinsics.areEqual(sensors.get(position).getLabel(), "external_power")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder builds a PortViewHolder only for type 0 and a
        // MonitorViewHolder for any other type.
        if (holder.getItemViewType() == 0) {
            ((PortViewHolder) holder).bind();
        } else {
            ((MonitorViewHolder) holder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            SensorPortItemBinding portBinding = SensorPortItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(portBinding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new PortViewHolder(portBinding);
        }
        SensorMonitorItemBinding monitorBinding = SensorMonitorItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(monitorBinding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new MonitorViewHolder(monitorBinding);
    }

    public final class PortViewHolder extends RecyclerView.ViewHolder {

        private final SensorPortItemBinding binding;

        public PortViewHolder(SensorPortItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind() {
            SensorData item = getSensors().get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alSensorData[bindingAdapterPosition]");
            SensorData sensorData = item;
            AppCompatImageView appCompatImageView = binding.ivPort;

            int i;
            // The icon is hidden only when the project id is 48 and the label is exactly "ac".
            if (iconHelper.getSelectedProjectId() != 48 || !Intrinsics.areEqual(sensorData.getLabel(), "ac")) {
                i = 1;
            } else {
                i = 0;
            }
            // An i of 0 hides the icon; the icon image is still set below either way.
            appCompatImageView.setVisibility((i == 0 ? View.GONE : View.VISIBLE));
            AppCompatImageView appCompatImageView2 = binding.ivPort;
            // The context comes from the row's view, and a new ImageHelper is created on every
            // bind.
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            appCompatImageView2.setImageDrawable(new ImageHelper(context).getPortMapIcon(sensorData.getImage(), sensorData.getValue()));
        }
    }

    public final class MonitorViewHolder extends RecyclerView.ViewHolder {

        private final SensorMonitorItemBinding binding;

        public MonitorViewHolder(SensorMonitorItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind() {
            SensorData item = getSensors().get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alSensorData[bindingAdapterPosition]");
            SensorData sensorData = item;
            View groupPortItem = binding.groupPortItem;

            int i;
            // Only with project id 48 and the label exactly "health_monitor" is the group hidden;
            // the value text and colour are still set below.
            if (iconHelper.getSelectedProjectId() != 48 || !Intrinsics.areEqual(sensorData.getLabel(), "health_monitor")) {
                i = 1;
            } else {
                i = 0;
            }

            groupPortItem.setVisibility((i == 0 ? View.GONE : View.VISIBLE));
            AppCompatImageView appCompatImageView2 = binding.ivMonitor;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            appCompatImageView2.setImageDrawable(new ImageHelper(context).getPortMapIcon(sensorData.getImage(), sensorData.getValue()));
            // The text comes from getValueText, while the colour and icon come from the numeric
            // value.
            binding.tvValue.setText(sensorData.getValueText());

            // E.g. value 1 shows the text in the running colour.
            binding.tvValue.setTextColor(SensorAdapter.this.getStatusColor(SensorAdapter.this.getContext(), sensorData.getValue()));
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
