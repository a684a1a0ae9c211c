package app.vehicle.map;

/**
 * Callback fired with the item the user picked.
 */
public interface ItemSelectedCallback {
    void onItemSelected(d4.c_2 item);
}
