/*
 * Wraps a Kotlin one-argument function as a LiveData observer that passes each value to it.
 * Equality and hash come from the wrapped function, so two wrappers around the same function match
 * when observers are looked up or removed.
 */
package app.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    FunctionObserver(@NonNull Function1<? super T, Unit> function) {
        // A null function throws here at construction, not on the first value.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @NonNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T change) {
        function.invoke(change);
    }
}
