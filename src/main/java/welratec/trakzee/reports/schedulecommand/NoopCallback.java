/*
 * Dialog button listener whose onClick is empty, so pressing the button runs no code.
 */
package welratec.trakzee.reports.schedulecommand;

import app.dialog.DialogHelper;

public final class NoopCallback implements DialogHelper.ButtonListener {
   NoopCallback() {
   }

   @Override
   public void onClick() {
   }
}
