/*
 * Function reference to ShareJobHistoryBinding.inflate that ShareJobHistoryAdapter passes to
 * BaseRecyclerAdapter as its row-binding factory through the shared INSTANCE.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ShareJobHistoryBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ShareJobHistoryInflater extends FunctionReferenceImpl implements Function3 {
    public static final ShareJobHistoryInflater INSTANCE = new ShareJobHistoryInflater();

    ShareJobHistoryInflater() {
        super(3, ShareJobHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayJobShareHistoryBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments; a null attachToParent throws when it is unboxed to boolean,
        // and a null inflater fails the check in inflate.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ShareJobHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ShareJobHistoryBinding.inflate(inflater, parent, attachToParent);
    }

}
