package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import jc.x_2;

import app.binding.AddActionBinding;
import app.ui2.BaseRecyclerAdapter;

import vc.q_2;

import wc.k_2;

/**
 * Text list where each row has a remove button reporting its position to removeListener.
 */
public final class StringListAdapter extends BaseRecyclerAdapter<String, AddActionBinding> {
    private vc.l_2<? super Integer, x_2> removeListener;

    public StringListAdapter() {
        super(AddActionInflater.instance);
    }

    @Override
    public void bindItem(final AddActionBinding binding, String item, final int position) {
        wc.l_2.g(binding, "binding");
        wc.l_2.g(item, "item");
        binding.tvItem.setText(item);
        // The captured position is the one at bind time; removeItem rebinds the rows after it so
        // later clicks get new indexes.
        binding.btnRemove.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.i(position);
            }
            // The listener is cleared after one click so a quick second tap cannot remove a second
            // item.
            binding.btnRemove.setOnClickListener(null);
        });
    }

    /**
     * Removes from both the visible list and the full copy by the same index, so the two must
     * still line up.
     */
    public final void removeItem(int id) {
        this.getItems().remove(id);
        this.getCopyAll().remove(id);
        this.notifyItemRemoved(id);
        // Rebinds the rows that moved up so their captured positions are refreshed.
        this.notifyItemRangeChanged(id, this.getItemCount() - id);
    }

    public final void replaceAll(ArrayList<String> data) {
        wc.l_2.g(data, "data");
        clearItems();

        // Items are added one by one after clearing, then drawn once.
        for (String datum:data
             ) {
           addItem(datum);
        }
        notifyDataSetChanged();
    }

    public final void setRemoveListener(vc.l_2<? super Integer, x_2> listener) {
        removeListener = listener;
    }

    public final boolean containsItem(String data) {
        wc.l_2.g(data, "data");
        return this.getItems().contains(data);
    }


    static final class AddActionInflater extends k_2 implements q_2 {
        final static AddActionInflater instance = new AddActionInflater();

        AddActionInflater() {
            super(3, AddActionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddActionBinding;", 0);
        }


        @Override
        public Object h(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }


        public final AddActionBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            wc.l_2.g(p1, "p0");
            return AddActionBinding.inflate(p1, p2, p3);
        }
    }
}
