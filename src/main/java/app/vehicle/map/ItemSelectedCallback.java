/*
 * Callback that hands over a GoogleMap instance when an item is selected.
 */
package app.vehicle.map;

public interface ItemSelectedCallback {
    void onItemSelected(com.google.android.gms.maps.GoogleMap item);
}
