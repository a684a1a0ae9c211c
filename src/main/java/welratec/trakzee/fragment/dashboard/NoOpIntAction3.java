/*
 * A shared one-argument function that takes an integer, ignores it and returns Unit.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpIntAction3 extends Lambda implements Function1 {
    public static final NoOpIntAction3 INSTANCE = new NoOpIntAction3();

    NoOpIntAction3() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to Number before intValue, so any numeric type is accepted, while
        // null or a non-number throws.
        accept(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void accept(int i) {
    }
}
