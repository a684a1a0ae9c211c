/*
 * Adapts a Kotlin single-argument function to a LiveData Observer: each onChanged value is passed
 * straight to the wrapped function. Equality and hash code come from the wrapped function, so
 * wrappers around the same function compare equal.
 */
package welratec.trakzee.reports.adas;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class AdasDmsDriverObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    AdasDmsDriverObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to an object that is both an Observer and a FunctionAdapter whose delegate
        // equals this one's.
        return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }
}
