/*
 * Lists checkpoint detail cards for a CalmeBex job. Each row shows the checkpoint, its status in a
 * status-specific colour, its state, the estimated arrival and departure, the temperature and load
 * at arrival and departure with their differences, and the event. Inflater builds each row's
 * binding, Labeler gives the filter the item's pid, and bindItem fills the card and wires a tap to
 * open CalmeBexDetailDialog for that item. The context passed to the constructor is used only to
 * resolve status colours; the dialog uses the base adapter's context.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.adapters.CalmeBexDetailDialog;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.binding.LayCalmeBexDetailCardBinding;
import welratec.trakzee.models.CalmeBexDetailItem;

public final class CalmeBexDetailAdapter extends BaseRecyclerAdapter<CalmeBexDetailItem, LayCalmeBexDetailCardBinding> {
    /**
     * Read only by getStatusColor; the rest of the class goes through getContext() from the base
     * adapter.
     */
    private final Context context;

    public CalmeBexDetailAdapter(Context mContext) {
        super(Inflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        addFilters(new Labeler());
    }

    @Override
    public void bindItem(LayCalmeBexDetailCardBinding binding, CalmeBexDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvCheckPoint.setText(item.getCheckPoint());
        binding.tvStatus.setText(item.getStatus());
        binding.tvStatus.setTextColor(getStatusColor(item.getStatus()));
        binding.tvCheckPointState.setText(item.getCheckPointState());
        binding.tvEstimatedArrival.setText(item.getEstimatedArrival());
        binding.tvEstimatedDeparture.setText(item.getEstimatedDeparture());

        // Each reading is followed by a space and the item's unit, so 4.5 with unit C shows "4.5
        // C"; a null value or unit prints as the word null.
        binding.tvTempArrival.setText(item.getTemperatureArrival() + " " + item.getTemperatureUnit());
        binding.tvTempDeparture.setText(item.getTemperatureDeparture() + " " + item.getTemperatureUnit());
        binding.tvTempDifference.setText(item.getTemperatureDifference() + " " + item.getTemperatureUnit());

        binding.tvLoadArrival.setText(item.getLoadArrival() + " " + item.getLoadUnit());
        binding.tvLoadDeparture.setText(item.getLoadDeparture() + " " + item.getLoadUnit());
        binding.tvLoadDifference.setText(item.getLoadDifference() + " " + item.getLoadUnit());

        binding.tvEvent.setText(item.getEvent());

        // The lambda captures this row's item; rebinding a recycled row replaces the listener, so
        // a tap always opens the item currently shown.
        binding.layRoot.setOnClickListener(view -> showDetailDialog(CalmeBexDetailAdapter.this, item, view));
    }

    /**
     * Builds the dialog from the adapter's context and the tapped item; nothing keeps a reference
     * to it, and the tapped view is not used.
     */
    private static final void showDetailDialog(CalmeBexDetailAdapter adapter, CalmeBexDetailItem item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        new CalmeBexDetailDialog(adapter.getContext(), item);
    }

    private final int getStatusColor(String status) {
        int colorRes = R.color.colorJobUpcoming;
        
        // Matching is exact and case-sensitive, and any other status keeps the default, which is
        // the Upcoming colour. The status must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (status) {
            case "Upcoming":
                colorRes = R.color.colorJobUpcoming;
                break;
            case "Visited (History)":
                colorRes = R.color.colorVisitedHistory;
                break;
            case "Visited":
                colorRes = R.color.colorVisited;
                break;
            case "Missed":
                colorRes = R.color.colorMissed;
                break;
        }
        
        // Turns the colour resource into the colour int that setTextColor needs.
        return ContextCompat.getColor(context, colorRes);
    }

    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LayCalmeBexDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayCalmeBexDetailCardBinding;", 0);
        }

        public final LayCalmeBexDetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return LayCalmeBexDetailCardBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }

    /**
     * Gives the filter the item's pid as its text, not the checkpoint name shown on the card.
     */
    public static final class Labeler implements BaseRecyclerAdapter.TextExtractor<CalmeBexDetailItem> {
        Labeler() {
        }

        @Override
        public String apply(CalmeBexDetailItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getPid();
        }
    }
}
