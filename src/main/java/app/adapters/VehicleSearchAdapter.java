/*
 * Supplies vehicle-number suggestions for an auto-complete field. setItems fills two lists.
 * allItems is the source that every filtering pass reads. shownItems is what getCount, getItem,
 * getItemId and getView read. The Filter from getFilter builds a new match list in
 * performFiltering and hands it to publishResults, which swaps it into shownItems and refreshes
 * the views. Filtering never changes allItems.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import welratec.trakzee.models.LiveTrackingModel;

/**
 * Suggestions of the live tracking search: the vehicles whose number contains the typed text,
 * ignoring case (all vehicles for empty text). getItem gives the LiveTrackingModel.
 */
public final class VehicleSearchAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * The full set that every filtering pass searches; only setItems replaces it.
     */
    private List<LiveTrackingModel> allItems = new ArrayList<>();
    /**
     * The current matches, replaced as a whole by setItems or publishResults and never edited in
     * place.
     */
    private List<LiveTrackingModel> shownItems = new ArrayList<>();

    public VehicleSearchAdapter(Context context) {
        this.context = context;
    }

    /** The vehicles to search in; all of them are shown until the next filtering. */
    public void setItems(List<LiveTrackingModel> items) {
        // Both lists are separate copies of the argument. Later changes the caller makes to its
        // own list do not reach the adapter, and replacing shownItems never touches allItems.
        allItems = new ArrayList<>(items);
        shownItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shownItems.get(position).getVehicleId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a new row is inflated, and it is not attached to
        // parent because the list view adds it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(shownItems.get(position).getVehicleNumber());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Case is folded with an English locale, so matching does not depend on the device
                // language. For example, " Ab1 " becomes "ab1" and matches a number such as
                // "XAB12".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
                ArrayList<LiveTrackingModel> matches = new ArrayList<>();
                for (LiveTrackingModel model : allItems) {
                    // A vehicle without a number counts as an empty number, so it is kept only
                    // when the query is empty.
                    String number = model.getVehicleNumber() == null ? "" : model.getVehicleNumber();
                    if (query.isEmpty() || number.toLowerCase(Locale.ENGLISH).contains(query)) {
                        matches.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values give an empty list, so getCount and getView still work after a pass
                // that produced no results.
                shownItems = results.values == null ? new ArrayList<>() : (List<LiveTrackingModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text the field receives when a suggestion is picked: the vehicle
                // number, not the model's toString.
                return ((LiveTrackingModel) resultValue).getVehicleNumber();
            }
        };
    }
}
