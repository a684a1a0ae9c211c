/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged passes each value to
 * the function and ignores its Unit result. Equality and hash code come from the wrapped function,
 * so any Observer exposing an equal function delegate compares equal to this one.
 */
package evvadex;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<T, Unit> function;

    FunctionObserver(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter)
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        else
            return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
