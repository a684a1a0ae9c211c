/*
 * Renders each vehicle's live status card: icon, status colors, validity, GPS device state, port
 * icons, speed, battery and an optional job block. Expired, suspended or private-mode items have
 * several fields overwritten on the item itself before the views are filled. They also get stop
 * colors and a fixed status message instead of the live one. Background and text colors come from
 * two parallel lookups over FleetStatus values, and unknown statuses fall back to the no-data
 * color. Filtering uses the vehicle number, and getTextViews hands the base adapter only the
 * vehicle number view.
 */
package welratec.trakzee.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.ItemObjectStatusCardBinding;

import app.ui.helpers.StringUtilsKt;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.ObjectStatusItem;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.FleetStatus;

public final class VehicleStatusAdapter
        extends BaseRecyclerAdapter<ObjectStatusItem, ItemObjectStatusCardBinding> {

    public VehicleStatusAdapter() {
        super(VehicleStatusInflater.INSTANCE);
        addFilters(new VehicleStatusKeyProvider());   // enable filter
    }

    @Override
    public void bindItem(
            ItemObjectStatusCardBinding vb,
            ObjectStatusItem item,
            int position
    ) {
        // Read from stored preferences on every bind; the AC icon is hidden only when the selected
        // project id equals 48.
        boolean hideAc = TrackPreferences.Companion.getInstance(getContext()).getSelectedProjectId() == 48;

        vb.tvVehicleNumber.setText(item.getVehicleNumber());

        // ImageHelper chooses the icon from vehicle type and status together.
        int iconResId = new ImageHelper(getContext()).getVehicleMapIconResId(item.getVehicleType(), item.getVehicleStatus());
        vb.ivVehicle.setImageResource(iconResId);

        vb.cardVehicleStatus.setCardBackgroundColor(resolveBackgroundColor(item.getVehicleStatus(), item));
        vb.tvValidityLabel.setTextColor(resolveTextColor(item.getVehicleStatus(), item));
        vb.tvValidity.setTextColor(resolveTextColor(item.getVehicleStatus(), item));
        // This is the default status line. With a since string of Since, status Running and
        // duration 2h it reads Running since 2h. The expired, suspended and private branches below
        // may replace it.
        vb.tvStatusSince.setText(item.getVehicleStatus() + " " + getContext().getString(R.string.since).toLowerCase(Locale.ROOT) + " " + item.getDuration());

        int gpsColor;
        int gpsIcon;
        // The match ignores case, so connected in any casing gives green and the connected icon;
        // any other value gives red and the disconnected icon.
        gpsColor = StringsKt.equals(item.getGpsDeviceStatus(), "connected", true) ? R.color.colorGreen : R.color.colorRed;
        gpsIcon = StringsKt.equals(item.getGpsDeviceStatus(), "connected", true) ? R.drawable.ic_gps_device_connected : R.drawable.ic_gps_device_dis_connected;
        vb.tvGpsDeviceStatus.setTextColor(ContextCompat.getColor(getContext(), gpsColor));
        vb.ivGpsDevice.setImageResource(gpsIcon);

        // Visibility is set on every bind, so a recycled card picks up the current project's rule.
        vb.ivAc.setVisibility(hideAc ? View.GONE : View.VISIBLE);

        // The item itself is mutated, not just the views, so the overwritten values stay in the
        // list for later binds and filtering. Battery and external voltage become 0, not NA, so
        // the external battery view stays visible.
        if (item.isExpire() || item.isVehicleSuspend() || item.isPrivateMode()) {
            item.setIgnition("NA");
            item.setPower("NA");
            item.setAc("NA");
            item.setGps("NA");
            item.setBattery("0");
            item.setExternalBatteryVoltage("0");
            item.setGpsDeviceStatusDuration("xoxo");
            item.setLocation("xoxoxoxooxoxoxoxooxoxoxoxoxoxoxoxoxo");
            item.setSpeed("xo");
            item.setDataReceivedTime("xoxoxoxooxoxoxo");
            // For expired items this is overwritten just below.
            vb.tvValidity.setText(item.getValidity());
            // The checks run in order, so an item that is both expired and suspended shows the
            // expired message. Expired cards show 0 as validity, and the status line joins the
            // expired string, the validity and the ago string.
            if (item.isExpire()) {
                vb.tvValidity.setText("0");
                vb.tvStatusSince.setText(getContext().getString(R.string.expired) + " " + item.getValidity() + " " + getContext().getString(R.string.ago));
            } else if (item.isVehicleSuspend()) {
                vb.tvStatusSince.setText(getContext().getString(R.string.object_suspend));
            } else if (item.isPrivateMode()) {
                vb.tvStatusSince.setText(getContext().getString(R.string.private_mode));
            }
        } else {
            vb.tvValidity.setText(item.getValidity());
        }

        // INVISIBLE rather than GONE keeps the line's space in the layout for no-data vehicles.
        vb.tvStatusSince.setVisibility(StringsKt.equals(item.getVehicleStatus(), FleetStatus.NODATA.getStatus(), true) ? View.INVISIBLE : View.VISIBLE);
        // The group is hidden only when the item's validity is --. For expired items it tests the
        // item value, not the 0 shown in the view.
        vb.groupValidity.setVisibility(StringsKt.equals(item.getValidity(), "--", true) ? View.GONE : View.VISIBLE);
        vb.tvExternalBattery.setVisibility(StringsKt.equals(item.getExternalBatteryVoltage(), "NA", true) ? View.GONE : View.VISIBLE);
        vb.tvLocation.setText(item.getLocation());
        // Keeps only the text before the first space, so 45 km/h shows 45 and the unit comes from
        // the output scaling. A speed without a space is shown whole.
        vb.tvSpeed.setText(StringsKt.split(item.getSpeed(), new String[]{" "}, false, 0).get(0));
        vb.tvSpeedUnit.setText(StringUtilsKt.getSpeedUnitShort(item.getOutputScaling()));
        // The V suffix is always added; when the voltage is NA this view was hidden above.
        vb.tvExternalBattery.setText(item.getExternalBatteryVoltage() + " V");
        vb.tvDataReceivedTime.setText(item.getDataReceivedTime());
        vb.tvGpsDeviceStatus.setText(item.getGpsDeviceStatus());
        vb.tvGpsDeviceStatusDuration.setText(item.getGpsDeviceStatusDuration());
        // The percent sign is added only when the battery text has no --. For example, 80 becomes
        // 80 %, while -- stays as it is.
        vb.tvBattery.setText(item.getBattery() + (StringsKt.contains(item.getBattery(), "--", false) ? "" : " %"));

        ImageHelper imageHelper = new ImageHelper(getContext());
        // Port icons read the values after any NA override above, so blocked items show NA-state
        // icons.
        vb.ivIgnition.setImageResource(imageHelper.getPortIconResId("ignition", item.getIgnition()));
        vb.ivPower.setImageResource(imageHelper.getPortIconResId("power", item.getPower()));
        vb.ivAc.setImageResource(imageHelper.getPortIconResId("ac", item.getAc()));
        vb.ivGps.setImageResource(imageHelper.getPortIconResId("gps", item.getGps()));

        // The job block shows only for job status 2. Any other value hides it, which also clears a
        // block left on a recycled card.
        if (item.getJobStatus() == 2) {
            vb.groupJob.setVisibility(View.VISIBLE);
            vb.tvJobName.setText(item.getJobName());
            vb.tvJobTime.setText(item.getJobTime());
        } else {
            vb.groupJob.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list holding only the vehicle number view.
     */
    @Override
    public ArrayList<TextView> getTextViews(ItemObjectStatusCardBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return CollectionsKt.arrayListOf(itemView.tvVehicleNumber);
    }

    /**
     * Any of the three blocked flags overrides the status and gives the stop background.
     */
    private int resolveBackgroundColor(String status, ObjectStatusItem item) {
        if (item.isExpire() || item.isVehicleSuspend() || item.isPrivateMode()) {
            return ContextCompat.getColor(getContext(), R.color.colorObjectStatusStopBackground);
        }

        // Use Locale for case conversion
        String upperStatus = status.toUpperCase(Locale.ROOT);
        int colorResId;

        if (upperStatus.equals(FleetStatus.RUNNING.getStatus())) {
            colorResId = R.color.colorObjectStatusRunningBackground;
        } else if (upperStatus.equals(FleetStatus.STOP.getStatus())) {
            colorResId = R.color.colorObjectStatusStopBackground;
        } else if (upperStatus.equals(FleetStatus.IDLE.getStatus())) {
            colorResId = R.color.colorObjectStatusIdleBackground;
        } else if (upperStatus.equals(FleetStatus.INACTIVE.getStatus())) {
            colorResId = R.color.colorObjectStatusInactiveBackground;
        } else if (upperStatus.equals(FleetStatus.NODATA.getStatus())) {
            colorResId = R.color.colorObjectStatusNoData;
        } else {
            // Unrecognized statuses use the no-data color
            colorResId = R.color.colorObjectStatusNoData;
        }
        return ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * Same lookup as resolveBackgroundColor but with foreground color resources; a new status has
     * to be added to both methods.
     */
    private int resolveTextColor(String status, ObjectStatusItem item) {
        if (item.isExpire() || item.isVehicleSuspend() || item.isPrivateMode()) {
            return ContextCompat.getColor(getContext(), R.color.colorObjectStatusStop);
        }

        // Use Locale for case conversion
        String upperStatus = status.toUpperCase(Locale.ROOT);
        int colorResId;

        if (upperStatus.equals(FleetStatus.RUNNING.getStatus())) {
            colorResId = R.color.colorObjectStatusRunning;
        } else if (upperStatus.equals(FleetStatus.STOP.getStatus())) {
            colorResId = R.color.colorObjectStatusStop;
        } else if (upperStatus.equals(FleetStatus.IDLE.getStatus())) {
            colorResId = R.color.colorObjectStatusIdle;
        } else if (upperStatus.equals(FleetStatus.INACTIVE.getStatus())) {
            colorResId = R.color.colorObjectStatusInactive;
        } else if (upperStatus.equals(FleetStatus.NODATA.getStatus())) {
            colorResId = R.color.colorObjectStatusNoData;
        } else {
            // Unrecognized statuses use the no-data color
            colorResId = R.color.colorObjectStatusNoData;
        }
        return ContextCompat.getColor(getContext(), colorResId);
    }
}
