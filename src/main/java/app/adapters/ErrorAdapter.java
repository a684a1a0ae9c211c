/*
 * Shows a list of Error items, filling each row with the item's title and subtitle. It builds on
 * the base recycler adapter, which owns the list and creates row bindings through BindingInflater.
 * setErrors swaps in a new list and redraws every row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayHealthIssueErrorCodeBinding;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorAdapter extends BaseRecyclerAdapter<welratec.trakzee.models.Error, LayHealthIssueErrorCodeBinding> {
    /**
     * Set once at construction; the mask constructor makes it false when the default is requested.
     */
    private final boolean selectable;

    public ErrorAdapter(boolean selectable) {
        super(BindingInflater.INSTANCE);
        this.selectable = selectable;
    }

    // default-argument constructor: bit 0 of the mask selects the default value
    public ErrorAdapter(boolean selectable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : selectable);
    }

    /**
     * Replaces the whole list and redraws every row. No per-item change is reported, so
     * RecyclerView runs no item animations.
     */
    public final void setErrors(ArrayList<welratec.trakzee.models.Error> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        replaceItems(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(LayHealthIssueErrorCodeBinding binding, welratec.trakzee.models.Error item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.title.setText(item.getTitle());
        binding.subtitle.setText(item.getSubtitle());
    }

    /**
     * Same pattern as the other adapters: invoke unboxes its three arguments and forwards them to
     * LayHealthIssueErrorCodeBinding.inflate.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, LayHealthIssueErrorCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHealthIssueErrorCodeBinding;", 0);
        }

        public final LayHealthIssueErrorCodeBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayHealthIssueErrorCodeBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
        }
    }
}
