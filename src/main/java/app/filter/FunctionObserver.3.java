package app.filter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to a LiveData Observer. Equality and hash code go by the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
final class FunctionObserver<T> implements Observer, FunctionAdapter {

    private final Function1<? super T, Unit> function;

    FunctionObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not
        // just this class.
        return obj instanceof Observer && obj instanceof FunctionAdapter &&
                Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p1) {
        // Unchecked cast: values of any other type fail only inside the function.
        function.invoke((T) p1);
    }
}
