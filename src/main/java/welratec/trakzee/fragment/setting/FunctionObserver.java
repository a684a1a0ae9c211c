/*
 * Adapts a Kotlin single-argument function to a LiveData Observer, so each emitted value is passed
 * to that function.
 */
package welratec.trakzee.fragment.setting;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter
{
    private final Function1 function;

    FunctionObserver(final Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equality and hashCode go through the wrapped function, so two wrappers around the same
     * function are equal and hash alike.
     */
    @Override
    public final boolean equals(final Object o) {
        final boolean b = o instanceof Observer && o instanceof FunctionAdapter;
        boolean areEqual = false;
        if (b) {
            areEqual = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    /**
     * The value is passed on uncast, and the wrapped function's return value is discarded.
     */
    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
}
