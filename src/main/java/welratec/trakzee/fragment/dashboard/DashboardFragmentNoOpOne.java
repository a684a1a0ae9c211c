/*
 * Shared no-argument Kotlin function whose invoke calls the empty doNothing and returns
 * Unit.INSTANCE, giving callers a Function0 that never has any effect.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Callback that does nothing. */
final class DashboardFragmentNoOpOne extends Lambda implements Function0 {

    public static final DashboardFragmentNoOpOne INSTANCE = new DashboardFragmentNoOpOne();

    DashboardFragmentNoOpOne() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {}
}
