/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: each value passed to onChanged
 * goes straight to the wrapped function, and the function's result is discarded.
 */
package app.report.tirestatus;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Kotlin function observe LiveData; two observers are equal when they wrap the same function.
 */
final class FunctionObserver
        implements Observer,
        FunctionAdapter {

    /**
     * Never null, because the constructor rejects null.
     */
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        // The other object must implement both Observer and FunctionAdapter; the wrapped functions
        // are then compared, and object identity is not.
        return o instanceof Observer
                && o instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped function, matching equals, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}
