package welratec.trakzee.reports.schedulecommand;

import java.util.ArrayList;

import welratec.trakzee.models.AddConditionItem;

/**
 * Keeps the conditions of the scheduled command being edited and tells its listener after each
 * change, so the condition list can be redrawn.
 */
public final class ConditionUpdater {
   public interface Listener {
      void onDataChanged();
   }

   private final ArrayList<AddConditionItem> conditions;
   private final Listener listener;

   ConditionUpdater(ArrayList<AddConditionItem> conditions, Listener listener) {
      this.conditions = conditions;
      this.listener = listener;
   }

   /** Adds a condition; a blank text adds nothing and returns false. */
   boolean add(String text) {
      if (text == null || text.trim().isEmpty()) {
         return false;
      }
      AddConditionItem item = new AddConditionItem();
      item.setCondition(text.trim());
      conditions.add(item);
      listener.onDataChanged();
      return true;
   }

   /** The conditions joined as the save request sends them. */
   String joined() {
      StringBuilder builder = new StringBuilder();
      for (AddConditionItem item : conditions) {
         if (builder.length() > 0) {
            builder.append(',');
         }
         builder.append(item.getCondition());
      }
      return builder.toString();
   }
}
