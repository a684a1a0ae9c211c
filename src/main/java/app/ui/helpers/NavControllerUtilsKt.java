/*
 * Navigates with the given directions only when the current destination defines their action. A
 * stale or repeated call is then dropped instead of making navigate throw.
 */
package app.ui.helpers;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerUtilsKt {
    public static final void navigateIfDestinationExists(NavController navController, NavDirections direction) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        // A null current destination, as before a graph is set, also skips navigation.
        NavDestination currentDestination = navController.getCurrentDestination();
        // Only navigate when the current destination knows the requested action.
        if (currentDestination != null && currentDestination.getAction(direction.getActionId()) != null) {
            navController.navigate(direction);
        }
    }
}
