/*
 * Turns a one-argument function into a lifecycle Observer that forwards each changed value to the
 * function, with equality and hash code taken from that wrapped function.
 */
package welratec.trakzee.main.expense;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ExpenseDetailObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    /**
     * A null function is rejected here, so getFunctionDelegate and hashCode never meet null later.
     */
    ExpenseDetailObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Two wrappers around the same function compare equal and share a hash code, so
        // collections that look up observers by equality treat them as one.
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
