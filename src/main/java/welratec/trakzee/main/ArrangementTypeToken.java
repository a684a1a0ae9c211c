/*
 * Gson type token for List<? extends WidgetArrangementItem>, so saved arrangement JSON can be
 * parsed into a typed list.
 */
package welratec.trakzee.main;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welratec.trakzee.models.WidgetArrangementItem;

public final class ArrangementTypeToken extends TypeToken<List<? extends WidgetArrangementItem>> {
    ArrangementTypeToken() {
    }
}
