/*
 * Captures List of WidgetArrangementItem as a Gson TypeToken, so the element type survives
 * erasure.
 */
package welratec.trakzee.fragment.dashboard;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementListType extends TypeToken<List<? extends WidgetArrangementItem>> {
    WidgetArrangementListType() {
    }
}
