package app.filter;

import androidx.annotation.NonNull;

/**
 * Observer that passes each value on to a Kotlin function.
 */
final class FunctionObserver<T> implements androidx.lifecycle.Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Receives each value that is observed. Its result is discarded.
     */
    private final kotlin.jvm.functions.Function1<T, Object> function;

    FunctionObserver(kotlin.jvm.functions.Function1<T, Object> function) {
        this.function = function;
    }

    @NonNull
    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    /**
     * Two observers are equal when they wrap an equal function. This lets LiveData match an
     * observer wrapping the same function as one already present.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof androidx.lifecycle.Observer) || !(o instanceof kotlin.jvm.internal.FunctionAdapter)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Matches equals, since the hash comes from the wrapped function alone.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }
}
