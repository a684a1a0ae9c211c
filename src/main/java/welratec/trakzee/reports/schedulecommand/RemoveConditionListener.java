/*
 * Handles the two buttons of a dialog about one condition item. The negative button does nothing.
 * The positive button removes the stored item from the activity's condition list and then redraws
 * that list.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;

import java.util.ArrayList;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AddConditionItem;

public final class RemoveConditionListener implements DialogHelper.TwoButtonListener {
   final ScheduleCommandDetailActivity activity;
   final AddConditionItem item;

   RemoveConditionListener(ScheduleCommandDetailActivity activity, AddConditionItem item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public void onNegative() {
   }

   @Override
   public void onPositive() {
      BaseRecyclerAdapter conditionAdapter = ScheduleCommandDetailActivity.getConditionAdapter(activity);
      if (conditionAdapter != null) {
         ArrayList<AddConditionItem> items = conditionAdapter.getItems();
         if (items != null) {
            // ArrayList.remove(Object) drops only the first element equal to item. If no element
            // matches, the list stays as it was, but the redraw below still runs.
            items.remove(item);
         }
      }

      // The same adapter is read again here, so the list is redrawn after the removal and the
      // removed row disappears.
      RecyclerView.Adapter<?> adapter = ScheduleCommandDetailActivity.getConditionAdapter(activity);
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }
}
