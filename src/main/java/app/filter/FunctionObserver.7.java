package app.filter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash use the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 delegate;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.delegate = function;
    }

    public final Function<?> getFunctionDelegate() {
        return this.delegate;
    }

    /**
     * Only equal to another Observer that is also a FunctionAdapter with an equal delegate.
     */
    public final boolean equals(Object collection) {
        return (collection instanceof Observer) && (collection instanceof FunctionAdapter) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) collection).getFunctionDelegate()) : false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }
}
