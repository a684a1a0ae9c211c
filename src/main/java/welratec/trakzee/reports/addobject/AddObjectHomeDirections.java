/*
 * Holds the navigation directions for the add-object home screen: the static companion builds a
 * NavDirections that carries only the action id leading to the object sensor screen, with no
 * arguments.
 */
package welratec.trakzee.reports.addobject;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddObjectHomeDirections {
   public static final AddObjectHomeDirections.Companion companion = new AddObjectHomeDirections.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker parameter only gives the public constructor its own signature; it is ignored.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final NavDirections actionToObjectSensor() {
         return (NavDirections)(new ActionOnlyNavDirections(R.id.action_addObjectHomeFragment_to_objectSensorFragment));
      }
   }
}
