package app.adapters;

import android.content.Context;

import java.util.ArrayList;

import welratec.trakzee.models.TireBrandFilterItem;

/**
 * Tire brands of the tire filter dialogs; one brand is chosen, by its position in the list.
 */
public final class TireBrandAdapter extends PositionRadioAdapter<TireBrandFilterItem> {

    public TireBrandAdapter(Context context) {
        super();
    }

    @Override
    protected String getLabel(TireBrandFilterItem item) {
        return item.getTireBrandName();
    }

    public final void submitItems(ArrayList<TireBrandFilterItem> list) {
        showItems(list);
    }

    public final void clearFilter() {
        resetFilter();
    }
}
