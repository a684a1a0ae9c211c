package app.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin one-argument function to a LiveData Observer. Equality and hash follow the
 * wrapped function, so two wrappers of the same function count as the same observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    @NonNull
    private final Function1 function;

    FunctionObserver(@NonNull Function1 function) {
        this.function = function;
    }

    public boolean equals(Object other) {
        boolean z = false;
        // Any Observer that also exposes a function delegate is comparable, not only this class.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return z;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public final Function<?> getFunctionDelegate() {
        return function;
    }
}
