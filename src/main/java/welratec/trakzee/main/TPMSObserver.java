/*
 * Wraps a one-argument function as a LiveData Observer, so each onChanged hands the new value to
 * that function. Equality and hash code are taken from the wrapped function, so two wrappers of
 * the same function compare equal.
 */
package welratec.trakzee.main;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class TPMSObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    TPMSObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Both interface checks must pass before the wrapped functions are compared; null or any
        // other type gives false.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
