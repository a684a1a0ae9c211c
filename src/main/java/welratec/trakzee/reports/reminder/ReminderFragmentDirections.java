/*
 * Supplies the navigation action from the add-reminder screen to the reminder vehicle list through
 * a static Companion instance, mirroring a Kotlin companion object.
 */
package welratec.trakzee.reports.reminder;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReminderFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Carries no arguments, so the destination receives an empty bundle.
     */
    public final NavDirections actionAddReminderToVehicleList() {
      return new ActionOnlyNavDirections(R.id.action_addReminderFragment_to_reminderVehicleListFragment);
    }
  }
}
