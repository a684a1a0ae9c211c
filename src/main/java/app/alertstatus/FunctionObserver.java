/*
 * Wraps a Kotlin one-argument function as a LiveData Observer so lambdas can be passed to observe;
 * each new value goes straight to the function.
 */
package app.alertstatus;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Implements FunctionAdapter so equality and hashing follow the wrapped function: two wrappers of
 * one function compare equal.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // Compares only against objects that are both Observer and FunctionAdapter, using their wrapped
            // functions.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    public final int hashCode()
    {
        // Hash comes from the wrapped function, consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is discarded.
        this.function.invoke(value);
    }

}
