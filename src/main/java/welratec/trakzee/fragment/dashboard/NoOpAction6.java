/*
 * A shared, stateless zero-argument function that does nothing, for use where a Function0 callback
 * is required.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class NoOpAction6 extends Lambda implements Function0 {
    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    NoOpAction6() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        // Function0 returns an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
