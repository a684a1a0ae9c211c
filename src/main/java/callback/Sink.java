/*
 * Declares two ways to pass a value on: a suspending emit and a plain consume.
 */
package callback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Sink {
    public Object emit(Object value, Continuation<? super Unit> continuation);

    public void consume(Object value);
}
