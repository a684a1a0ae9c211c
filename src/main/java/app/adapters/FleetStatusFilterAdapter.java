/*
 * Shows every FleetStatus as a radio row in a RecyclerView, with one status selected at a time.
 * The constructor fills the list from FleetStatus.values() and selects ALL. bindItem draws each
 * row from the shared selectedStatus field. Both a radio change and setSelectedStatus write that
 * field and then redraw every row. The nested Inflater gives the base adapter the row binding's
 * inflate function.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.binding.LayFilterRadioTrackingStatusBinding;
import app.dashboard.FleetStatus;
import app.ui2.BaseRecyclerAdapter;
import app.ui.helpers.ViewClickHelper;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.LiveTrackingItems;

public final class FleetStatusFilterAdapter extends BaseRecyclerAdapter<FleetStatus, LayFilterRadioTrackingStatusBinding> {

    private final Context context;
    private FleetStatus selectedStatus;
    private LiveTrackingItems trackingItems;

    public FleetStatusFilterAdapter(Context mContext) {
        super(Inflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // ALL starts selected, so its row is checked on the first draw.
        this.selectedStatus = FleetStatus.ALL;
        // Fill the list with every status
        ArrayList<FleetStatus> list = new ArrayList<>();
        CollectionsKt.addAll(list, FleetStatus.values());
        replaceItems(list);
    }

    @Override
    public void bindItem(LayFilterRadioTrackingStatusBinding binding, FleetStatus item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvStatus.setText(item.getLabel(context));

        // Reset listener to avoid recycling conflicts
        binding.rbStatus.setOnCheckedChangeListener(null);
        // The checked state comes from selectedStatus on each bind and is not kept in the view, so
        // a recycled row never carries another row's check.
        binding.rbStatus.setChecked(selectedStatus == item);

        // Any change, checking or unchecking, makes this row's status the selection, and the full
        // redraw then unchecks every other row. Example: tapping the root of the already checked
        // row sets the radio to false, which sets selectedStatus to the same item, and the rebind
        // checks it again.
        binding.rbStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectedStatus = item;
            notifyDataSetChanged();
        });

        // Tint the circle background with the status color
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_circle);
        // getDrawable may return null; in that case the colour dot's background is left as it was.
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, item.getColorRes()));
            binding.viewStatusColor.setBackground(drawable);
        }

        // Enable click anywhere on the layout
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root click only flips the radio, so the selection itself is done by the change
        // listener above.
        ViewClickHelper.setOnClick(root, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            binding.rbStatus.setChecked(!binding.rbStatus.isChecked());
            return Unit.INSTANCE;
        });

        View viewAll = binding.viewAll;
        Intrinsics.checkNotNullExpressionValue(viewAll, "binding.viewAll");
        // 0 is VISIBLE and 8 is GONE, so this view appears only on the ALL row.
        viewAll.setVisibility(item == FleetStatus.ALL ? 0 : 8);
        LiveTrackingItems items = trackingItems;
        // Counts are drawn only while trackingItems is non-null. The array is indexed by adapter
        // position, which follows FleetStatus.values() order as long as the list stays as the
        // constructor filled it.
        if (items != null) {
            binding.tvCount.setText(items.getVehicleCountByStatus()[position]);
        }
    }

    /**
     * Selects a status from outside the list and redraws all rows, without going through the radio
     * listener.
     */
    public final void setSelectedStatus(FleetStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        selectedStatus = status;
        notifyDataSetChanged();
    }

    public final FleetStatus getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * Function reference to the binding's static inflate(inflater, parent, attachToParent), passed
     * to the base adapter so it can create row views.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LayFilterRadioTrackingStatusBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            // Unboxes the untyped Function3 call into the typed overload; the third argument must
            // be a Boolean for the cast to succeed.
            return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
        }

        public final LayFilterRadioTrackingStatusBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayFilterRadioTrackingStatusBinding.inflate(p0, p1, p2);
        }
    }
}
