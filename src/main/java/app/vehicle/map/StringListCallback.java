/*
 * Callback that delivers a list of strings together with a string key.
 */
package app.vehicle.map;

import java.util.ArrayList;

public interface StringListCallback {
    void onStringListSelected(ArrayList<String> values, String key);
}
