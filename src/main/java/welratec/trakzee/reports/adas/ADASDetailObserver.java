/*
 * Adapts a Kotlin single-argument function to a LiveData Observer: each onChanged value is passed
 * to the wrapped function. Equality and hashing follow the wrapped function, so two wrappers
 * around the same function count as one observer.
 */
package welratec.trakzee.reports.adas;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ADASDetailObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ADASDetailObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another object that is both an Observer and a FunctionAdapter with an
        // equal delegate.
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
