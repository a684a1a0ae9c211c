package app.filter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin lambda so it can be passed as a LiveData Observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;
    FunctionObserver(Function1 function) {
        super();
        this.function = function;
    }
    @Override  // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two wrappers are equal when they wrap the same function, so removing an observer works
     * through a new wrapper around the same lambda.
     */
    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
        return false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
