/*
 * Binds drawer menu rows: each shows an item's name and an icon whose drawable resource id
 * ImageHelper derives from the item's image value. A tap passes the row position and the item to
 * the base adapter's item-click listener.
 */
package app.adapters;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.binding.DrawerItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.OptionMenuItem;

public final class DrawerItemAdapter extends BaseRecyclerAdapter<OptionMenuItem, DrawerItemBinding> {

    private final Context context;
    private final ImageHelper imageHelper;

    public DrawerItemAdapter(Context mContext) {
        super(DrawerItemBindingInflater.INSTANCE);
        context = mContext;
        imageHelper = new ImageHelper(mContext);
    }

    @Override
    public void bindItem(DrawerItemBinding binding, OptionMenuItem item, int position) {
        binding.tvName.setText(item.getName());
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, imageHelper.getOptionIconResId(item.getImage())));
        // The position is captured at bind time. The listener is looked up on each tap, so a
        // listener set after binding is still used.
        binding.itemLayout.setOnClickListener(v -> {
            Function2<Integer, OptionMenuItem, Unit> listener = getItemClickListener();
            if (listener != null)
                listener.invoke(position, item);
        });
    }
}
