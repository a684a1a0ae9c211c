/*
 * Shows location options in a RecyclerView, each row with a name and an icon. When a row is
 * clicked, it reports the option's id to the listener given at construction. setOptions replaces
 * the whole list and redraws all rows.
 */
package widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocationOptionItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.Options;

public final class LocationOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Must not be null; receives the id of a clicked option.
     */
    private final OnLocationOptionClickListener listener;

    /**
     * Holds the very list passed to setOptions, not a copy.
     */
    private ArrayList<Options> options = new ArrayList<>();

    public LocationOptionAdapter(Context context,
                                 OnLocationOptionClickListener onLocationOptionClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLocationOptionClickListener, "onLocationOptionClickListener");
        this.context = context;
        this.listener = onLocationOptionClickListener;
    }

    public final void setOptions(ArrayList<Options> alOptionData) {
        Intrinsics.checkNotNullParameter(alOptionData, "alOptionData");
        this.options = alOptionData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is unused; bind reads the item at the holder's binding adapter position.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((OptionViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LocationOptionItemBinding binding = LocationOptionItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new OptionViewHolder(binding);
    }

    public interface OnLocationOptionClickListener {
        void onOptionClick(int id);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        private final LocationOptionItemBinding binding;

        public OptionViewHolder(LocationOptionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind() {
            Options item = options.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alOptionData[bindingAdapterPosition]");
            // From here on this local shadows the adapter's list field; the click lambda captures
            // it, so a click reports the option last bound to that row.
            Options options = item;
            binding.tvName.setText(options.getName());
            // A null image name is passed on as an empty string, so the helper never receives
            // null; a new ImageHelper is made on every bind.
            binding.ivIcon.setImageDrawable(new ImageHelper(context).getTooltipOptionIcon(
                    options.getImage() == null ? "" : options.getImage()));
            // Setting the listener on each bind replaces the one from the row's previous item.
            binding.getRoot().setOnClickListener(view -> {
                listener.onOptionClick(options.getId());
            });
        }
    }
}
