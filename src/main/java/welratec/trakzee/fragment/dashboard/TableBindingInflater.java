/*
 * Kotlin function reference that adapts the static ActivityBaseReportDetailBinding.inflate to a
 * Function1, so BaseActivity can create its view binding from a LayoutInflater. One shared
 * INSTANCE is passed to DashboardTableActivity's super constructor.
 */
package welratec.trakzee.fragment.dashboard;

import android.view.LayoutInflater;

import app.binding.ActivityBaseReportDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TableBindingInflater extends FunctionReferenceImpl implements Function1 {
    TableBindingInflater() {
        super(1, ActivityBaseReportDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityBaseReportDetailBinding;", 0);
    }

    public static final TableBindingInflater INSTANCE = new TableBindingInflater();

    @Override
    public final Object invoke(Object inflater) {
        // A null inflater fails here with an exception naming parameter p0, before inflate is
        // reached.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityBaseReportDetailBinding.inflate((LayoutInflater) inflater);
    }
}
