package app.adapters;

import android.content.Context;

import java.util.ArrayList;

import app.filter.FilterItem;

/**
 * Tire models (categories) of the tire filter dialog; one is chosen, by its position in the list.
 */
public final class TireModelAdapter extends PositionRadioAdapter<FilterItem> {

    public TireModelAdapter(Context context) {
        super();
    }

    @Override
    protected String getLabel(FilterItem item) {
        return item.getName();
    }

    public final void submitCategories(ArrayList<FilterItem> list) {
        showItems(list);
    }

    public final void clearList() {
        clearItems();
    }
}
