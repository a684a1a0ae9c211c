/*
 * Refreshes the condition list on ScheduleCommandDetailActivity each time it is told that the
 * condition data changed.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.recyclerview.widget.RecyclerView;

public final class DataChangedListener implements ConditionUpdater.Listener {
   final ScheduleCommandDetailActivity activity;

   DataChangedListener(ScheduleCommandDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDataChanged() {
      RecyclerView.Adapter<?> adapter = ScheduleCommandDetailActivity.getConditionAdapter(activity);
      // The adapter may not exist yet, and in that case the refresh is skipped; otherwise every
      // row is redrawn.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }
}
