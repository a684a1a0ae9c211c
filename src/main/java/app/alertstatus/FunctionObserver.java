package app.alertstatus;

import androidx.lifecycle.Observer;

import jc.c_2;

import vc.l_2;

import wc.h_2;

/**
 * Wraps a function as a LiveData Observer. Equality and hash come from the wrapped function, so
 * two wrappers of the same function count as the same observer.
 */
final class FunctionObserver implements Observer, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final c_2<?> a() {
        return this.function;
    }

    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof h_2) {
            // Compares only against objects that are both Observer and h_2, using their wrapped
            // functions.
            return wc.l_2.b(this.a(), ((h_2) other).a());
        } else {
            return false;
        }
    }

    public final int hashCode()
    {
        return this.a().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.i(value);
    }

}
