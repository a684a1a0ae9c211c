package app.filter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer
final class FunctionObserver implements Observer, FunctionAdapter {
  /**
   * The wrapped function receives every value that LiveData emits.
   */
  private final Function1 function;

  FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  /**
   * Two adapters are equal when they wrap equal functions, so LiveData treats such wrappers as one
   * observer for matching and removal.
   */
  @Override
  public final boolean equals(Object object) {
    return object instanceof Observer && object instanceof FunctionAdapter
            ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate())
            : false;
  }

  /**
   * Hash code comes from the wrapped function to stay consistent with equals.
   */
  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object object) {
    this.function.invoke(object);
  }
}
