/*
 * Callback that receives a single int position when an index changes.
 */
package app.vehicle.map;

public interface IndexCallback {
    void onIndexChanged(int position);
}
