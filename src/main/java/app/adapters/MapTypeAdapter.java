/*
 * Lists map types as radio-button rows, each checked when its item is the default map. Changing a
 * row's button reports the row's position and item to the base adapter's item click listener. The
 * divider is hidden under the last row.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.ItemMapProviderBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import welratec.trakzee.models.MapTypeBean;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeAdapter extends BaseRecyclerAdapter<MapTypeBean, ItemMapProviderBinding> {

    public MapTypeAdapter() {
        super(MapTypeBindingInflater.INSTANCE);
    }

    private static final void onMapTypeChecked(ItemMapProviderBinding binding, MapTypeAdapter adapter, int position,
                                               MapTypeBean item, CompoundButton countryRadioButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Sets the button to the state it already has, so CompoundButton does not fire the
        // listener again.
        binding.rbMapType.setChecked(isChecked);
        Function2<Integer, MapTypeBean, Unit> itemClickListener = adapter.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.invoke(Integer.valueOf(position), item);
        }
    }

    @Override
    public void bindItem(ItemMapProviderBinding binding, MapTypeBean item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.rbMapType.setText(item.getMapName());
        // Clearing the listener first keeps setChecked on a recycled row from reporting a click.
        binding.rbMapType.setOnCheckedChangeListener(null);
        binding.rbMapType.setChecked(item.isDefaultMap());
        binding.rbMapType.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> MapTypeAdapter.onMapTypeChecked(binding, this, position, item, compoundButton, isChecked));
        int count = getItems().size() - 1;
        View separatorView = binding.divider;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. With 5 items, count is 4, so only the row at
        // position 4 keeps its divider's space without drawing it.
        int i = position == count ? 4 : 0;
        separatorView.setVisibility(i);
    }
}
