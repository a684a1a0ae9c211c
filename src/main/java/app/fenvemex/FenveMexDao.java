/*
 * Contract for saving a sort setting from a coroutine and for reading one back by screen id.
 */
package app.fenvemex;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FenveMexDao {
    Object upsert(FenveMex fenveMex, Continuation<? super Unit> continuation);

    FenveMex findById(int i);
}
