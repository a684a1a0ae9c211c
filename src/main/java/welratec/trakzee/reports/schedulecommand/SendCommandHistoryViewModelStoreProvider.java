/*
 * Gives the ViewModelLazy in SendCommandHistoryActivity that activity's ViewModelStore, where the
 * SendCommandViewModel instance is kept and looked up.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCommandHistoryViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity activity;

   public SendCommandHistoryViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      // Fails at once if the store is null.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
