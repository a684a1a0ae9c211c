/*
 * Creates a coroutine from a suspend function with a receiver without sending its start through a
 * dispatcher, and looks up the interceptor-wrapped form of a continuation. Compiled suspend
 * lambdas are already BaseContinuationImpl and build their own state machine through create(). Any
 * other suspend function is wrapped in an object whose label steps 0, 1, 2: the first resume calls
 * the function, the next one passes its result on, and any later one throws. The suppressions
 * allow access to internal coroutine classes and the unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Every later step uses the completion returned by the debug probe, which may differ from the
    // one passed in.
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // Plain suspend functions get a one-shot wrapper that invokes them on the first resume
        if (context === EmptyCoroutineContext) {
            // RestrictedContinuationImpl only accepts an empty context, so any other context goes
            // to ContinuationImpl, which carries it.
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // Rethrows an exception given to the first resume, so the function is
                            // never called after a failed start.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            // Label 1 means the function suspended and was resumed with its final
                            // value; label 2 makes a further resume throw.
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * For a ContinuationImpl this asks for its intercepted form; any other continuation is returned
 * unchanged.
 */
@PublishedApi
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
