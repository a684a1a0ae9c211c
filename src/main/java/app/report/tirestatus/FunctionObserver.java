package app.report.tirestatus;

import androidx.lifecycle.Observer;

import jc.Function;

import vc.Function1;

import wc.FunctionAdapter;
import wc.Intrinsics;

/**
 * Lets a Kotlin function observe LiveData; two observers are equal when they wrap the same function.
 */
final class FunctionObserver
        implements Observer,
        FunctionAdapter {

    /**
     * The wrapped function is kept so it can be compared in equals and hashCode.
     */
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> a() {
        return function;
    }

    /**
     * Any observer that is also a FunctionAdapter counts as equal if it wraps an equal function,
     * whatever its class.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer
                && o instanceof FunctionAdapter
                && Intrinsics.b(a(), ((FunctionAdapter) o).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        // Each LiveData value is passed to the function unchanged.
        function.i(p0);
    }
}
