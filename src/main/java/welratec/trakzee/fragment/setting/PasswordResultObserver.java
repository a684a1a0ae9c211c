/*
 * Wraps a Kotlin Function1 as a LiveData Observer for the change-password result: each onChanged
 * value is passed straight to the function. Equality and hash code follow the wrapped function, so
 * adapters around one function are treated as one observer.
 */
package welratec.trakzee.fragment.setting;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class PasswordResultObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    PasswordResultObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Another object is equal only if it is both an Observer and a FunctionAdapter with an
        // equal delegate; areEqual handles nulls without throwing.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals; it throws NullPointerException if the wrapped function is
        // null.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
