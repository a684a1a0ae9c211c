package app.adapters;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import app.binding.RagDetailItemBinding;

import app.filter.FilterItem;

import app.ui2.BaseRecyclerAdapter;

/**
 * Key/value detail list; the first row gets heading styling.
 */
public final class RagDetailAdapter extends BaseRecyclerAdapter<FilterItem, RagDetailItemBinding> {

    public RagDetailAdapter() {
        super(RagDetailBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(RagDetailItemBinding binding, FilterItem item, int i) {
        // A filter item carries the row's title as its name and the value as its extra text.
        binding.tvTitle.setText(item.getName());
        binding.tvValue.setText(item.getExtra());

        // Other rows get the layout's default colour and size back, as a recycled view may have held the first row.
        if (i == 0) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorEditText));
            binding.tvTitle.setTextSize(15);

            binding.tvValue.setTextSize(15);
            binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFleetIdleApproxTotalValue));

        } else {
            TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TextAppearance_AppCompat_Small);
            TextViewCompat.setTextAppearance(binding.tvValue, R.style.TextAppearance_AppCompat_Small);
        }

        int lastIndex = getItemCount() - 1;
        // Hides the divider under the final row.
        binding.viewDivider.setVisibility(i == lastIndex ? RecyclerView.GONE : RecyclerView.VISIBLE);
    }
}
