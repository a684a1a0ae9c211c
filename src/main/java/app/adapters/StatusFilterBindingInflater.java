/*
 * A singleton function object that inflates an ItemObjectStatusFilterBinding from an inflater, a
 * parent and an attach flag; LiveStatusFilterAdapter passes it to its base class as the row
 * inflater. The untyped invoke casts its three arguments and unboxes the flag, so wrong argument
 * types throw ClassCastException and a null flag throws NullPointerException.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemObjectStatusFilterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StatusFilterBindingInflater extends FunctionReferenceImpl
        implements Function3 {
    public static final StatusFilterBindingInflater INSTANCE = new StatusFilterBindingInflater();

    StatusFilterBindingInflater() {
        super(3, ItemObjectStatusFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemObjectStatusFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final ItemObjectStatusFilterBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return ItemObjectStatusFilterBinding.inflate(layoutInflater, viewGroup, z);
    }
}
