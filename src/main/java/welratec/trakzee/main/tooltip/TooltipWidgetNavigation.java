/*
 * Builds the navigation directions from the tooltip edit screen to the arrangement screen, held in
 * a static Companion so the edit fragment can call it without an instance.
 */
package welratec.trakzee.main.tooltip;

import com.gentrax.gentrax.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TooltipWidgetNavigation {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toArrangementAction() {
            // The directions carry only the action id and no arguments.
            return new ActionOnlyNavDirections(R.id.action_tooltipWidgetEditFragment_to_tooltipWidgetArrangementFragment);
        }
    }
}
