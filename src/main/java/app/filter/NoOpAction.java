/*
 * Shared stateless Function0 whose invoke only returns Unit; JobFilterDialog passes it as its
 * loaded callback.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing
final class NoOpAction extends Lambda implements Function0 {

   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      // The 0 passed to Lambda is the function's arity: it takes no arguments.
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
