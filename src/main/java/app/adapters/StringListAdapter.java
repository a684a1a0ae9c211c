/*
 * Shows strings, each row with its text and a remove button that reports the row's bind-time
 * position to an optional listener. The button only calls the listener. Deleting is done by
 * removeItem, which drops that index from both base-adapter lists (getItems and getCopyAll) and
 * tells the RecyclerView which rows shifted. replaceAll rebuilds the contents string by string.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.Unit;

import app.binding.AddActionBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringListAdapter extends BaseRecyclerAdapter<String, AddActionBinding> {
    private kotlin.jvm.functions.Function1<? super Integer, Unit> removeListener;

    public StringListAdapter() {
        super(AddActionInflater.instance);
    }

    @Override
    public void bindItem(final AddActionBinding binding, String item, final int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        binding.tvItem.setText(item);
        binding.btnRemove.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.invoke(position);
            }
            // Unhooks itself after the first tap, so a second tap on the same row before it
            // rebinds does nothing.
            binding.btnRemove.setOnClickListener(null);
        });
    }

    public final void removeItem(int id) {
        // Removes by index from both lists, so id must be in range for each. An out-of-range id
        // throws IndexOutOfBoundsException from ArrayList.remove.
        this.getItems().remove(id);
        this.getCopyAll().remove(id);
        this.notifyItemRemoved(id);
        // Rebinds every row from id to the end so each one captures its new position. For example,
        // removing index 1 from 5 items leaves 4, and the range (1, 3) rebinds rows 1 to 3.
        this.notifyItemRangeChanged(id, this.getItemCount() - id);
    }

    public final void replaceAll(ArrayList<String> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Clears, then adds each string in order through the base class, then does one full
        // redraw. An empty data list leaves the adapter empty.
        clearItems();

        for (String datum:data
             ) {
           addItem(datum);
        }
        notifyDataSetChanged();
    }

    public final void setRemoveListener(kotlin.jvm.functions.Function1<? super Integer, Unit> listener) {
        removeListener = listener;
    }

    public final boolean containsItem(String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Checks only the current list, using String.equals, so the match is case-sensitive.
        return this.getItems().contains(data);
    }


    /**
     * Wraps AddActionBinding.inflate as the three-argument function the base adapter calls to
     * create row bindings.
     */
    static final class AddActionInflater extends FunctionReferenceImpl implements Function3 {
        final static AddActionInflater instance = new AddActionInflater();

        AddActionInflater() {
            super(3, AddActionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddActionBinding;", 0);
        }


        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }


        public final AddActionBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
            return AddActionBinding.inflate(p1, p2, p3);
        }
    }
}
