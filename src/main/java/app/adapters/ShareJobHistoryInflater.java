package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ShareJobHistoryBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory passed to the base adapter; forwards to ShareJobHistoryBinding.inflate.
 */
final class ShareJobHistoryInflater extends FunctionReferenceImpl implements Function3 {
    public static final ShareJobHistoryInflater INSTANCE = new ShareJobHistoryInflater();

    ShareJobHistoryInflater() {
        super(3, ShareJobHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayJobShareHistoryBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    /**
     * Only the inflater is null-checked; the parent view and attach flag go through unchanged.
     */
    public final ShareJobHistoryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ShareJobHistoryBinding.inflate(p0, p1, p2);
    }

}
