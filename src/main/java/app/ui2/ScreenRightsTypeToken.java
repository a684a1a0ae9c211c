/*
 * Captures the generic type ArrayList of ScreenRightsItem so Gson can deserialize the stored
 * screen-rights JSON into typed items.
 */
package app.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.ScreenRightsItem;

public final class ScreenRightsTypeToken extends TypeToken<ArrayList<ScreenRightsItem>> {
    ScreenRightsTypeToken() {
    }
}
