package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list of names, one text row each: the receivers of an announcement or the vehicles of a
 * payment, shown in the dialog of lay_missing_contact_list.
 */
public final class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.ReceiverViewHolder> {
    private final ArrayList<String> items = new ArrayList<>();

    /** Replaces the shown names with a copy of the given list. */
    public final void setItems(List<String> names) {
        items.clear();
        if (names != null) {
            items.addAll(names);
        }
        notifyDataSetChanged();
    }

    @Override
    public ReceiverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ReceiverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiverViewHolder holder, int position) {
        holder.name.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ReceiverViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ReceiverViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
