package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemMapProviderBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless adapter that exposes ItemMapProviderBinding.inflate as the Function3 taken by the base
 * adapter. A single INSTANCE is shared.
 */
final class MapTypeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MapTypeBindingInflater INSTANCE = new MapTypeBindingInflater();

    MapTypeBindingInflater() {
        super(3, ItemMapProviderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemMapProviderBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }

    public final ItemMapProviderBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemMapProviderBinding.inflate(p0, p1, p2);
    }
}
