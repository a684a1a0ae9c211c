/*
 * Acts as the layout inflater function handed to ScheduleReportDetailActivity's base constructor,
 * turning a LayoutInflater into the screen's view binding through a Kotlin function reference with
 * a shared single instance.
 */
package welratec.trakzee.reports.schedule;

import android.view.LayoutInflater;

import app.binding.ActivityScheduleReportDetailBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ScheduleReportDetailInflater
        extends FunctionReferenceImpl implements Function1 {
  public static final ScheduleReportDetailInflater INSTANCE = new ScheduleReportDetailInflater();

  ScheduleReportDetailInflater() {
    // Arity 1 and the inflate name and signature describe the referenced static method for
    // Kotlin's reflection support.
    super(
            1,

            ActivityScheduleReportDetailBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityScheduleReportDetailBinding;",
            0
    );
  }

  @Override
  public final ActivityScheduleReportDetailBinding invoke(Object p) {
    // The untyped argument is cast first, so anything other than a LayoutInflater fails with a
    // ClassCastException before the null check.
    LayoutInflater inflater = (LayoutInflater) p;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityScheduleReportDetailBinding.inflate(inflater);
  }
}
