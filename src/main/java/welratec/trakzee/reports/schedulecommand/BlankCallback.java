/*
 * Dialog button listener whose onClick has an empty body, so clicks have no effect.
 */
package welratec.trakzee.reports.schedulecommand;

import app.dialog.DialogHelper;

public final class BlankCallback implements DialogHelper.ButtonListener {
   BlankCallback() {
   }

   @Override
   public void onClick() {
   }
}
