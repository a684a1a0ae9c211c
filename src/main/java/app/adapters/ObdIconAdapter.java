/*
 * Shows a row of OBD parameter icons, one image for each ObdParametersIcon in the list passed to
 * setItems. For each bound position, the view holder reads the item at its binding-adapter
 * position from the outer adapter's list. It asks ImageHelper for the drawable resource matching
 * the item's icon name. It then tints the image with the good-health colour when the value is "on"
 * and with the critical colour otherwise.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.ObdIconBinding;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.ObdParametersIcon;

import kotlin.jvm.internal.Intrinsics;

public final class ObdIconAdapter extends RecyclerView.Adapter<ObdIconAdapter.ObdIconViewHolder> {
    private final Context context;
    /**
     * Created once per adapter with the same context and shared by all view holders.
     */
    private final ImageHelper iconResolver;
    private ArrayList<ObdParametersIcon> items;

    public ObdIconAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
        this.iconResolver = new ImageHelper(context);
    }

    // Only an explicit "on" counts as healthy; "off" and any other value are critical
    private final int colorForValue(String str) {
        // The comparison is case-sensitive, so "ON" or "On" gets the critical colour.
        return (!Intrinsics.areEqual(str, "off") && Intrinsics.areEqual(str, "on")) ? ContextCompat.getColor(this.context, R.color.colorHealthGood) : ContextCompat.getColor(this.context, R.color.colorHealthCritical);
    }

    public final void setItems(ArrayList<ObdParametersIcon> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The caller's list is kept by reference, not copied. Changes the caller makes later show
        // up only after another notify.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ObdIconViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position argument is not used. bindIcon looks the item up itself through
        // getBindingAdapterPosition.
        holder.bindIcon();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ObdIconViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row uses the adapter's context and is not attached here, because RecyclerView
        // attaches each row itself.
        ObdIconBinding from = ObdIconBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(from, "inflate(LayoutInflater.f…(context), parent, false)");
        return new ObdIconViewHolder(from);
    }

    /**
     * An inner, non-static class, so it can read the enclosing adapter's items, iconResolver and
     * colorForValue.
     */
    public final class ObdIconViewHolder extends RecyclerView.ViewHolder {
        private final ObdIconBinding binding;
        private final AppCompatImageView iconView;

        public ObdIconViewHolder(ObdIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            AppCompatImageView appCompatImageView = binding.ivObd;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivObd");
            this.iconView = appCompatImageView;
        }

        public final void bindIcon() {
            // Must run while the holder is bound. If getBindingAdapterPosition returns NO_POSITION
            // (-1), the list lookup throws.
            ObdParametersIcon obdParametersIcon = ObdIconAdapter.this.items.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obdParametersIcon, "list[bindingAdapterPosition]");
            ObdParametersIcon obdParametersIcon2 = obdParametersIcon;
            this.binding.ivObd.setImageResource(ObdIconAdapter.this.iconResolver.getObdIconResId(obdParametersIcon2.getIcon()));
            ImageView imageView = this.binding.ivObd;
            ObdIconAdapter obdIconAdapter = ObdIconAdapter.this;
            String value = obdParametersIcon2.getValue();
            // A missing value becomes empty text, which colorForValue treats as critical.
            if (value == null) {
                value = "";
            }
            // SRC_IN keeps the icon's shape (its alpha) and paints it entirely in the tint colour.
            imageView.setColorFilter(obdIconAdapter.colorForValue(value), PorterDuff.Mode.SRC_IN);
        }
    }
}
