/*
 * Shows beacon items in a RecyclerView, each row showing a beacon's name and namespace id. Taps go
 * to two optional callbacks. setItems replaces the whole list, and holders read from the adapter's
 * current list both when binding and when tapped. A tap on the action view reports the item and
 * its position, and a tap elsewhere on the row reports only the item. A null callback makes the
 * matching tap do nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.EYEBeaconItem;

import kotlin.jvm.functions.Function2;

import app.binding.BeaconItemBinding;

public final class BeaconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems. After that it is the caller's own list
     * object, because setItems assigns the reference it is given.
     */
    private ArrayList<EYEBeaconItem> items;
    private kotlin.jvm.functions.Function1<? super EYEBeaconItem, Unit> onItemSelected;
    private Function2<? super EYEBeaconItem, ? super Integer, Unit> onItemClick;

    public BeaconAdapter(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();

    }

    /**
     * Every visible row rebinds through notifyDataSetChanged, since no diff is worked out between
     * the old and new lists.
     */
    public final void setItems(ArrayList<EYEBeaconItem> alLoadSensorVoltage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alLoadSensorVoltage, "alLoadSensorVoltage");
        this.items = alLoadSensorVoltage;
        notifyDataSetChanged();
    }

    public final Function2<EYEBeaconItem, Integer, Unit> getOnItemClick() {
        return (Function2<EYEBeaconItem, Integer, Unit>) onItemClick;
    }

    public final kotlin.jvm.functions.Function1<EYEBeaconItem, Unit> getOnItemSelected() {
        return (kotlin.jvm.functions.Function1<EYEBeaconItem, Unit>) onItemSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row view to its parent itself.
        BeaconItemBinding binding = BeaconItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BeaconViewHolder(binding);
    }

    public final void setOnItemClick(Function2<? super EYEBeaconItem, ? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setOnItemSelected(kotlin.jvm.functions.Function1<? super EYEBeaconItem, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BeaconViewHolder) holder).bind();
    }

    public final class BeaconViewHolder extends RecyclerView.ViewHolder {

        private final BeaconItemBinding binding;

        public BeaconViewHolder(BeaconItemBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            // Takes the index from getBindingAdapterPosition rather than the position argument of
            // onBindViewHolder, which is ignored.
            EYEBeaconItem item = items.get(getBindingAdapterPosition());
            binding.tvBeaconName.setText(item.getBeaconName());
            binding.tvNameSpaceId.setText(item.getNameSpaceId());

            // The position is read again at tap time, so a row that moved since binding reports
            // its current index. NO_POSITION, such as for a row being removed, skips the callback
            // instead of calling items.get(-1).
            binding.actionView.setOnClickListener(view -> {
                int pos = getBindingAdapterPosition();
                if (onItemClick != null && pos != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(items.get(pos), pos);
                }
            });
            binding.getRoot().setOnClickListener(view -> {
                int pos = getBindingAdapterPosition();
                if (onItemSelected != null && pos != RecyclerView.NO_POSITION) {
                    onItemSelected.invoke(items.get(pos));
                }
            });
        }
    }
}
