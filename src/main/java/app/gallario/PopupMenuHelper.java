package app.gallario;

import app.binding.RagDetailItemBinding;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.GallaRioAllocationTireSummaryModel;

/**
 * The vehicle tire summary's cards: one per vehicle, with its number of tires.
 */
public final class PopupMenuHelper extends BaseRecyclerAdapter<GallaRioAllocationTireSummaryModel, RagDetailItemBinding> {

    public PopupMenuHelper() {
        super(RagDetailItemBinding::inflate);
    }

    @Override
    public void bindItem(RagDetailItemBinding binding, GallaRioAllocationTireSummaryModel item, int position) {
        binding.tvTitle.setText(item.getVehicle());
        binding.tvValue.setText(String.valueOf(item.getTotalTires()));
    }
}
